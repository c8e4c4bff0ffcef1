/*
 * Shows the user's past taxi orders as a scrolling list in which each row carries a small map with
 * the order's recorded track, its addresses, date, cost and state. In feedback mode the list gains
 * a header row, and tapping a row opens feedback instead of the trip record. The fragment loads
 * the history on a background dispatcher and hands a copied list to the adapter. Each map row then
 * fetches its own track on a plain thread and passes the result to a main-thread handler, which
 * loads the map style and draws the route and markers. The adapter drives the MapView lifecycle by
 * hand, and the fragment ties its coroutines to a job it cancels when the view goes away.
 */
package lime.taxi.key.lib.ngui

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import core.OrderManager

import app.geo.MapCameraUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lime.taxi.key.lib.databinding.FrmtriphistoryBinding
import app.binding.MapBottomSheetBinding
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.key.lib.ngui.utils.MapWithMarkersHelper
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.key.lib.ngui.utils.toPoint
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Point

import app.res2.AttrIds
import app.res2.ColorIds
import app.res2.StringIds
import app.res2.ViewIds

class frmTripHistory: AbstractBaseFragmentKt<FrmtriphistoryBinding>(FrmtriphistoryBinding::inflate) {

    /**
     * Pairs an order with its fetched track. A null track means the fetch failed after all
     * retries, and the map then shows address markers only.
     */
    private inner class OrderInfoWithTrack(val orderInfo: ParamRespOrderInfo, val track: List<ParamPoint>?)

    inner class TripListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

        private var mapViewType: Int = 0
        private val headerViewType: Int = 1
        private var orderList = ArrayList<ParamRespOrderInfo>()
        private val holders: MutableList<MapHolder> = mutableListOf()

        /**
         * Clears the map first so that a recycled row does not keep the previous order's drawing.
         * The route is drawn only when the track has points, and then an approach line joins the
         * first track point to the pickup coordinate if the first address has one.
         */
        private fun drawTrackOnMap(map: MapLibreMap, track: OrderInfoWithTrack, mapHlp: MapWithMarkersHelper, loadedStyle: Style) {
            map.clear()
            val info = track.orderInfo
            val trackList = track.track
            if (trackList != null && trackList.isNotEmpty()) {

                val list = ArrayList<LatLng>()
                trackList.forEach {
                    list.add(LatLng(it.lat, it.lon))
                }

                if (info.addressList.isNotEmpty()) {
                    val firstTrackPoint = trackList.first()
                    info.addressList.first().coord?.let { pickup ->
                        mapHlp.drawApproachLine(firstTrackPoint.toPoint(), pickup.toPoint())
                    }
                }
                mapHlp.drawRoute(list)
            }
            // At most two markers are placed: one at the first address, and one at the end. The
            // end marker sits on the last track point when a track exists, otherwise on the last
            // address's coordinate. Middle stops get no marker, and with a single address only the
            // first branch runs.
            val markers = ArrayList<Point>()
            info.addressList.forEach {
                val coord = it.coord
                if (coord != null) {
                    if (it == info.addressList.first())
                        markers.add(coord.toPoint())
                    else if (it == info.addressList.last()) {
                        if (trackList != null && trackList.isNotEmpty())
                            markers.add(trackList.last().toPoint())
                        else
                            markers.add(coord.toPoint())
                    }
                }
            }
            mapHlp.showMarkers(markers)
            mapHlp.fitToMarkers()
            val smap = map.uiSettings
            MapCameraUtils.disableMapOptions(smap)
        }

        /**
         * Waits for the map asynchronously, then sets the style. Drawing happens only inside the
         * style-loaded callback, so the helper always draws onto a loaded style.
         */
        private fun loadMapStyle(mapView: MapView, mapHlp: MapWithMarkersHelper, orderInfoWithTrack: OrderInfoWithTrack, style: String) {
            mapView.getMapAsync { map ->
                applyMapStyle(style, orderInfoWithTrack, mapHlp, map)
            }
        }

        private fun applyMapStyle(style: String, orderInfoWithTrack: OrderInfoWithTrack, mapHlp: MapWithMarkersHelper, map: MapLibreMap) {
            map.setStyle(style) { loadedStyle: Style ->
                drawTrackOnMap(map, orderInfoWithTrack, mapHlp, loadedStyle)
            }
        }

        /**
         * Feedback mode adds one header row in front of the orders, so 5 orders give 6 items.
         */
        override fun getItemCount(): Int {
            return orderList.size + if (modeFeedback) 1 else 0
        }

        /**
         * The header exists only in feedback mode and is always at position 0.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0 && modeFeedback)
                headerViewType
            else
                mapViewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MapHolder) {
                // Removes the header offset. In feedback mode, position 3 maps to order index 2;
                // otherwise positions match indexes.
                val tpos = position - if (modeFeedback) 1 else 0
                var isHaveDialog = false
                val info = orderList[tpos]

                if (info.isHasFeedback) {
                    isHaveDialog = info.refId == orderList[tpos]?.refId
                }
                holder.bind(orderList[tpos], requireContext().resources.getString(StringIds.mapStyle) ,isHaveDialog)
            }
        }

        /**
         * Takes the list by reference and redraws every row. updateList passes a fresh copy, so
         * the caller's list is not shared.
         */
        fun setOrders(list: ArrayList<ParamRespOrderInfo>) {
            orderList = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == mapViewType){
                val mapBinding = MapBottomSheetBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
                val mapHolder = MapHolder(mapBinding)
                // Every created holder is kept so resumeMaps and pauseMaps reach off-screen maps
                // too. The list is emptied when resumeMaps destroys the maps.
                holders.add(mapHolder)
                mapHolder
            }else {
                TextHolder(LayoutInflater.from(parent.context).inflate(AttrIds.tripHistoryHeader, parent, false))
            }
        }

        /**
         * Pauses, stops and destroys every MapView created so far, then forgets the holders. It
         * runs from both onDestroyView and onDestroy; the second call finds only holders created
         * since the first.
         */
        fun resumeMaps() {
            holders.forEach { holder ->
                holder.binding.mapView.let {
                    it.onPause()
                    it.onStop()
                    it.onDestroy()
                }
            }
            holders.clear()
        }

        /**
         * Maps are started and resumed only while their row is on screen, matching the pause and
         * stop in onViewDetachedFromWindow.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder is MapHolder) {
                holder.binding.mapView.let {
                    it.onStart()
                    it.onResume()
                }
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder is MapHolder) {
                holder.binding.mapView.let {
                    it.onPause()
                    it.onStop()
                }
            }
        }

        /**
         * Forwards a low-memory signal to every kept map, whether or not it is on screen.
         */
        fun pauseMaps() {
            holders.forEach { holder ->
                    holder.binding.mapView.onLowMemory()
            }
        }

        inner class MapHolder(val binding: MapBottomSheetBinding): RecyclerView.ViewHolder(binding.root) {
            /**
             * Rebuilt on every bind so that it wraps this holder's MapView for the current order.
             */
            lateinit var mapHelper: MapWithMarkersHelper
            /**
             * Shared by every fetch thread started for the current order, and reset by bind. With
             * maxRetries 3, one order gets at most four attempts.
             */
            var retryCount = 0
            val maxRetries = 3
            private var currentOrder: ParamRespOrderInfo? = null
            lateinit var style: String

            /**
             * Bound to the main looper, so map calls made from fetch results always run on the UI
             * thread.
             */
            private var handler: Handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    val data = msg.obj as OrderInfoWithTrack
                    // Identity check against the order bound last. When a recycled row has been
                    // rebound, a late result for the old order is dropped instead of being drawn
                    // on the new one.
                    if (data.orderInfo !== currentOrder) return
                    loadMapStyle(binding.mapView, mapHelper, data, style) // Load the style
                }
            }

            init {
                // The MapView gets onCreate here once, with no saved state. Start, resume, pause,
                // stop and destroy come from the adapter.
                binding.mapView.onCreate(null)
                val displayMetrics = resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                // The map takes a quarter of the screen height, so a 2400 px tall screen gives a
                // 600 px map.
                val mapHeight = (screenHeight / 4)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mapHeight)
                binding.mapView.layoutParams = params
            }

            /**
             * Runs the network call off the main thread. On an exception it counts the failure and
             * starts a new thread for the next attempt. Once the count passes maxRetries, it sends
             * a null track so the map still shows markers.
             */
            private fun loadTrackData(orderInfo: ParamRespOrderInfo) {
                Thread {
                    try {
                        val res = OrderManager.getInstance().getTrackData(orderInfo.refId, null)
                        if (res != null) {
                            sendTrackToHandler(OrderInfoWithTrack(orderInfo, res.coords))
                            return@Thread
                        }
                    } catch (e: java.lang.Exception) {
                        retryCount++
                        if (retryCount <= maxRetries) {
                            loadTrackData(orderInfo)
                        } else {
                            sendTrackToHandler(OrderInfoWithTrack(orderInfo, null))
                        }
                    }
                }.start()
            }

            /**
             * Posts the pair to the handler, which delivers it on the main thread to
             * handleMessage.
             */
            private fun sendTrackToHandler(orderInfo: OrderInfoWithTrack) {
                val msg = Message()
                msg.obj = orderInfo
                handler.sendMessage(msg)
            }

            /**
             * Binding resets everything per order: the options menu, click targets, texts and the
             * map request.
             */
            fun bind(orderInfo: ParamRespOrderInfo, style: String, isHaveDialog: Boolean) {
                mapHelper = MapWithMarkersHelper(binding.mapView)

                if (orderInfo.isCompleted) {
                    binding.llOption.visibility = View.VISIBLE
                    // The options menu, offered only for completed orders, lets the user repeat or
                    // delete the order. Both actions run in the fragment's job-bound scope with
                    // the progress bar shown.
                    binding.llOption.setOnClickListenerWithDebounce {
                        val popupMenu = MenuBuilder(requireActivity())
                        popupMenu
                            .add(getString(StringIds.repeatOrder))
                            .setOnMenuItemClickListener {
                                getCoroutineScope().launch {
                                    try {
                                        setProgressVisible(true)
                                        // The repeat call runs on the IO dispatcher. A false
                                        // result shows an alert; an exception hides only the
                                        // progress bar.
                                        val res = withContext(Dispatchers.IO) {
                                            orderManager.repeatOrder(orderInfo)
                                        }
                                        if (!res) {
                                            AlertUtils.createAlert(getString(StringIds.repeatOrderFailed)).show(childFragmentManager, null)
                                        }
                                    } catch (e: java.lang.Exception) {
                                        // The alert is skipped.
                                    } finally {
                                        setProgressVisible(false)
                                    }
                                }
                                true
                            }
                        popupMenu
                            .add(getString(StringIds.deleteOrder))
                            .setOnMenuItemClickListener {
                                getCoroutineScope().launch {
                                    try {
                                        setProgressVisible(true)
                                        // After a delete, the whole history is fetched again, so
                                        // the removed order disappears through updateList.
                                        withContext(Dispatchers.IO) {
                                            orderManager.deleteOrder(orderInfo.refId)
                                        }
                                        loadOrdersHistory()
                                    } finally {
                                        setProgressVisible(false)
                                    }
                                }
                                true
                            }
                        val menu = MenuPopupHelper(requireActivity(), popupMenu, binding.llOption)
                        menu.setGravity(Gravity.END)
                        menu.show()
                    }
                } else {
                    binding.llOption.visibility = View.GONE
                }


                // Style and currentOrder must be stored before loadTrackData starts, because the
                // handler reads both when the result arrives.
                this.style = style
                currentOrder = orderInfo
                retryCount = 0
                loadTrackData(orderInfo)

                binding.llTripHistoryItem.setOnClickListenerWithDebounce {
                    if (modeFeedback) {
                        showFeedback(orderInfo)
                    } else {
                        showTripRecord(orderInfo)
                    }
                }

                if (isHaveDialog) {
                    binding.llHaveDialog.visibility = View.VISIBLE
                    binding.llHaveDialog.setOnClickListenerWithDebounce {
                        showFeedback(orderInfo)
                    }
                } else {
                    binding.llHaveDialog.visibility = View.GONE
                }
                // The title is the end time, followed by the formatted cost when trip info exists.
                val title = StringBuilder()
                title.append(orderManager.settings.formatters.dateFormat.format(orderInfo.endtime))
                orderInfo.tripInfo?.let { ti ->
                    title.append(", ")
                    title.append(getString(StringIds.tripCost, orderManager.settings.formatters.services.format(ti.cost)))
                }
                binding.titleText.text = title
                binding.subtitleText.text = orderManager.getStateName(orderInfo.state)
                val trip = StringBuilder()
                // Joins the addresses with arrows and no trailing arrow, so A, B and C give "A → B
                // → C".
                for (i in 0 until orderInfo.addressList.size) {
                    val address = orderInfo.addressList[i]
                    trip.append(address.address + if (i != orderInfo.addressList.size - 1) " → " else "")
                }
                binding.header.ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), ColorIds.iconTint), PorterDuff.Mode.SRC_IN)
                binding.header.tvAddress.maxLines = 6
                binding.header.tvAddress.text = trip
            }
        }

        inner class TextHolder(private val view: View): RecyclerView.ViewHolder(view)
    }
    /**
     * Read from the arguments in onCreateView, before onViewCreated uses it for the title and the
     * adapter counts rows.
     */
    private var modeFeedback = false

    private lateinit var progressBar: ProgressBar

    private val adapter = TripListAdapter()

    companion object {
        // Stores the mode under the same key that onCreateView reads.
        fun newInstance(modeFeedback: Boolean): frmTripHistory {
            val bundle = Bundle()
            bundle.putBoolean("param_mode_feedback", modeFeedback)
            val fragment = frmTripHistory()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    fun getTitle(): String {
        return if (modeFeedback)
            this.getString(StringIds.titleFeedback)
        else
            this.getString(StringIds.titleTripHistory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        modeFeedback = requireArguments().getBoolean("param_mode_feedback", false)
        return view
    }

    /**
     * Runs resumeMaps again in case map holders remain when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.resumeMaps()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.resumeMaps()
        // Cancelling the job cancels every coroutine launched through getCoroutineScope, including
        // pending history loads and menu actions.
        job.cancel()
    }

    private lateinit var job: Job

    /**
     * Builds a new scope on each call, but each scope shares the same job, so one cancel stops
     * them all. The job must already be set by onViewCreated.
     */
    private fun getCoroutineScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.Main + job)
    }

    /**
     * The history is fetched on the IO dispatcher. A null response or a null list reaches
     * updateList as null and shows the empty text. The progress bar is hidden in finally, even
     * when the call throws.
     */
    private fun loadOrdersHistory() {
        getCoroutineScope().launch {
            try {
                setProgressVisible(true)
                val list = withContext(Dispatchers.IO) {
                    orderManager.getOrderHistory()?.orderInfoList
                }
                updateList(list)
            } finally {
                setProgressVisible(false)
            }
        }
    }

    private fun setProgressVisible(value: Boolean) {
        progressBar.visibility = if (value)
            View.VISIBLE
        else
            View.GONE
    }

    private fun showFeedback(orderInfo: ParamRespOrderInfo) {
        openFragment(frmFeedback.newInstance(orderInfo))
    }

    private fun showTripRecord(orderInfo: ParamRespOrderInfo) {
        openFragment(frmTripHistoryRec.newInstance(orderInfo))
    }

    /**
     * Null and empty lists are treated alike. The list is copied before it is handed to the
     * adapter.
     */
    private fun updateList(orderInfoList: List<ParamRespOrderInfo>?) {
        if (orderInfoList.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        }  else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
            adapter.setOrders(ArrayList(orderInfoList))
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh job each time the view is created, since the previous one was cancelled in onDestroyView.
        job = SupervisorJob()
        // The progress bar must be found before loadOrdersHistory runs, because setProgressVisible
        // uses it.
        progressBar = view.findViewById<ProgressBar>(ViewIds.progressBar)!!

        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.layoutManager = layoutManager
        binding.header.tvTitle.text = getTitle()
        val backBtn: LinearLayout = binding.header.llBack
        backBtn.setOnClickListenerWithDebounce {
            goBack()
        }
        // Starts the first load only after the adapter, layout manager and header are set up.
        loadOrdersHistory()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        adapter.pauseMaps()
    }

}
