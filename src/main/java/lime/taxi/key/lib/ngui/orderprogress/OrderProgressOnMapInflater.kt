package lime.taxi.key.lib.ngui.orderprogress

import android.view.LayoutInflater
import android.view.ViewGroup
import lime.taxi.key.lib.databinding.FrmorderprogressonmapBinding

/**
 * Exposes the binding's inflate with this exact signature.
 */
internal object OrderProgressOnMapInflater {
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FrmorderprogressonmapBinding = FrmorderprogressonmapBinding.inflate(inflater, container, attachToParent)
}
