/*
 * Exposes the views of a map screen to other code: the map and its container, the marker icon, the
 * zoom, location and add-order buttons, a progress bar, a bottom container, and the address and
 * active-orders widgets. It also offers calls to refresh the map view and clear the selection.
 */
package lime.taxi.key.lib.ngui

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.google.android.material.floatingactionbutton.FloatingActionButton

import lime.taxi.key.lib.ngui.widgets.ActiveOrdersWidget
import lime.taxi.key.lib.ngui.widgets.AddressInfoFrmFromMapWidget

import org.maplibre.android.maps.MapView

interface IMapHolder
{
    val progressBar: ProgressBar
    val addressInfoWidget: AddressInfoFrmFromMapWidget
    val map: MapView
    val mapContainer: FrameLayout
    val markerIcon: ImageView
    val addOrderButton: FloatingActionButton
    val myLocationButton: ImageView
    val zoomInButton: ImageView
    val zoomOutButton: ImageView
    val bottomContainer: FrameLayout
    val activeOrdersWidget: ActiveOrdersWidget

    fun refreshMapView()
    fun clearSelection()
}
