/*
 * Gives order-composing screens a shared back-key rule and reports each created view to the flow
 * controller taken from orderManager. On back, the controller's state for this fragment picks
 * which screen the frmRedirect host opens next. With no state and a frmFromMap in the container,
 * the orders model is reset and the activity closes. Otherwise the base class handles back.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.res2.ViewIds

import app.state.AutoInfoState
import app.state.FromMapState
import app.state.MainWithMapState
import app.state.MainWithMapRetryState
import app.state.SearchingState

abstract class AbstractBaseComposingFragment<BINDING: ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
): AbstractBaseFragmentKt<BINDING>(bindingInflater) {

    private val flowController = orderManager.getFlowController()

    override fun onBackPressed(): Boolean {
        // The cast throws if the host activity is null or not a frmRedirect.
        val act = activity as frmRedirect
        val refId = flowController.composingOrder.refid
        val fragReqd = flowController.stateFor(this)

        // Any non-null state consumes the key, even one the when does not match. For an
        // AutoInfoState, its autoInfo is passed on through the smart cast.
        if (fragReqd != null) {
            when(fragReqd) {
                is FromMapState -> act.openFromMap(refId)
                is MainWithMapState, is MainWithMapRetryState -> act.openMainWithMap(refId)
                is SearchingState -> act.openSearchingForAuto(refId)
                is AutoInfoState -> act.openAutoConfirm(refId, fragReqd.autoInfo)
            }
            return true
        }
        val activity = getActivity()
        // Only a frmFromMap currently in fragmentContainer triggers the reset and finish.
        if (activity != null && frmFromMap::class.java.isInstance(activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer))) {
            val model = orderManager.getOrdersModel()
            model.reset()
            activity.finish()
            return true
        }
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowController.onFragmentChanged(this)
    }
}
