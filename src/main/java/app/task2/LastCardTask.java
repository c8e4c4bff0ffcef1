/*
 * Fetches the last registered card from OrderManager into card.
 */
package app.task2;

import lime.taxi.taxiclient.webAPIv2.ParamRespRegisterCard;
import core.OrderManager;

public class LastCardTask implements Runnable{

    public ParamRespRegisterCard card;

    @Override
    public void run() {
        card = OrderManager.getInstance().getLastCard();
    }
}
