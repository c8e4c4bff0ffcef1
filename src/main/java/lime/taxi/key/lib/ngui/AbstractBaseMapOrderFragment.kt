/*
 * Adds order actions to map screens: cancelling with confirmation, routing order events to
 * subclasses and taking two more buttons from the map host. Host views are read only after
 * AbstractBaseMapFragment has set mapHolder.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import com.google.android.material.floatingactionbutton.FloatingActionButton

import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.key.lib.ngui.utils.DialogBtnData

import app.order.ApplicationManager

import app.res2.StringIds

abstract class AbstractBaseMapOrderFragment<BINDING: ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
): AbstractBaseMapFragment<BINDING>(bindingInflater) {

    /**
     * Both come from the host, not from this fragment's binding, and are set in onViewCreated.
     */
    lateinit var ivRing: ImageView
    lateinit var fbAlignMap: FloatingActionButton

    open fun askCancelOrder(refId: String) {
        val title = getString(StringIds.cancelOrderTitle)
        val btnOk = DialogBtnData(
            getString(StringIds.cancelOrderConfirm)
        ) {
            // Analytics is recorded only when analytics is non-null, after the cancel request.
            cancelOrder(refId)
            orderManager.analytics?.orderCancel()
        }
        // With no action, this button only closes the dialog.
        val btnCancel = DialogBtnData(
            getString(StringIds.cancelOrderDismiss)
        )
        val dialog = AlertUtils.createDialog(
            title = title,
            message = null,
            positiveBtn = btnOk,
            negativeBtn = btnCancel
        )
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, null)
    }

    protected open fun cancelOrder(refId: String) {
        val orderHandler = orderManager.getOrderHandler(refId)
        // An unknown refId gives a null handler, and then nothing happens.
        orderHandler?.cancel()

    }

    /**
     * A null event reaches onOrderEvent as a null refId.
     */
    open fun onEventMainThread(event: ApplicationManager.OrderRefWrapper?) {
        onOrderEvent(event?.orderRefId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // super must run first. mapHolder is assigned in AbstractBaseMapFragment.onViewCreated, and reading
        // it earlier throws UninitializedPropertyAccessException.
        super.onViewCreated(view, savedInstanceState)
        ivRing = mapHolder.myLocationButton
        fbAlignMap = mapHolder.addOrderButton
    }

    protected abstract fun onOrderEvent(eventOrderRefId: String?)
}
