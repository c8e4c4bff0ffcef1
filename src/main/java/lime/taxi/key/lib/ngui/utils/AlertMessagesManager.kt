/*
 * Fetches the alert messages from the order session as soon as it is built and publishes them
 * through messages. loadData runs the fetch on the IO dispatcher and stores the result on the main
 * thread. hasInformers reads whatever was last stored.
 */
package lime.taxi.key.lib.ngui.utils

import core.OrderManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessages

class AlertMessagesManager(
    private val session: OrderManager
) {
    private val messageStore = MutableLiveData<ParamRespAlertMessages>()
    val messages: LiveData<ParamRespAlertMessages> = messageStore

    /**
     * Set while a fetch is running, so repeat loadData calls start no second fetch. Cleared once
     * the result is stored.
     */
    private var loadStarted = false

    init {
        loadData()
    }

    fun hasInformers(): Boolean {
        // Gives false before any data arrives, and true as soon as one message is an informer.
        return messageStore.value?.messages?.asSequence()
            ?.filter { it.isInformer }
            ?.iterator()
            ?.hasNext()
            ?: false
    }

    fun loadData() {
        if (loadStarted) {
            return
        }
        loadStarted = true
        mainScope().launch {
            val data = withContext(Dispatchers.IO) { session.getAlertMessages() }
            messageStore.value = data
            loadStarted = false
        }
    }

    private fun mainScope() = CoroutineScope(
        context = Dispatchers.Main
    )
}
