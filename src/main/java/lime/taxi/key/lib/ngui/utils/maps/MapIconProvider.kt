/*
 * Builds MapLibre icons from drawables and renders a time bubble layout into bitmaps. The marker,
 * car and pin icons are each made on first request and then reused. The car and pin go through
 * drawableToBitmap, which draws a drawable at its intrinsic size, while the marker goes straight
 * to the icon factory. One inflated bubble view is shared by every createTimeIcon call and redrawn
 * each time, so those calls must not overlap.
 */
package lime.taxi.key.lib.ngui.utils.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import org.maplibre.android.annotations.Icon
import org.maplibre.android.annotations.IconFactory
import lime.taxi.key.lib.R

class MapIconProvider(private val context: Context) {
    private val descriptorFactory: IconFactory = IconFactory.getInstance(context)
    private var markerIcon: Icon? = null
    private var carIcon: Icon? = null
    private var bubbleView: View? = null
    private var pinIcon: Icon? = null

    private fun drawableToBitmap(@DrawableRes resId: Int): Bitmap {
        val canvas = Canvas()
        // Throws if the resource resolves to null instead of drawing nothing.
        val drawable = requireNotNull(ContextCompat.getDrawable(context, resId))
        // The drawable needs a positive intrinsic size, because a drawable without one reports -1,
        // which createBitmap rejects.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    fun getMarkerIcon(): Icon {
        if (markerIcon == null) markerIcon = descriptorFactory.fromResource(R.drawable.ic_marker)
        return markerIcon!!
    }

    fun getCarIcon(): Icon {
        if (carIcon == null) carIcon = descriptorFactory.fromBitmap(drawableToBitmap(R.drawable.ic_car))
        return carIcon!!
    }

    fun createTimeIcon(time: Int): Bitmap {
        if (bubbleView == null) bubbleView =
            LayoutInflater.from(context).inflate(R.layout.time_bubble, null)
        // Because the view is reused, this overwrites the text left by the previous call.
        bubbleView!!.findViewById<TextView>(R.id.time_text)!!.text = time.toString()
        bubbleView!!.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bubbleView!!.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val bitmap = Bitmap.createBitmap(
            bubbleView!!.measuredWidth, bubbleView!!.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Layout has to run before draw so that the children have their positions. Otherwise the
        // bitmap would come out blank or misplaced.
        bubbleView!!.layout(0, 0, bubbleView!!.measuredWidth, bubbleView!!.measuredHeight)
        bubbleView!!.draw(canvas)
        return bitmap
    }

    fun getPinIcon(): Icon {
        if (pinIcon == null) pinIcon = descriptorFactory.fromBitmap(drawableToBitmap(R.drawable.ic_pin))
        return pinIcon!!
    }
}
