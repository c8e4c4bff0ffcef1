package lime.taxi.key.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A row whose front view (the last child) slides sideways under the finger to uncover the view
 * behind it (the first child). Let go past half of the hidden view's width it stays open,
 * otherwise it slides back.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false

    private val frontView: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val backView: View? get() = if (childCount > 1) getChildAt(0) else null

    val isOpen: Boolean get() = (frontView?.translationX ?: 0f) != 0f

    fun close() {
        frontView?.animate()?.translationX(0f)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startTranslation = frontView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE ->
                if (frontView != null && Math.abs(ev.x - downX) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val front = frontView ?: return super.onTouchEvent(event)
        val maxShift = (backView?.width ?: 0).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Slides towards the start only, and no further than the hidden view is wide.
                front.translationX = (startTranslation + event.x - downX).coerceIn(-maxShift, 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val open = -front.translationX > maxShift / 2
                front.animate().translationX(if (open) -maxShift else 0f)
            }
        }
        return true
    }
}
