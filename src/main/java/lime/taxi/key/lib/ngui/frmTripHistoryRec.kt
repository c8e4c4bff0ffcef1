/*
 * Shows the details of one past trip: its addresses, payment, time, tariff and cost, options, car,
 * comment, and a map of the driven route. The order comes in as JSON in the fragment arguments,
 * written by newInstance, or as a Serializable in saved state. onViewCreated restores it, fills
 * the static rows through showOrder, and then starts a TrackFetchTask. That task's result comes
 * back in onTaskFinished and is drawn through showRoute, setupMap and onMapLoaded. A SupervisorJob
 * created in onViewCreated and cancelled in onDestroyView bounds the menu coroutines, and each
 * lifecycle callback is passed on to the map view.
 */
package lime.taxi.key.lib.ngui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.button.MaterialButton
import core.OrderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lime.taxi.key.lib.R
import lime.taxi.key.lib.databinding.AddressRowBinding
import lime.taxi.key.lib.databinding.FrmtriphistoryrecBinding
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.key.lib.ngui.utils.MapWithMarkersHelper
import lime.taxi.key.lib.ngui.utils.toPoint
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamAddressInfo
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import lime.taxi.taxiclient.webAPIv2.ParamTripInfo
import app.geo.MapCameraUtils
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import app.task2.TrackFetchTask
import java.io.IOException

class frmTripHistoryRec : AbstractBaseFragmentKt<FrmtriphistoryrecBinding>(FrmtriphistoryrecBinding::inflate) {

    /**
     * Set only by restoreOrderInfo. If the argument is missing or its JSON fails to parse, this
     * stays uninitialised, and onViewCreated and onSaveInstanceState both check isInitialized
     * before using it.
     */
    private lateinit var orderInfo: ParamRespOrderInfo
    /**
     * Created only after the order is restored and nulled in onDestroyView, so the safe calls in
     * onMapLoaded do nothing once the view is gone or the order could not be read.
     */
    private var mapHelper: MapWithMarkersHelper? = null
    /**
     * A new job is made in each onViewCreated and cancelled in onDestroyView, so coroutines
     * launched from the menu end with the view.
     */
    private lateinit var job: Job
    private lateinit var progressBar: ProgressBar

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each read builds a new CoroutineScope, but all of them share job, so one cancel stops them
     * all. Because it is a SupervisorJob, a failing launch does not cancel its siblings. Reading
     * this before onViewCreated throws, since job is lateinit.
     */
    private val scope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Main + job)

    /**
     * The menu appears only for completed orders. The order is captured once here, so both items
     * act on the order that was loaded when the view was built.
     */
    private fun setupMenu() {
        val menuButton = binding.header.llMenu
        val order = orderInfo

        if (order.isCompleted) {
            menuButton.visibility = View.VISIBLE

            menuButton.setOnClickListenerWithDebounce {
                MenuBuilder(requireContext()).apply {
                    add(getString(R.string.trip_menu_change)).setOnMenuItemClickListener {
                        scope.launch {
                            try {
                                setProgressVisible(true)
                                // The check runs on the IO dispatcher and the result is handled
                                // back on Main. The alert appears only when the change is refused.
                                val canOpen = withContext(Dispatchers.IO) {
                                    orderManager.canChange(order)
                                }

                                if (!canOpen) {
                                    AlertUtils.createAlert(getString(R.string.trip_change_unavailable))
                                        .show(childFragmentManager, null)
                                }
                            } finally {
                                // Runs even when the coroutine is cancelled, so the progress bar
                                // is never left showing.
                                setProgressVisible(false)
                            }
                        }
                        // Returning true marks the menu click as handled.
                        true
                    }

                    add(getString(R.string.trip_menu_repeat)).setOnMenuItemClickListener {
                        scope.launch {
                            try {
                                setProgressVisible(true)
                                withContext(Dispatchers.IO) {
                                    orderManager.repeatOrder(order)
                                }
                                // Reached only when repeatOrder returned without throwing.
                                goBack()
                            } catch (e: java.lang.Exception) {
                                // The screen stays open.
                            } finally {
                                setProgressVisible(false)
                            }
                        }
                        true
                    }

                    // The popup is anchored to the menu button and aligned to its end edge.
                    MenuPopupHelper(requireActivity(), this, menuButton).apply {
                        setGravity(Gravity.END)
                        show()
                    }
                }
            }
        } else {
            menuButton.visibility = View.GONE
        }
    }

    /**
     * On first creation the order is parsed from the JSON argument. A missing argument, including
     * the null that newInstance stores when serialising fails, calls goBack and returns with
     * orderInfo unset. A parse error is logged, reported and also leads to goBack. After
     * re-creation the Serializable written by onSaveInstanceState is used instead.
     */
    private fun restoreOrderInfo(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val paramsJsonString = arguments?.getString("param_orderInfo") ?: run {
                goBack()
                return
            }
            try {
                orderInfo = ObjectMapper().readValue(paramsJsonString, ParamRespOrderInfo::class.java)
            } catch (e: IOException) {
                orderManager.logger.logErrorAndReport("error frmTripHistoryRec param", e)
                e.printStackTrace()
                goBack()
            }
        } else {
            orderInfo = savedInstanceState.getSerializable("param_orderInfo") as ParamRespOrderInfo
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The screen made again after re-creation shows the same order.
        if (::orderInfo.isInitialized) {
            outState.putSerializable("param_orderInfo", orderInfo)
        }
    }

    private fun formatAutoInfo(orderInfo: ParamRespOrderInfo): String {
        return AutoDisplayUtils.formatAutoArrivingInfo(orderInfo.autoinfo)
    }

    /**
     * Returns an empty string when the trip is not a bonus trip and no matching coupon is found.
     * The bonus text and the coupon text are appended one after the other with no separator
     * between them.
     */
    private fun buildOrderDescription(order: ParamRespOrderInfo): String {
        val sb = StringBuilder()
        if (order.isbonustrip) {
            sb.append(getString(R.string.bonus_trip))
        }

        order.couponid?.let {
            findCoupon(order)?.let { coupon ->
                val nominalFormatted = OrderManager.getInstance().settings.formatters.services.format(coupon.nominal.toBigDecimal())
                sb.append(getString(R.string.coupon_nominal_format, nominalFormatted))
            }
        }

        return sb.toString()
    }

    private fun findCardBind(bindingId: String?): ParamCardBindInfo? {
        // Returns the first saved card bind whose bindingId equals the given one. Because == is
        // used on nullable values, a null id matches a bind whose id is also null.
        return orderManager.settings.listCardBinds.find { it.bindingId == bindingId }
    }

    private fun findCoupon(order: ParamRespOrderInfo): ParamCouponInfo? {
        // Both ids must be non-null to match, so an order without a coupon never picks up a coupon
        // whose idx is null.
        return orderManager.settings.currentConfig.couponList.firstOrNull { coupon ->
            coupon.idx != null && order.couponid != null && coupon.idx == order.couponid
        }
    }

    /**
     * For each chosen feature id, in the order they were chosen, every tariff feature with the
     * same idx adds its name, and isFirst keeps a separator from leading. For example, chosen ids
     * 3 and 7 against features with idx 3 named A and idx 7 named B give "A, B". Null ids and ids
     * missing from the list add nothing, and a repeated choice adds the name again.
     */
    private fun buildFeaturesText(order: ParamRespOrderInfo): String {
        val sb = StringBuilder()
        var isFirst = true

        order.choosedFeatures.forEach { featureId ->
            order.estimCostInfo.featureInfoList.forEach { feature ->
                if (featureId != null && feature.idx == featureId.toInt()) {
                    if (!isFirst) sb.append(", ")
                    sb.append(feature.name)
                    isFirst = false
                }
            }
        }

        return sb.toString()
    }

    /**
     * The payment rule is: a contract name wins, then card payment, then cash. Card payment shows
     * the formatted card number only when the saved bind has a masked PAN, and otherwise shows the
     * generic card label. showOrder picks its icon by the same rule.
     */
    private fun buildPaymentText(order: ParamRespOrderInfo): String {
        val sb = StringBuilder()
        if (order.dogovorname != null) {
            sb.append(order.dogovorname)
        } else if (order.isWithcardpayment) {
            val cardInfo = findCardBind(order.bindingid)
            if (cardInfo != null && cardInfo.maskedPan != null) {
                sb.append(cardInfo.formattedPan())
            } else {
                sb.append(getString(R.string.payment_card))
            }
        } else {
            sb.append(getString(R.string.payment_cash))
        }
        return sb.toString()
    }

    /**
     * A preorder time is shown with a prefix in the date-time-year format. Without one, the
     * no-preorder text is used.
     */
    private fun buildTimeText(order: ParamRespOrderInfo): String {
        val formatter = orderManager.settings.formatters.dateTimeYearFormat
        return order.predvarTime?.let {
            getString(R.string.preorder_time_prefix) + formatter.format(it)
        } ?: getString(R.string.order_no_preorder)
    }

    private fun setupMapHeight(savedInstanceState: Bundle?) {
        // The map takes a quarter of the screen height, e.g. 2400 px gives 600 px. This is
        // applied each time the view is created.
        val height = resources.displayMetrics.heightPixels / 4
        // New FrameLayout params replace whatever the layout set on the map view, keeping full
        // width with the computed height.
        binding.mapView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, height
        )
    }

    // Keeps the scroll container from stealing map gestures
    private fun handleMapTouch(mapView: View, event: MotionEvent): Boolean {
        // On DOWN, the scroll container is told not to intercept, so drags on the map move the
        // map. On UP, interception is allowed again. Every branch returns false, so the map view
        // still gets and handles the event itself.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
                return false
            }
            MotionEvent.ACTION_UP -> {
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
                return false
            }
        }
        return false
    }

    private fun setProgressVisible(value: Boolean) {
        progressBar.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Clears row1 first, so calling this again does not duplicate rows. For three addresses, rows
     * 0 and 1 get bg and row 2 gets bgLast. Row 0 hides its top connector line and row 2 hides its
     * bottom one. A single address gets bg and hides both lines. An empty list leaves row1 empty.
     */
    private fun showAddresses(adrList: List<ParamAddressInfo>) {
        binding.row1.removeAllViews()
        val bg = ContextCompat.getDrawable(requireContext(), R.drawable.bg_address_row)
            ?: throw IllegalArgumentException("Required value was null.")
        // The one tinted drawable instance is set as the background of every row that is not last.
        bg.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(requireContext(), R.color.address_row_tint),
            BlendModeCompat.SRC_IN
        )
        val bgLast = ContextCompat.getDrawable(requireContext(), R.drawable.bg_address_row_last)

        for (i in 0 until adrList.size) {
            // Inflated without a parent and added to row1 by hand below.
            val view = AddressRowBinding.inflate(LayoutInflater.from(context), null, false)

            if (i == adrList.size - 1 && adrList.size != 1) {
                view.container.background = bgLast
            } else {
                view.container.background = bg
            }

            view.addressText.text = adrList[i].address

            if (i == 0) {
                view.topLine.visibility = View.INVISIBLE
            }
            if (i == adrList.size - 1) {
                view.bottomLine.visibility = View.INVISIBLE
            }
            binding.row1.addView(view.root)
        }
    }

    /**
     * Waits for the map asynchronously, then setupMap loads the style, and only then does
     * onMapLoaded draw. Drawing cannot start before the style is ready.
     */
    private fun showRoute(coords: List<ParamPoint>?) {
        binding.mapView.getMapAsync { map ->
            setupMap(map, coords)
        }
    }

    private fun setupMap(map: MapLibreMap, coords: List<ParamPoint>?) {
        map.setStyle(resources.getString(R.string.map_style_url)) { style ->
            onMapLoaded(map, coords, style)
        }
    }

    /**
     * Clears earlier drawings first. The route line and the approach line from the first track
     * point to the first address are drawn only when the track is non-empty. Addresses without
     * coordinates get no marker.
     */
    private fun onMapLoaded(map: MapLibreMap, coords: List<ParamPoint>?, style: Style) {
        map.clear()

        if (coords != null && coords.isNotEmpty()) {
            val path = coords.map { LatLng(it.lat, it.lon) }
            if (orderInfo.addressList.size > 0) {
                orderInfo.addressList.first().coord?.let { firstCoord ->
                    mapHelper?.drawApproachLine(coords.first().toPoint(), firstCoord.toPoint())
                }
            }

            mapHelper?.drawRoute(path)
        }

        // Markers: the first address, and the last one placed at the track's end when a track exists
        val markers = orderInfo.addressList.mapNotNull { adr ->
            val coord = adr.coord ?: return@mapNotNull null
            if (adr == orderInfo.addressList.first()) {
                coord.toPoint()
            } else if (adr == orderInfo.addressList.last()) {
                if (coords != null && coords.isNotEmpty()) {
                    coords.last().toPoint()
                } else {
                    coord.toPoint()
                }
            } else {
                null
            }
        }

        mapHelper?.showMarkers(markers)
        // Runs after showMarkers, so the camera is fitted to the markers just placed.
        mapHelper?.fitToMarkers()

        MapCameraUtils.disableMapOptions(map.uiSettings)
    }

    /**
     * Only TrackFetchTask results are handled here. Missing track data passes null, so the map
     * still loads and shows markers, but no route.
     */
    override fun onTaskFinished(taskId: Int, task: Runnable) {
        if (task is TrackFetchTask) {
            showRoute(task.trackData?.coords)
        }
        super.onTaskFinished(taskId, task)
    }

    /**
     * The render workaround runs before super while binding is still valid. After that, mapHelper
     * is dropped, pending handler callbacks are removed, and the job is cancelled, so menu
     * coroutines cannot touch views that are gone.
     */
    override fun onDestroyView() {
        MapCameraUtils.applyRenderWorkaround(binding.mapView)
        super.onDestroyView()
        mapHelper = null
        handler.removeCallbacksAndMessages(null)
        job.cancel()
    }

    /**
     * Fills every static row from the given order. setupMenu, however, reads the orderInfo field,
     * not this parameter.
     */
    fun showOrder(orderInfo: ParamRespOrderInfo) {
        setupMenu()

        showAddresses(orderInfo.addressList)

        binding.titleText.setFirstLine(orderManager.getStateName(orderInfo.state))
        binding.firstItem.visibility = View.VISIBLE

        binding.row2.setFirstLine(buildPaymentText(orderInfo))

        val descr = buildOrderDescription(orderInfo)
        // TextUtils.isEmpty also treats null as empty. The explicit empty string clears any second
        // line left from an earlier call.
        if (!TextUtils.isEmpty(descr)) {
            binding.row2.setSecondLine(descr)
        } else {
            binding.row2.setSecondLine("")
        }

        when {
            // The icon follows the same priority as buildPaymentText: contract, then card, then
            // cash.
            orderInfo.dogovorname != null -> {
                binding.row2.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_contract))
            }
            orderInfo.isWithcardpayment -> {
                binding.row2.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_card))
            }
            else -> {
                binding.row2.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_cash))
            }
        }

        binding.thirdItem.setFirstLine(buildTimeText(orderInfo))

        binding.secondItem.setFirstLine(orderInfo.estimCostInfo.optionname)
        binding.secondItem.setSecondLine(orderInfo.estimCostInfo.tariffname)

        val tripInfo: ParamTripInfo? = orderInfo.tripInfo
        // The cost is appended to the tariff line, prefixed with "= ", only when trip info exists.
        if (tripInfo != null) {
            binding.secondItem.setFirstLineAdd(
                "= " + getString(
                    R.string.trip_cost_format,
                    OrderManager.getInstance().settings.formatters.services.format(tripInfo.cost)
                )
            )
        }

        val features = buildFeaturesText(orderInfo)
        if (!TextUtils.isEmpty(features)) {
            binding.row4.visibility = View.VISIBLE
            binding.detailText.text = features
        } else {
            binding.row4.visibility = View.GONE
        }

        val autoInfo = formatAutoInfo(orderInfo)
        // The car block is hidden when the car idx is 0 or its formatted text is empty. The
        // transfer company footer can appear only inside a visible car block.
        if (orderInfo.autoinfo.idx == 0 || TextUtils.isEmpty(autoInfo)) {
            binding.row2Container.visibility = View.GONE
            binding.row6.visibility = View.GONE
        } else {
            binding.row2Container.visibility = View.VISIBLE
            binding.autoInfoText.text = autoInfo

            if (!TextUtils.isEmpty(orderInfo.autoinfo.transferCompanyDescrUser)) {
                binding.row6.visibility = View.VISIBLE
                binding.footerText.text = resources.getString(
                    R.string.transfer_company_format,
                    orderInfo.autoinfo.transferCompanyDescrUser
                )
            } else {
                binding.row6.visibility = View.GONE
            }
        }

        var comment = orderInfo.comment
        // formComment is used only when comment is null. An empty comment is not replaced, and it
        // hides row3.
        if (comment == null) comment = orderInfo.formComment

        if (!TextUtils.isEmpty(comment)) {
            binding.row3.visibility = View.VISIBLE
            binding.subtitleText.text = comment
        } else {
            binding.row3.visibility = View.GONE
        }
    }

    /**
     * The map view is created in onViewCreated and receives each of these lifecycle calls right
     * after the fragment's own.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * The order of steps matters: the job is created before anything can launch on scope, and the
     * map view is created before its listener and size are set. If the order cannot be restored,
     * this returns early after goBack was requested, leaving mapHelper null and the rows unfilled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        job = SupervisorJob()

        // Throws if the inflated view has no view with the progressBar id.
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!

        binding.header.tvBack.text = getString(R.string.trip_details_title)
        binding.header.llBack.setOnClickListenerWithDebounce {
            goBack()
        }

        // Null is passed, so the map view does not restore any state of its own.
        binding.mapView.onCreate(null)
        binding.mapView.setOnTouchListener { v, event -> handleMapTouch(v, event) }
        setupMapHeight(savedInstanceState)
        restoreOrderInfo(savedInstanceState)
        if (!::orderInfo.isInitialized) return

        mapHelper = MapWithMarkersHelper(binding.mapView)

        val order = orderInfo
        val nextButton: MaterialButton = binding.submitButton
        // Both labels lead to the same feedback screen for this order. Only the text depends on
        // whether feedback already exists.
        if (order.isHasFeedback) {
            nextButton.text = nextButton.resources.getString(R.string.feedback_view)
        } else {
            nextButton.text = nextButton.resources.getString(R.string.feedback_leave)
        }

        nextButton.setOnClickListenerWithDebounce {
            openFragment(frmFeedback.newInstance(order))
        }

        val fiscalCheckClick = binding.row5
        // The fiscal receipt row is shown only when the order has a URL, which opens through an
        // ACTION_VIEW intent.
        if (!TextUtils.isEmpty(order.fiscalUrl)) {
            fiscalCheckClick.visibility = View.VISIBLE
            fiscalCheckClick.setOnClickListenerWithDebounce {
                val uri = Uri.parse(order.fiscalUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                view.context.startActivity(intent)
            }
        } else {
            fiscalCheckClick.visibility = View.GONE
        }

        // The route is not drawn here; showOrder fills only the static rows.
        showOrder(orderInfo)
        // The track is requested after the static details are shown, and the route arrives later
        // through onTaskFinished.
        runTask(TrackFetchTask(orderInfo.refId))
    }

    companion object {
        /**
         * The order is stored as Jackson JSON under the key that restoreOrderInfo reads. If
         * serialising fails, the stack trace is printed and null is stored, so the screen closes
         * itself through goBack when it is created.
         */
        fun newInstance(orderInfo: ParamRespOrderInfo): frmTripHistoryRec {
            val args = Bundle().apply {
                var paramsJsonString: String? = null
                val mapper = ObjectMapper()
                try {
                    paramsJsonString = mapper.writeValueAsString(orderInfo)
                } catch (e: JsonProcessingException) {
                    e.printStackTrace()
                }
                putString("param_orderInfo", paramsJsonString)
            }

            val fragment = frmTripHistoryRec()
            fragment.arguments = args
            return fragment
        }
    }
}
