/*
 * Sends a card registration to OrderManager and keeps the server reply in response.
 */
package app.task2;

import lime.taxi.key.lib.web.RegisterCardSBRFResp;
import lime.taxi.taxiclient.webAPIv2.ParamRespRegisterCard;
import core.OrderManager;

public class RegisterCardTask implements Runnable{
    private String cardParamD;
    private String cardParamB;
    private String cardParamC;
    private String cardParamA;
    private ParamRespRegisterCard card;
    public RegisterCardSBRFResp response;

    /**
     * The arguments atr, cardId, PAN and bindId are stored as A, B, C and D. run passes them in
     * that order, so registerCard receives them in this constructor's order.
     */
    public RegisterCardTask(ParamRespRegisterCard registerCard, String atr, String cardId, String PAN, String bindId){
        card = registerCard;
        cardParamA = atr;
        cardParamB = cardId;
        cardParamC = PAN;
        cardParamD = bindId;
    }
    @Override
    public void run() {
        response = OrderManager.getInstance().registerCard(card, cardParamA, cardParamB, cardParamC, cardParamD);
    }
}
