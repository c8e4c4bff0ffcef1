/*
 * Animator callbacks that swap the order info content for the cards container. The cards appear
 * when the animation starts, and the info content is hidden once it ends. Views change only while
 * the fragment reports its sheet active.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ContentHideAnimListener (private val fragment: frmOrderProgressOnMap
): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isSheetActive()) {
            fragment.binding.orderInfoSheet.orderInfoContent.visibility = View.GONE
        }
    }

    override fun onAnimationStart(animation: Animator) {
        if (fragment.isSheetActive()) {
            fragment.binding.cardsContainer.visibility = View.VISIBLE
        }
    }
}
