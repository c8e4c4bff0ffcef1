/*
 * Inflates the order progress map layout through its generated view binding, passing the container
 * and attach flag through unchanged.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FrmOrderProgressOnMapBinding as FrmorderprogressonmapBinding

internal object OrderProgressOnMapInflater {
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FrmorderprogressonmapBinding = FrmorderprogressonmapBinding.inflate(inflater, container, attachToParent)
}
