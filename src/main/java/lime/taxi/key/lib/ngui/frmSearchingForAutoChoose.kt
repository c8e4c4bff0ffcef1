package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.state.AutoInfoState
import lime.taxi.key.lib.R
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo

/**
 * Lists the cars near the pickup that the order check returned; tapping one opens its
 * confirmation.
 */
class frmSearchingForAutoChoose : AbstractBaseComposingFragment<FrmblankBinding>(FrmblankBinding::inflate) {
    private lateinit var refId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refId = requireArguments().getString(ARG_REF_ID)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.container
        val autos = nearestAutos()
        if (autos.isEmpty()) {
            list.addView(TextView(requireContext()).apply { setText(R.string.no_autos_nearby) })
        }
        for (auto in autos) {
            list.addView(TextView(requireContext()).apply {
                text = AutoDisplayUtils.formatAutoArrivingInfo(auto)
                setOnClickListener { chooseAuto(auto) }
            })
        }
    }

    private fun nearestAutos(): List<ParamAutoInfo> =
        orderManager.getAppManager().orderState.orderData.composingOrderData
            ?.respCheckOrder?.nearestAutos.orEmpty()

    private fun chooseAuto(auto: ParamAutoInfo) {
        orderManager.getAppManager().orderState.screenState = AutoInfoState(auto)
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
