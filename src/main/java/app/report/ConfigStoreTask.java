/*
 * Report task that, when run, passes its stored key and source to ConfigStorage.store.
 */
package app.report;

public class ConfigStoreTask implements ReportTask {

    private String key;
    private String from;

    public ConfigStoreTask(final String key, final String from) {
        this.key = key;
        this.from = from;
    }
    @Override
    public void run() {
        ConfigStorage.store(key, from);
    }
}
