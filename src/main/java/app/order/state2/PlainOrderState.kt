/*
 * Substate that adds nothing beyond OrderSubstate's refId update on construction.
 */
package app.order.state2

import app.state.OrderStateManager
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

internal class PlainOrderState(stateManager: OrderStateManager, orderData: ParamRespOrderInfo) :
    OrderSubstate(stateManager, orderData)
