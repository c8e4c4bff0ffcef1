/*
 * Declares the operations a taxi client can call, each taking one request object and returning one
 * response object. Most actions that only report an outcome return ParamRespSucces, while queries
 * return their own response types. Two methods return raw image bytes instead of a response
 * object, and getDistricts takes no request at all. Implementations must provide every method,
 * including the deprecated one.
 */
package lime.taxi.taxiclient.webAPIv2;

import lime.taxi.taxiclient.webAPIv2.err.PublicException;

public interface ITaxiClientAPI {
 ParamRespSucces addFeedback(ParamReqFeedback par);
 ParamRespSucces changeOrder(ParamReqOrderChange par);
 ParamRespCreateOrder createOrder(ParamReqOrder par);
 ParamRespSucces deleteAccount(ParamReqAuthRec par);
 ParamRespSucces deleteBindCard(ParamReqCardBindDelete par);
 ParamRespSucces deleteHistoryOrder(ParamReqOrderAction par);
 ParamRespSucces doCallDisp(ParamReqOrderAction par);
 ParamRespSucces doCallVoditel(ParamReqOrderAction par);
 ParamRespSucces doChangeOrderOptionToAlternate(ParamReqChangeOrderOptionToAlternate par);
 ParamRespSucces doConfirm(ParamReqOrderAction par);
 ParamRespSucces doConfirmAutoArrived(ParamReqOrderAction par);
 ParamRespSucces doConfirmTaxStartWait(ParamReqOrderAction par);
 ParamRespSucces doReject(ParamReqOrderAction par);
 ParamRespAlertMessages getAlertMessages(ParamReqAlertMessages par);
 /**
  * Returns the image as a plain byte array rather than wrapped in a response object, so any status
  * or error has to be signalled another way.
  */
 byte[] getAutoImage(ParamReqAutoImage par);
 ParamRespCardBinds getCardBinds(ParamReqAuthRec par);
 /**
  * The only method that declares PublicException, so implementations may throw it here and callers
  * must be ready to handle it.
  */
 ParamRespCheckOrder getCheckOrder(ParamReqOrder par)throws PublicException;
 ParamRespConfig getConfig(ParamReqAuthRec par);
 ParamRespOrderInfo getCurrentOrderInfo(ParamReqOrderAction par);
 /**
  * Takes no request parameter, so the result cannot depend on the caller's account data.
  */
 ParamRespDistricts getDistricts();
 ParamRespFeedbackData getFeedbackData(ParamReqFeedbackData par);
 ParamRespAddress getInfoAdr(ParamReqAddressInfoList par);
 ParamRespAddress getNearestAdr(ParamReqNearestAdr par);
 ParamRespNearestMapAdr getNearestMapAdr(ParamReqNearestMapAdr par);
 ParamRespOrderChat getOrderChat(ParamReqOrderAction par);
 ParamRespOrderHistory getOrderHistory(ParamReqAuthRec par);
 /**
  * Unlike the other methods, the request here is a bare String rather than a parameter object.
  */
 byte[] getOrderImage(String par);
 ParamRespAddress getSuggestAdr(ParamReqSuggestAdr par);
 ParamRespAddress getSuggestAdrDetail(ParamReqSuggestAdrDetail par);
 ParamRespTrackData getTrackData(ParamReqTrackData par);
 ParamRespHistory getTripHistory(ParamReqAuthRec par);
 ParamRespUserPrefs getUserPrefences(ParamReqAuthRec par);
 ParamRespMapRouting mapRouting(ParamReqMapRouting par);
 ParamRespSucces markAlertMessageRead(ParamReqAlertMessageRead par);
 ParamRespPayCardBind payBindCard(ParamReqCardBindPay par);
 /**
  * Uses the same request type as payBindCard, but returns only ParamRespSucces instead of a
  * card-payment response.
  */
 ParamRespSucces payByCash(ParamReqCardBindPay par);
 ParamRespSucces rateAuto(ParamReqRateAuto par);
 ParamRespRegister register(ParamReqAuthRec par);
 ParamRespSucces registerAsFriend(ParamReqRegisterAsFriend par);
 ParamRespRegisterCard registerCard(ParamReqAuthRec par);
 /**
  * Marked deprecated, so calls to it compile with a warning, but implementations still have to
  * provide it.
  */
 @Deprecated
 ParamRespSucces registerPin(ParamReqAuthRec par);
 ParamRespSucces requestPin(ParamReqRequestPin par);
 ParamRespSucces sendChatMessage(ParamReqChatMessage par);
 ParamRespSucces sendFeedbackMessage(ParamReqFeedbackMessage par);
 ParamRespSucces sendRegistrationFcmToken(ParamReqSendRegistrationFcmToken par);
 ParamRespSucces updateClientInfo(ParamReqUpdateClientInfo par);
 ParamRespSucces updateUserPreferences(ParamReqUpdateUserPrefs par);
 }
