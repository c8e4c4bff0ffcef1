/*
 * Shows the car picked in frmSearchingForAutoChoose with a confirm button that passes the car's
 * idx to the flow controller. The car and refId come from the arguments in onCreate, which must
 * run before onViewCreated because the view reads autoInfo.
 */
package lime.taxi.key.lib.ngui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import lime.taxi.key.lib.R
import lime.taxi.key.lib.databinding.FrmblankBinding
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo

/**
 * Shows the chosen car; confirming creates the order for that car.
 */
class frmSearchingForAutoChooseConfirm : AbstractBaseComposingFragment<FrmblankBinding>(FrmblankBinding::inflate) {
    lateinit var autoInfo: ParamAutoInfo
        private set
    private lateinit var refId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the arguments hold no ParamAutoInfo under this key, so the screen
        // must be built through newInstance.
        autoInfo = requireArguments().getSerializable(ARG_AUTO_INFO) as ParamAutoInfo
        refId = requireArguments().getString(ARG_REF_ID)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.container) {
            addView(TextView(requireContext()).apply { text = AutoDisplayUtils.formatAutoArrivingInfo(autoInfo) })
            addView(Button(requireContext()).apply {
                setText(R.string.choose_auto_confirm)
                // The button is disabled before the call, so a second tap on this view cannot send
                // a second choice.
                setOnClickListener { isEnabled = false; confirmAuto() }
            })
        }
    }

    /** The composed order's presenter creates the order for this car. */
    private fun confirmAuto() {
        // Only the car's idx goes to the flow controller, not the whole car record.
        orderManager.getFlowController().autoChoice(autoInfo.idx)
    }

    companion object {
        private const val ARG_AUTO_INFO = "autoInfo"
        private const val ARG_REF_ID = "refId"

        @JvmStatic
        fun newInstance(autoInfo: ParamAutoInfo, refId: String): frmSearchingForAutoChooseConfirm =
            frmSearchingForAutoChooseConfirm().apply {
                arguments = Bundle().apply {
                    // putSerializable takes the car as a Serializable.
                    putSerializable(ARG_AUTO_INFO, autoInfo)
                    putString(ARG_REF_ID, refId)
                }
            }
    }
}
