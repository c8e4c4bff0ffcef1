/*
 * Searches the suggestion store for the query and keeps the matches in results, which stays null
 * until run.
 */
package app.task2;

import java.util.List;

import core.SuggestStore;

public class StringQueryTask implements Runnable {
    private final String query;

    public StringQueryTask(String query){

        this.query = query;
    }
    public List results;

    @Override
    public void run() {
        results = SuggestStore.INSTANCE.getSearcher().search(query);
    }
}
