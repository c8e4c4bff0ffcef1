/*
 * Confirms success for the given token through OrderManager; result stays null until run has
 * stored the reply.
 */
package app.task2;

import lime.taxi.taxiclient.webAPIv2.ParamRespSucces;
import core.OrderManager;

public class SucceedTask implements Runnable{
    private final String token;

    public SucceedTask(String token) {

        this.token = token;
    }

    public ParamRespSucces result = null;

    @Override
    public void run() {
        result = OrderManager.getInstance().confirmSuccess(token);
    }
}
