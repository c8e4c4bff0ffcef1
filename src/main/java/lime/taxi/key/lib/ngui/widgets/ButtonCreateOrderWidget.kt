/*
 * Draws the order control panel: a choose-auto button with a count of nearby autos, and a
 * create-order button, each with its own wait-mode frame. bindOrder refreshes the count and the
 * button text from shared order and form state. The two setWaitMode methods swap frames, icon and
 * text colour, and isAnyPanelVisible reports whether either wait frame is up.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ControlPanelBinding
import app.res2.ColorIds
import app.res2.DrawableIds
import core.OrderManager
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.formdata.FormDataManager
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class ButtonCreateOrderWidget(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding =
        ControlPanelBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * Singleton whose current config decides whether choosing an auto is enabled; it is read at
     * construction and on every bindOrder.
     */
    private val settings: OrderManager = OrderManager.getInstance()

    init {
        // Skipped in the layout editor, so previews never touch the singleton settings; when the
        // feature is off the panel stays hidden.
        if (!isInEditMode && !settings.getSettings().currentConfig.isChooseAutoEnabled) {
            binding.panel.visibility= GONE
        }
    }

    private fun refreshButtonText(){
        val textString = FormDataManager.getButtonText()
        // Changes the text and requests a layout only when the text differs, so repeated bindOrder
        // calls skip needless layout passes.
        if (binding.btnCreateOrder.text != textString) {
            binding.btnCreateOrder.text = textString
            requestLayout()
        }
    }
    fun isAnyPanelVisible():Boolean {
        val panelVisible =
            binding.bottomFrame.visibility == VISIBLE ||
                    binding.topFrame.visibility == VISIBLE
        return panelVisible
    }

    fun bindOrder(orderData: ComposingOrderData) {
        val respCheckOrder = orderData.respCheckOrder
        // The count appears only for a non-ispredvar check with a nearestAutos list and
        // choose-auto enabled; three autos give "3", and any missing condition gives "0".
        if (respCheckOrder != null &&
            settings.getSettings().currentConfig.isChooseAutoEnabled
            && !respCheckOrder.ispredvar &&
            respCheckOrder.nearestAutos != null
        ) {
            binding.messageText.text = respCheckOrder.nearestAutos.size.toString()
        } else binding.messageText.text = "0"
        refreshButtonText()
    }

    fun <T> setButtonChooseAutoClickListener(click: () -> T) {
        binding.btnChooseAuto.setOnClickListenerWithDebounce {
            click()
        }
    }

    fun <T> setButtonCreateOrderClickListener(click: () -> T) {
        binding.btnCreateOrder.setOnClickListenerWithDebounce {
            click()
        }
    }

    /**
     * In wait mode the top frame replaces the count and the button shows the cancel icon; false
     * restores the count and the choose icon.
     */
    fun setWaitModeBtnChooseAuto(value: Boolean) {
        binding.topFrame.visibility = if (value) VISIBLE else GONE
        binding.messageText.visibility = if (value) GONE else VISIBLE
        binding.btnChooseAuto.setImageResource(if (value) DrawableIds.cancelAutoIcon else DrawableIds.chooseAutoIcon)
    }

    fun setWaitModeBtnCreateOrder(value: Boolean) {
        binding.bottomFrame.visibility = if (value) VISIBLE else GONE
        binding.btnCreateOrder.setTextColor(if (value) ContextCompat.getColor(context, ColorIds.createOrderActiveText) else ContextCompat.getColor(context, ColorIds.createOrderInactiveText))
    }
}
