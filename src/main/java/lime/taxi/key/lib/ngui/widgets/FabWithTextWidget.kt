/*
 * Floating action button with a caption, an event-count badge and a progress overlay, all inflated
 * from one layout. setButtonIcon stores the icon so that setWaitMode can swap it for the progress
 * icon and later put it back.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.FabLayoutBinding
import app.geo.hide
import app.geo.isVisible
import app.geo.setVisibilityByFlag
import app.geo.show
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.res2.DrawableIds
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class FabWithTextWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding=FabLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    private var icon : Drawable?=null

    init {
        clipChildren=false
    }

    val isProgressVisible get()=binding.flProgress.isVisible
    private val progressIcon get() =  ContextCompat.getDrawable(context,DrawableIds.progressIcon)

    fun setButtonIcon(resId: Int, color: Int?){
        icon=ContextCompat.getDrawable(context,resId)
        color?.let{
            // mutate keeps the colour filter from changing other users of the same drawable
            // resource.
            icon?.mutate()?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(it, BlendModeCompat.SRC_IN))
        }
        binding.fab.setImageDrawable(icon)
    }

    fun setBtnBackgroundTintList(color : Int){
        binding.fab.backgroundTintList=ColorStateList.valueOf(color)
    }
    fun setBtnName(text:String){
        binding.caption.text=text
    }
    fun <T> setClickListener(click:()->T){
        // Taps are taken on the whole container, caption included, and debounced.
        binding.llContainer.setOnClickListenerWithDebounce {
            click()
        }
    }
    fun setEventCount(count : Int){
        // Counts above zero show the badge with the number, e.g. 3 shows "3"; zero or negative
        // counts hide it.
        if(count>0){
            (binding.label.show() as TextView).text=count.toString()
        }else{
            binding.label.hide()
        }
    }
    fun setWaitMode(value : Boolean){
        binding.flProgress.setVisibilityByFlag(value)
        // If setButtonIcon was never called, leaving wait mode sets a null image.
        binding.fab.setImageDrawable(if(value) progressIcon else icon)
    }
}
