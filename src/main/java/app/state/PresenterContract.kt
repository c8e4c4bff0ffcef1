package app.state

import androidx.fragment.app.Fragment
import app.event.OrderRunningType
import de.greenrobot.event.EventBus
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder

/**
 * What the order form's screens ask of the composing order's presenter: the order and its
 * estimate, the screen state, the checks before an order is sent and the server calls.
 */
interface PresenterContract {
    val composingOrder: ComposingOrderData
    val estimCost: ParamEstimCostInfoCheckOrder
    val fragmentState: OrderStateBase
    val eventBus: EventBus

    fun onFragmentChanged(newFragment: Fragment)

    fun stateFor(fragment: Fragment): OrderStateBase?

    fun startPolling(runningType: OrderRunningType)

    fun autoChoice(autoId: Int)

    fun checkAgain()

    fun nextStep(checkAddressFrom: Boolean): NextStep

    fun copyEstimCost()
}
