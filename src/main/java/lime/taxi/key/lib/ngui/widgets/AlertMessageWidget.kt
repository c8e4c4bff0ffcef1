/*
 * Shows a tappable alert card whose background tint pulses between an alert-kind colour and a base
 * colour. setData stores the message, sets its title and rebuilds the animator; show and hide
 * toggle the card and start or end the pulse. A tap opens an alert-message fragment through the
 * hosting context, but only when that context is a frmRedirect.
 */
package lime.taxi.key.lib.ngui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.CardItemBinding
import app.geo.alertKindToColor
import app.geo.blendColors
import app.geo.hide
import app.geo.show
import app.res2.ColorIds
import lime.taxi.key.lib.ngui.frmRedirect
import lime.taxi.key.lib.ngui.infomessage.frmAlertMessage
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessageSingle

class AlertMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding =
            CardItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    private var animator: ValueAnimator? = null
    /**
     * Assigned by setData; a tap before the first setData call throws, because the click handler
     * reads it.
     */
    private lateinit var data : ParamRespAlertMessageSingle
    init {
        binding.cardAlertMessage.setOnClickListenerWithDebounce {
            if (context is frmRedirect) {
                val fragment = frmAlertMessage.newInstance(data)
                (context as frmRedirect).pushFragment(fragment)
            }
        }
    }

    private fun createAnimator(data: ParamRespAlertMessageSingle) {
        val color = ContextCompat.getColor(context, data.alertKindToColor());
        // The factor goes from 1.0 to 0.2 and back in each 3500 ms cycle and keeps cycling until
        // end() is called.
        animator = ValueAnimator.ofFloat(1.0f, 0.2f, 1.0f).apply {
            addUpdateListener { animation: ValueAnimator ->
                val fl: Float = animation.animatedValue as Float
                val color = blendColors(color, ContextCompat.getColor(context, ColorIds.alertBaseColor), fl)
                val colorStates =
                    ColorStateList.valueOf(color)
                binding.cardAlertMessage.backgroundTintList = colorStates
            }
            duration = 3500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    fun hide() {
        binding.root.hide()
        if (animator?.isStarted == true) {
            animator?.end()
        }
    }

    fun show() {
        binding.root.show()
        // Starts only when the animator exists and has not started yet; before setData it is null
        // and nothing runs.
        if (animator?.isStarted == true) {
        } else animator?.start()
    }

    fun setData(data: ParamRespAlertMessageSingle) {
        this.data = data
        binding.labelView.text = data.title
        // Keeps the running state, so a shown card goes on pulsing in the new colour while a
        // hidden one stays idle.
        val wasRunning = animator?.isStarted == true
        animator?.end()
        createAnimator(data)
        if (wasRunning) animator?.start()
    }
}
