/*
 * Drives the order-progress map screen while a car is being searched for an order. Construction
 * puts cancel and add-order buttons in the bottom panel and calls start, which shows the search
 * marker and asks the map to move to the first address. Only after the second camera animation
 * finishes does mapReady become true, which enables the speed-search button, the route and the
 * driver search. updateOrder is the central refresh: it hands control back to the parent fragment
 * once the session leaves AlterOptionState, and otherwise redraws cars, the speed-search button,
 * margins and route. Driver searches run on worker threads that poll the volatile flags shared
 * with the UI thread, and stop undoes the layout changes.
 */
package lime.taxi.key.lib.ngui.orderprogress

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.geo.scaleColorAlpha
import app.geo.dpToPx
import lime.taxi.key.lib.ngui.frmRedirect
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.key.lib.ngui.widgets.FabWithTextWidget
import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import core.OrderManager
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import app.res2.AnimRes
import app.res2.ColorIds
import app.res2.DrawableIds
import app.res2.StringIds
import orderstates.AlterOptionState

class OrderProgressSearchAuto (parentFragment: frmOrderProgressOnMap, refId: String) : OrderProgress(parentFragment, refId) {

    private val orderManager = OrderManager.getInstance()
    /**
     * Set on the UI thread when the camera reaches the pickup zoom, and read by worker threads in
     * awaitMapAndSend, hence volatile; it also gates the speed-search button and showRoute.
     */
    @Volatile
    private var mapReady: Boolean = false
    /**
     * Lets waiting worker threads exit when the screen stops before the map is ready; start clears
     * it again.
     */
    @Volatile
    private var stopped: Boolean = false
    /**
     * Marker margins as they were before adjustLayoutMargins first changed them; stop puts them
     * back.
     */
    private var savedTopMargin: Int? = null
    private var savedBottomMargin: Int? = null
    private val cancelFabButton by lazy {
        FabWithTextWidget(parentFragment.requireContext(), null).apply {
            // Clicks are ignored while the button shows progress (see setWaitMode); a click asks
            // for confirmation before the order is cancelled.
            binding.llContainer.setOnClickListenerWithDebounce(
                FabCancelClickAction(this, parentFragment, parentFragment.currentOrder()))
            setBtnName(context.getString(StringIds.cancelButtonName))
            setButtonIcon(DrawableIds.cancelIcon, null)
        }
    }
    /**
     * The Lazy object is kept apart from the animator property so that stop and updateOrder can
     * call isInitialized and end the animation without creating it. Each frame scales the alpha of
     * the speed-search colour by a value running 1 → 0.2 → 1 and applies it to both the icon tint
     * and the text, giving a 1.5 s pulse that repeats forever.
     */
    private val animDelegate = lazy {
        ValueAnimator.ofFloat(1f, 0.2f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                val colorWithAlpha = scaleColorAlpha(ContextCompat.getColor(parentFragment.requireContext(), ColorIds.speedSearchColor), value)
                val drawable = requireNotNull(ContextCompat.getDrawable(parentFragment.requireContext(), DrawableIds.speedSearchIcon)).apply {
                    this.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(colorWithAlpha, BlendModeCompat.SRC_IN)
                }
                parentFragment.binding.btnSpeedSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                parentFragment.binding.btnSpeedSearch.setTextColor(colorWithAlpha)
            }
            duration = 1500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    private val addOrderButton by lazy {
        FabWithTextWidget(parentFragment.requireContext(), null).apply {
            val map = parentFragment
            // Does nothing if the hosting activity is not a frmRedirect.
            binding.llContainer.setOnClickListenerWithDebounce {
                (map.activity as? frmRedirect)?.showExitDialog()
            }
            setBtnName(context.getString(StringIds.addOrderButtonName))
            setButtonIcon(DrawableIds.addOrderIcon, null)
            setBtnBackgroundTintList(ContextCompat.getColor(context, ColorIds.addOrderButtonTint))
        }
    }

    private val animator by animDelegate

    init {
        with (parentFragment.binding.buttonsPanel.buttonsContainer) {
            removeAllViews()
            addView(this@OrderProgressSearchAuto.cancelFabButton)
            addView(this@OrderProgressSearchAuto.addOrderButton)
        }
        // Throws if the app manager has no order info for refId, so construction requires a known
        // order.
        orderManager.getAppManager().getOrderInfo(refId)!!
            .let { start(it) }
    }

    override fun start(orderInfo: ParamRespOrderInfo) {
        // Cleared before anything else so that worker threads started by this run are not
        // cancelled by an earlier stop.
        stopped = false
        super.start(orderInfo)
        parentFragment.binding.apply {
            buttonsPanel.apply {
                searchIconView.visibility = View.VISIBLE
            }
            buttonsPanel.searchIconLabel.visibility = View.VISIBLE
        }
        parentFragment.markerView().visibility = View.VISIBLE
        parentFragment.setFollowMode(false)
        updateOrder(orderInfo)
        val map = parentFragment.mapView
        // Camera movement and, after it, the driver search start only once the map instance is
        // available.
        map.getMapAsync { drawRouteOnMap(orderInfo, it) }
        parentFragment.binding.btnSpeedSearch.setOnClickListenerWithDebounce {
            openAlternateOption(false)
        }
    }

    override fun onMapReady(map: MapLibreMap) {}

    override fun stop() {
        stopped = true
        super.stop()
        hideSearchIcon()
        parentFragment.getMapHelper()?.setTopPadding(0)
        parentFragment.binding.apply {
            buttonsPanel.searchIconView.visibility = View.GONE
            buttonsPanel.searchIconLabel.visibility = View.GONE
        }
        parentFragment.markerView().visibility = View.GONE
        parentFragment.binding.btnSpeedSearch.visibility = View.GONE
        val params = parentFragment.markerView().layoutParams as FrameLayout.LayoutParams
        savedBottomMargin?.let { params.bottomMargin = it }
        savedTopMargin?.let { params.topMargin = it }
        parentFragment.apply {
            view?.requestLayout()
        }
        // The isInitialized check keeps stop from creating the animator just to end it.
        if (animDelegate.isInitialized() && animator.isStarted) {
            animator.end()
        }
    }

    override fun updateOrder(orderInfo: ParamRespOrderInfo) {
        // A refId mismatch, or a session that exists but is no longer in AlterOptionState, sends
        // the fragment to its normal progress view; a missing session does not, because null ==
        // true is false.
        if (refId != orderInfo.refId || (orderManager.getOrderSession(refId)?.let {
                !it.isInState(AlterOptionState::class.java)
            } == true)) {
            parentFragment.showOrderProgress(refId)
            return
        }
        orderInfo.autoOnMap?.let {
            parentFragment.getMapHelper()!!.showAutos(buildAutoMarkers(orderInfo))
        }
        // The speed-search button appears only after the camera has settled and the alternate
        // option has a non-empty name; any other case hides it and ends the pulse.
        orderInfo.alterEstimCostInfo?.takeIf { !it.optionname.isNullOrEmpty() && mapReady }?.let {
            with(parentFragment.binding.btnSpeedSearch) {
                // onSpeedSearchShown fires only on the GONE-to-visible transition, not on every
                // update.
                if (visibility == View.GONE) {
                    parentFragment.onSpeedSearchShown()
                }
                parentFragment.updateSpeedSearch()
                val str = String.format(parentFragment.resources.getString(StringIds.speedSearchFormat), (it.optionname ?: ""))
                text = str
                visibility = View.VISIBLE
                // Avoids restarting the pulse on every order update.
                if (!animator.isStarted) {
                    animator.start()
                }
            }
        } ?: run {
            parentFragment.binding.btnSpeedSearch.visibility = View.GONE
            if (animDelegate.isInitialized() && animator.isStarted) {
                animator.end()
            }
        }

        parentFragment.refreshOrderInfo()
        // Each call starts a new worker thread if the order has a car with a GPS point.
        requestAutoSearch(orderInfo)
        adjustLayoutMargins()

        orderManager.getOrderSession(refId)?.let { session ->
            if (session.isAutoOfferEnabled()) {
                orderInfo.alterEstimCostInfo?.let { openAlternateOption(true) }
            }
        }
        parentFragment.refreshPanel()
        if (mapReady) {
            showRoute()
        }
    }

    fun setWaitMode(waitMode: Boolean) {
        cancelFabButton.setWaitMode(waitMode)
    }

    /**
     * Draws the session route and zooms to fit it, passing the first address as the start point.
     */
    fun showRoute() {
        orderManager.getOrderSession(refId)?.let { session ->
            val path = session.route()
            val searchLoc = session.order.addressList[0].coord
            val mapS = LatLng(searchLoc.lat, searchLoc.lon)
            val mapH = parentFragment.getMapHelper()
            mapH?.drawRoute(path)
            mapH?.zoomToRoute(mapS, path)
        }
    }

    // Moves the camera to the first address, then starts the search once the camera has settled
    private fun drawRouteOnMap(orderInfo: ParamRespOrderInfo, map: MapLibreMap) {
        // Skips all camera work if there is no first address with coordinates or the map is not
        // shown; mapReady then stays false and waiting searches run only until stop.
        val addressList = orderInfo.addressList
        if (addressList != null && addressList.size > 0
            && addressList[0].coord != null && parentFragment.isMapShown()) {
            applyMapPadding()
            val start = addressList[0].coord
            val lng = LatLng(start.lat, start.lon)
            parentFragment.getMapHelper()?.moveCamera(map, lng, object : MapLibreMap.CancelableCallback {
                override fun onFinish() {
                    // At very low zoom (below 2, roughly the whole world) the zoom to 16.5 is made
                    // almost instant, 1 ms, instead of a 1.5 s animation.
                    val duration = if (map.cameraPosition.zoom < 2.0) 1 else 1500
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 16.5), duration, object : MapLibreMap.CancelableCallback {
                        override fun onFinish() {
                            // The callback can arrive after the fragment was detached; nothing is
                            // touched then.
                            if (parentFragment.isAdded) {
                                parentFragment.getMapHelper()?.onCameraReady()
                                requestAutoSearch(orderInfo)
                                animateSearchIconIn()
                                // Setting this releases the polling threads, including the one
                                // started two lines above.
                                mapReady = true
                                updateOrder(parentFragment.currentOrder())
                            }
                        }

                        override fun onCancel() {}
                    })
                }

                // A cancelled move leaves mapReady false, so searches waiting on it give up only
                // when stop runs.
                override fun onCancel() {}
            })
        }
    }

    /**
     * Cars to draw on the map, leaving out the car already assigned to the order. Example:
     * autoOnMap with idx 3, 5, 7 and autoinfo.idx 5 gives markers for 3 and 7; with no autoinfo
     * all three are kept.
     */
    private fun buildAutoMarkers(orderInfo: ParamRespOrderInfo): List<ParamAutoInfo> {
        val autos = ArrayList<ParamAutoInfo>()
        orderInfo.autoOnMap?.forEach { autoOnMap ->
            val autoinfo = orderInfo.autoinfo
            if (autoinfo == null || autoinfo.idx != autoOnMap.idx) {
                autos.add(
                    ParamAutoInfo().apply {
                        idx = autoOnMap.idx
                        coord = autoOnMap.coord
                        azimuth = autoOnMap.azimuth
                    }
                )
            }
        }
        return autos
    }

    /**
     * Top padding is a fixed 62 dp; bottom padding is the natural height of the bottom panel plus
     * the bottom inset.
     */
    private fun applyMapPadding() {
        parentFragment.getMapHelper()?.setTopPadding(dpToPx(62, parentFragment.requireContext()))
        val bottomPanelContent = parentFragment.binding.buttonsPanel.bottomPanelContent
        // Before the first layout the panel width is 0, so the screen width is used for measuring.
        val panelWidth = bottomPanelContent.width.takeIf { it > 0 } ?: bottomPanelContent.resources.displayMetrics.widthPixels
        bottomPanelContent.measure(
            View.MeasureSpec.makeMeasureSpec(panelWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        parentFragment.getMapHelper()?.setBottomPadding(bottomPanelContent.measuredHeight + parentFragment.bottomInset())
    }

    private fun requestAutoSearch(order: ParamRespOrderInfo) {
        order.autoinfo?.let { autoinfo ->
            autoinfo.coord?.let { pointByGPS ->
                (Thread {
                    awaitMapAndSend(pointByGPS, order, autoinfo)
                }).start()
            }
        }
    }

    /**
     * Runs on a worker thread and polls every 50 ms until drawRouteOnMap's second camera animation
     * has finished; if that never happens, it gives up once stop() has run. The driver search then
     * uses the car's GPS point and the first address.
     */
    private fun awaitMapAndSend(
        pointByGPS: ParamPoint,
        order: ParamRespOrderInfo,
        autoinfo: ParamAutoInfo,
    ) {
        // Wait until the camera has reached the pickup point
        while (!mapReady) {
            if (stopped) return
            Thread.sleep(50)
        }
        // The session is looked up after the wait, so a session removed meanwhile means no search;
        // the route runs from the car's GPS point to the first address.
        orderManager.getOrderSession(refId)?.searchDrivers(autoinfo.idx, listOf(pointByGPS, order.addressList[0].coord))
    }

    private fun animateSearchIconIn() {
        parentFragment.searchAnimationView().visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(parentFragment.activity, AnimRes.searchIconAppear)
        parentFragment.searchAnimationView().startAnimation(animation)
    }

    private fun adjustLayoutMargins() {
        applyMapPadding()

        val params: FrameLayout.LayoutParams = parentFragment.searchAnimationView().layoutParams as FrameLayout.LayoutParams
        // Both overlay views get half the map padding as margins; for example top 200 px and
        // bottom 600 px give margins of 100 and 300.
        params.topMargin = ((parentFragment.getMapHelper()?.topPadding() ?: params.topMargin) / 2f).toInt()
        params.bottomMargin = ((parentFragment.getMapHelper()?.bottomPadding() ?: params.bottomMargin) / 2f).toInt()

        val params2 = parentFragment.markerView().layoutParams as FrameLayout.LayoutParams
        // Captured only while both saved values are null, so later updates do not overwrite the
        // original margins.
        if (savedBottomMargin == null && savedTopMargin == null) {
            savedBottomMargin = params2.bottomMargin
            savedTopMargin = params2.topMargin
        }
        params2.topMargin = ((parentFragment.getMapHelper()?.topPadding() ?: params2.topMargin) / 2f).toInt()
        params2.bottomMargin = ((parentFragment.getMapHelper()?.bottomPadding() ?: params2.bottomMargin) / 2f).toInt()
        parentFragment.view?.requestLayout()
    }

    private fun hideSearchIcon() {
        parentFragment.searchAnimationView().clearAnimation()
        parentFragment.searchAnimationView().visibility = View.GONE
    }

    /**
     * openedAutomatically is false for a tap on the speed-search button and true for the
     * auto-offer path in updateOrder.
     */
    private fun openAlternateOption(openedAutomatically: Boolean) {
        val order = orderManager.getAppManager().getOrderInfo(refId)!!
        order.let {
            val s = getSearchSession() ?: return
            // The screen opens only while the session is in AlterOptionState and the order is
            // still the current one.
            if (!s.isInState(AlterOptionState::class.java))
                return

            if (!orderManager.getAppManager().orderState.isCurrentOrder(order.refId)) {
                return
            }
            val intent = frmAlternateOption.createIntent(parentFragment.requireContext(), refId, openedAutomatically)
            parentFragment.startActivity(intent)
        }
    }

    private fun getSearchSession() = orderManager.getOrderSession(refId)

    companion object
}
