/*
 * Animator callbacks for the reverse swap: the info content becomes visible as the animation
 * starts, and the cards container is hidden when it ends. Both steps happen only while the
 * fragment reports its sheet active.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ContentShowAnimListener (private val fragment: frmOrderProgressOnMap
): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isSheetActive()) {
            fragment.binding.cardsContainer.visibility = View.GONE
        }
    }

    override fun onAnimationStart(animation: Animator) {
        if (fragment.isSheetActive()) {
            with(fragment.binding.orderInfoSheet) {
                orderInfoContent.visibility = View.VISIBLE
            }
        }
    }
}
