/*
 * Runs a suggestion search for one key. getResult returns an empty list until run has replaced it
 * with the searcher's result.
 */
package app.task2;

import java.util.ArrayList;
import java.util.List;

import core.SuggestStore;

public class ListLoadTask implements Runnable {
    private String key;
    private List result = new ArrayList();

    public ListLoadTask(String key) {
        this.key = key;
    }

    public List getResult() {
        return result;
    }

    @Override
    public void run() {
        result = SuggestStore.INSTANCE.getSearcher().search(key);
    }
}
