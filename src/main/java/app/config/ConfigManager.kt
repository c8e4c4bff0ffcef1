/*
 * Keeps one shared ConfigManager that passes refreshes to its ConfigStore and applies
 * configurations through a ConfigHandler made on first use.
 */
package app.config

class ConfigManager {

    private val store: ConfigStore = ConfigStore()
    /**
     * The handler is built on the first getManager call, which configure makes, and later calls
     * reuse it.
     */
    private val managerLazy = lazy { ConfigHandler() }

    fun refresh() {
        store.refresh()
    }

    fun configure(configuration: Configuration) {
        getManager().apply(configuration)
    }

    fun getStore(): ConfigStore = store

    fun getManager(): ConfigHandler = managerLazy.value

    companion object {
        @Volatile
        private var instance: ConfigManager = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
