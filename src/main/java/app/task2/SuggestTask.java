/*
 * Requests address suggestions from OrderManager for a prepared request and stores the returned
 * list in suggestions.
 */
package app.task2;

import java.util.List;

import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.ParamReqSuggestAdr;

public class SuggestTask implements Runnable{

    private ParamReqSuggestAdr request;

    public SuggestTask(ParamReqSuggestAdr request) {
        this.request = request;
    }

    public List suggestions;

    @Override
    public void run() {
        suggestions = OrderManager.getInstance().suggestAddresses(request);
    }
}
