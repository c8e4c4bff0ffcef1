package lime.taxi.key.lib.ngui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import core.OrderManager
import lime.taxi.key.lib.R

/**
 * Lists the composing order's wishes that the current estimate does not know and offers to remove
 * them; after removing, the listener goes on (creating the order or showing the wish list).
 */
class DialogFragmentUnknownFeatures : DialogFragment() {

    interface ClickRemove {
        fun onClickRemove(modeCreateOrder: Boolean)
    }

    private var clickRemoveListener: ClickRemove? = null
    private var modeCreateOrder = false

    fun setClickRemoveListener(listener: ClickRemove?) {
        clickRemoveListener = listener
    }

    fun setModeCreateOrder(value: Boolean) {
        modeCreateOrder = value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val appManager = OrderManager.getInstance().getAppManager()
        val order = appManager.getComposingOrderData()
        val unknown = order?.getUnknownFeaturesList(appManager.getEstimCostInfo()?.featureInfoList).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.unknownFeaturesTitle)
            .setMessage(unknown.joinToString("\n") { it.name ?: "" })
            .setPositiveButton(R.string.unknownFeaturesRemove) { _, _ ->
                order?.selectedFeatures?.removeAll(unknown)
                clickRemoveListener?.onClickRemove(modeCreateOrder)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
