/*
 * Lists the cars near the pickup from the last order check and opens a confirmation screen for the
 * one tapped. On view creation it first shows the list already stored, then asks for a fresh
 * check. onEventMainThread rebuilds the list on each composing-order change while the view exists.
 * The refId read from the arguments is only passed on to the confirmation screen.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import lime.taxi.key.lib.R
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo

/**
 * Lists the cars near the pickup that the order check returns; tapping one opens its
 * confirmation.
 */
class frmSearchingForAutoChoose : AbstractBaseComposingFragment<FrmblankBinding>(FrmblankBinding::inflate) {
    private lateinit var refId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires arguments set by newInstance; the !! throws if the fragment was built another
        // way.
        refId = requireArguments().getString(ARG_REF_ID)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAutos()
        // The cars near the pickup now: the order is checked again.
        orderManager.getAppManager().getComposingOrderData()?.checkOrderParamsAsync()
    }

    fun onEventMainThread(event: ComposingOrderData.ComposingOrderChangedEvent) {
        // Change events can arrive after the view is destroyed, when binding can no longer be
        // read.
        if (hasBinding) showAutos()
    }

    private fun showAutos() {
        val list = binding.container
        // Clearing first makes each rebuild replace the list rather than append to it.
        list.removeAllViews()
        val autos = nearestAutos()
        if (autos.isEmpty()) {
            // The placeholder text appears alone; with an empty list the loop below adds nothing.
            list.addView(TextView(requireContext()).apply { setText(R.string.no_autos_nearby) })
        }
        for (auto in autos) {
            list.addView(TextView(requireContext()).apply {
                text = AutoDisplayUtils.formatAutoArrivingInfo(auto)
                setOnClickListener { chooseAuto(auto) }
            })
        }
    }

    /**
     * A null anywhere in the chain gives an empty list, which shows the no-autos text. That covers
     * no composing order, no check answer yet, or no car list.
     */
    private fun nearestAutos(): List<ParamAutoInfo> =
        orderManager.getAppManager().orderState.orderData.composingOrderData
            ?.respCheckOrder?.nearestAutos.orEmpty()

    private fun chooseAuto(auto: ParamAutoInfo) {
        openFragment(frmSearchingForAutoChooseConfirm.newInstance(auto, refId))
    }

    companion object {
        private const val ARG_REF_ID = "refId"

        @JvmStatic
        fun newInstance(refId: String): frmSearchingForAutoChoose = frmSearchingForAutoChoose().apply {
            arguments = Bundle().apply { putString(ARG_REF_ID, refId) }
        }
    }
}
