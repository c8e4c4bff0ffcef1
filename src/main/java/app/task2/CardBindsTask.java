/*
 * Fetches the saved card bindings and the card list from OrderManager into public fields that the
 * completion callback reads.
 */
package app.task2;

import java.util.List;

import core.OrderManager;

public class CardBindsTask implements Runnable {
    public List bindings;
    public List cards;

    @Override
    public void run() {
        bindings = OrderManager.getInstance().getSettings().getListCardBinds();
        cards = OrderManager.getInstance().getCardBindsList();
    }
}
