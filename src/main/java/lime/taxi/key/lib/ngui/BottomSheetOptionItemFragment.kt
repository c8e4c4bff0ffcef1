/*
 * Shows a bottom sheet with the details of one order option, chosen by the option id passed in its
 * arguments. onCreateView looks that id up in the cached cost estimates from OrderManager settings
 * and fails if there is no match. onViewCreated then wires the buttons, and onResume fills the
 * labels and car image from the estimate and expands the sheet. The estimate is set once in
 * onCreateView and read by every later step, so those steps depend on that lookup having
 * succeeded.
 */
package lime.taxi.key.lib.ngui

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.attr.ViewIds
import lime.taxi.key.lib.databinding.BottomSheetOrderOptionItemFragmentBinding
import app.res2.StringIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.OrderManager
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.key.lib.ngui.widgets.OrderOptionsWidget
import lime.taxi.key.lib.ngui.widgets.getIconResource
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder

/**
 * Must be created through newInstance so that the option id argument is present.
 */
class BottomSheetOptionItemFragment :
    BottomSheetDialogFragmentBase<BottomSheetOrderOptionItemFragmentBinding>(BottomSheetOrderOptionItemFragmentBinding::inflate) {

    /**
     * Holds the cached estimate whose optionid matches optionId; onViewCreated and populateViews
     * read it without checking.
     */
    private lateinit var estimCostInfo: ParamEstimCostInfoCheckOrder
    private var optionId: Int? = null

    companion object {
        val TAG: String = BottomSheetOptionItemFragment::class.java.name

        /**
         * Stores the id under the key that onCreateView reads back.
         */
        fun newInstance(optionId: Int): BottomSheetOptionItemFragment {
            return BottomSheetOptionItemFragment()
                .also { fragment ->
                    fragment.arguments = Bundle().also { bundle ->
                        bundle.putInt("param_option_id", optionId)
                    }
                }
        }
    }

    /**
     * Sizes the car image to 70% of the screen width and keeps the source aspect ratio. For
     * example, a 1080 px wide screen gives 756 px, and a 400×200 bitmap then gets a height of 756
     * / 400 × 200 = 378 px. The division is done in Float, so the ratio is not truncated.
     */
    private fun resizeCarImage(width: Float, height: Float) {
        val wantedWidth: Int = (resources.displayMetrics.widthPixels) * 7 / 10 // 70%

        binding.ivCar.layoutParams.width = wantedWidth
        binding.ivCar.layoutParams.height = (wantedWidth / width * height).toInt()
        binding.ivCar.requestLayout()
    }

    /**
     * Decodes the icon resource to a bitmap so its real pixel size can drive the layout before the
     * image is shown.
     */
    private fun loadIcon(imageView: ImageView, iconName: String) {
        val iconRes: Int = getIconResource(iconName)
        val bmp = BitmapFactory.decodeResource(requireContext().resources, iconRes)

        resizeCarImage(bmp.width.toFloat(), bmp.height.toFloat())
        imageView.setImageBitmap(bmp)
    }

    /**
     * Opens a dialog with only a message and no title, hosted by the parent fragment manager.
     */
    private fun showCostInfoDialog() {
        val title: String? = null
        val msg: String = this.getString(StringIds.costInfoMessage)
        AlertUtils.createDialog(title, msg, null, null)
            .show(this@BottomSheetOptionItemFragment.parentFragmentManager, null)
    }

    /**
     * Runs on every resume, so the labels are filled from the estimate again each time the sheet
     * comes back to the foreground. Most labels are hidden when their text is null or empty.
     */
    private fun populateViews() {
        binding.label6.text = estimCostInfo.optionname

        // Cost and note need a context; if the fragment is detached, both labels keep their
        // previous state.
        context?.let { ctx ->
            binding.label2.text =
                OrderOptionsWidget.formatCost(ctx, estimCostInfo)

            val costNote = OrderOptionsWidget.formatNote(ctx, estimCostInfo)
            if (costNote != null) {
                binding.label3.visibility = View.VISIBLE
                binding.label3.text = costNote
            } else {
                binding.label3.visibility = View.GONE
            }
        }

        // A missing icon name is passed on as an empty string, and getIconResource decides which
        // resource that gives.
        loadIcon(binding.ivCar, estimCostInfo.icon ?: "")

        if (TextUtils.isEmpty(estimCostInfo.descrUserAttention)) {
            binding.label4.visibility = View.GONE
        } else {
            binding.label4.visibility = View.VISIBLE
            binding.label4.text = estimCostInfo.descrUserAttention
        }

        estimCostInfo.optiondescruser.let { optiondescruser ->
            if (!TextUtils.isEmpty(optiondescruser)) {
                binding.label5.text = optiondescruser
                binding.label5.visibility = View.VISIBLE
            } else {
                binding.label5.visibility = View.GONE
            }
        }

        estimCostInfo.tariffname.let { tariffname ->
            if (TextUtils.isEmpty(tariffname)) {
                binding.label7.visibility = View.GONE
            } else {
                binding.label7.text = tariffname
                binding.label7.visibility = View.VISIBLE
            }
        }

        // If bonusInfo or bonusAccInfo is null, label1 is left as it is rather than hidden.
        estimCostInfo.bonusInfo?.bonusAccInfo?.let { bonusAccInfo ->
            if (!TextUtils.isEmpty(bonusAccInfo)) {
                binding.label1.text = bonusAccInfo
                binding.label1.visibility = View.VISIBLE
            } else {
                binding.label1.visibility = View.GONE
            }
        }

        // Expansion is posted to the view's queue, so it runs after the content above has been
        // set.
        view?.post {
            expandBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ret = super.onCreateView(inflater, container, savedInstanceState)

        // getInt returns 0 when the key is missing, so a fragment built without newInstance
        // searches for option id 0.
        arguments?.getInt("param_option_id")?.let { optionId ->
            this.optionId = optionId

            val estimCostInfoList = OrderManager.getInstance().settings.cacheEstimCostInfoList
            // Only the first matching entry is used; a null cache leaves the estimate unset.
            estimCostInfoList?.let {
                for (_estimCostInfo in estimCostInfoList) {
                    if (_estimCostInfo.optionid == this.optionId) {
                        this.estimCostInfo = _estimCostInfo
                        break
                    }
                }
            }
        }

        // Stops creation when no estimate was found, because onViewCreated and populateViews would
        // otherwise fail when they access estimCostInfo.
        if (!this::estimCostInfo.isInitialized) {
            throw IllegalStateException("unknown parameters")
        }

        return ret
    }

    override fun onResume() {
        super.onResume()
        populateViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Whatever text populateViews later puts in label3 is drawn struck through.
        binding.label3.paintFlags = binding.label3.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // cost details are only offered when the cost is not fixed
        if (estimCostInfo.isFixedCost) {
            binding.iconEnd.visibility = View.GONE
        } else {
            binding.iconEnd.visibility = View.VISIBLE

            binding.llCost.setOnClickListenerWithDebounce {
                showCostInfoDialog()
            }
        }

        binding.btnOk.setOnClickListenerWithDebounce {
            dismiss() // just close the dialog
        }
    }

    /**
     * Does nothing if the dialog is gone or holds no view with the bottom sheet id.
     */
    private fun expandBottomSheet() {
        dialog?.let {
            val bottomSheet = it.findViewById<View>(ViewIds.bottomSheet) ?: return
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
