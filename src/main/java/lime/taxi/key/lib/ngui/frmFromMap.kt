package lime.taxi.key.lib.ngui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.task2.LocationDetectTask
import core.OrderManager
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.dao.Settings
import lime.taxi.key.lib.databinding.FrmfrommapBinding
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.suggest.SearchModeTwo
import lime.taxi.key.lib.ngui.utils.LocationSettings
import lime.taxi.key.lib.ngui.utils.RuntimePermissionUtils
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import org.maplibre.android.maps.MapLibreMap

/**
 * Picking the pickup on the map: the address found at the user's place (once the location
 * permission is granted), at the map's centre when the map is moved, or chosen in the address
 * search is shown, and Next goes on to the order form.
 */
class frmFromMap : AbstractBaseMapOrderFragment<FrmfrommapBinding>(FrmfrommapBinding::inflate) {

    companion object {
        private const val ARG_REF_ID = "ref_id"

        /**
         * Set by the address search when it closes; the next resume takes the provider's address.
         */
        @JvmField
        var fromSuggest = false

        private var savedState: Bundle? = null

        @JvmStatic
        fun setSavedState(state: Bundle?) {
            savedState = state
        }

        @JvmStatic
        fun newInstance(refId: String): frmFromMap {
            return frmFromMap().apply {
                arguments = Bundle().apply { putString(ARG_REF_ID, refId) }
            }
        }
    }

    /**
     * Finds the address nearest to a point of the map, as the location detection does for the
     * phone's place.
     */
    class MapPointTask(private val latitude: Double, private val longitude: Double) : Runnable {
        var address: Address? = null

        override fun run() {
            address = OrderManager.getInstance().findAddress(latitude, longitude, Settings.CLOSEST_RANGE_SEARCH_KM)
        }
    }

    private var orderRefId: String = ""
    private var detectTaskId: Int? = null
    private var mapPointTaskId: Int? = null
    private var permissionAsked = false
    private var map: MapLibreMap? = null
    private val onCameraIdle = MapLibreMap.OnCameraIdleListener {
        map?.cameraPosition?.target?.let { mapPointTaskId = runTask(MapPointTask(it.latitude, it.longitude)) }
    }
    /** Set while this screen's own address search is open: the flag another screen's search sets is not a pick here. */
    private var searching = false

    private val composingOrder: ComposingOrderData?
        get() = orderManager.getAppManager().getComposingOrderData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderRefId = arguments?.getString(ARG_REF_ID) ?: ""
        // Composing starts on the map screen: the draft becomes the order being composed.
        val orderState = orderManager.getAppManager().orderState
        if (!orderState.isComposing()) orderState.startComposing(ClientApplication.getInstance().getComposingManager().getData())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addressInfo.setClickListener { openAddressSearch() }
        binding.btnNext.setOnClickListenerWithDebounce { goToOrderForm() }
        mapView.getMapAsync {
            map = it
            it.addOnCameraIdleListener(onCameraIdle)
        }
    }

    override fun onDestroyView() {
        // the map stays with the activity: later screens' camera moves are not this pickup's
        map?.removeOnCameraIdleListener(onCameraIdle)
        map = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val order = composingOrder ?: return
        val picked = fromSuggest && searching
        searching = false
        if (picked) {
            fromSuggest = false
            val address = orderManager.getSettings().getAddressProvider().address
            if (address != null) {
                order.setAddressFrom(address)
            }
        } else if (order.addressFrom === Address.EMPTY && detectTaskId == null && !permissionAsked) {
            detectLocation()
        }
        showAddress(order.addressFrom)
    }

    /**
     * Detects the phone's place once the location permission is granted, asking for it first;
     * the location settings are checked too.
     */
    private fun detectLocation() {
        val permissions = RuntimePermissionUtils.getInstance()
        if (!permissions.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionAsked = true
            permissions.requestPermissionFromFragment(this, Manifest.permission.ACCESS_FINE_LOCATION, 1001)
            return
        }
        LocationSettings(requireActivity(), this).checkLocationSettings()
        detectTaskId = runTask(LocationDetectTask())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED && detectTaskId == null) {
            detectLocation()
        }
    }

    override fun onTaskFinished(taskId: Int, task: Runnable) {
        if (task is MapPointTask && taskId == mapPointTaskId) {
            // With no address near the map's point the pickup is empty.
            val address = task.address ?: Address.EMPTY
            val order = composingOrder
            if (order != null) {
                order.setAddressFrom(address)
                showAddress(address)
            }
        }
        if (task is LocationDetectTask && taskId == detectTaskId) {
            detectTaskId = null
            val address = task.address
            val order = composingOrder
            if (address != null && order != null && order.addressFrom === Address.EMPTY) {
                order.setAddressFrom(address)
                showAddress(address)
            }
        }
        super.onTaskFinished(taskId, task)
    }

    private fun showAddress(address: Address) {
        if (!hasBinding) return
        val display = address.getDisplayAddress()
        binding.addressInfo.setLines(display.primaryText.orEmpty(), display.secondaryText.orEmpty())
    }

    private fun openAddressSearch() {
        val provider = orderManager.getSettings().getAddressProvider()
        provider.setAddress(composingOrder?.addressFrom)
        searching = true
        openFragment(provider.createSuggestDialog("", SearchModeTwo(true), true, false))
    }

    private fun goToOrderForm() {
        val order = composingOrder ?: return
        if (order.addressFrom === Address.EMPTY) {
            openAddressSearch()
            return
        }
        (requireActivity() as frmRedirect).openMainWithMap(orderRefId)
    }

    override fun onOrderEvent(eventOrderRefId: String?) {
        val order = composingOrder ?: return
        showAddress(order.addressFrom)
    }
}
