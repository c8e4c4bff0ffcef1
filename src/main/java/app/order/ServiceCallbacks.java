/*
 * Callbacks the order code uses to set named order flags, reach the OrderManager, show messages
 * and errors, and receive order info.
 */
package app.order;

import core.OrderManager;

import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;

public interface ServiceCallbacks {
   void setOrderFlag(String key, boolean value);

   OrderManager getServicesProvider();

   void showMessage(String message);

   void showError(String message);

   void onOrderInfo(ParamRespOrderInfo orderInfo);
}
