package app.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state.AlternateOptionSession
import java.util.concurrent.CopyOnWriteArrayList
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo

/**
 * The app state of a registered user: the order being composed and the user's orders the server
 * knows, kept by refId (and in Settings, so that they survive a restart).
 */
class OrderStore(context: ApplicationManager) : AppState(context) {

    /**
     * What the composing screens work on.
     */
    class OrderData {
        var composingOrderData: ComposingOrderData? = null
        /** The estimate of the option the composed order has. */
        val estimCostInfo: ParamEstimCostInfoCheckOrder? get() = composingOrderData?.estimCostInfo
    }

    val orderData = OrderData()

    /**
     * The user's orders by refId, in the order they became known.
     */
    val orders = LinkedHashMap<String, ParamRespOrderInfo>()

    /**
     * The order shown: the composing one or one of [orders].
     */
    var orderRefId: String = ""
        private set

    private val listeners = CopyOnWriteArrayList<RegisterListener>()

    /**
     * The session of each known order that the screens act through, made on first use.
     */
    private val sessions = HashMap<String, AlternateOptionSession>()

    /**
     * The user asked for a new order from the drawer.
     */
    var newOrderRequested = false

    /**
     * Tells the screens that composing started again.
     */
    private val recreateEvent = MutableLiveData<ComposingOrderData?>()

    fun getRecreateEvent(): LiveData<ComposingOrderData?> = recreateEvent

    /**
     * Registration is done: the user's orders start from nothing.
     */
    fun proceed() {
        orders.clear()
        enterState()
    }

    /**
     * A registered user starts the app again: the saved orders come back.
     */
    fun resume() {
        orders.clear()
        orders.putAll(services.settings.readLastSavedOrdersData().value)
        enterState()
    }

    fun addListener(listener: RegisterListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: RegisterListener) {
        listeners.remove(listener)
    }

    fun getOrderInfo(refId: String): ParamRespOrderInfo? {
        return orders[refId]
    }

    /**
     * The session of a known order; null for an order this store does not hold.
     */
    fun findSession(refId: String): AlternateOptionSession? {
        val info = orders[refId] ?: return null
        val session = sessions.getOrPut(refId) { AlternateOptionSession(refId, info) }
        session.order = info
        return session
    }

    /**
     * Keeps the server's latest info of an order and tells the listeners.
     */
    fun updateOrder(info: ParamRespOrderInfo) {
        orders[info.refId] = info
        // The composed order the server now knows is composed no more.
        if (orderData.composingOrderData?.refid == info.refId) reset()
        services.settings.saveLastOrdersData(listOf(info))
        for (l in listeners) {
            l.onFlagChanged(info.refId, false)
        }
    }

    /**
     * Starts composing the given draft; null composes the current draft again. The draft is then
     * the order shown.
     */
    fun startComposing(data: ComposingOrderData?) {
        if (data != null) {
            orderData.composingOrderData = data
        }
        recreateEvent.value = orderData.composingOrderData
        orderData.composingOrderData?.let { showOrder(it.refid) }
    }

    /**
     * The order being composed is dropped.
     */
    fun reset() {
        orderData.composingOrderData = null
    }

    fun setRefId(refId: String) {
        orderRefId = refId
    }

    /**
     * Makes the order the one shown and tells the listeners.
     */
    fun showOrder(refId: String) {
        setRefId(refId)
        for (l in listeners) {
            l.onFlagChanged(refId, true)
        }
    }

    fun isComposing(): Boolean {
        return orderData.composingOrderData != null
    }

    fun isCurrentOrder(refId: String?): Boolean {
        return refId == orderRefId
    }

    fun getDefaultOrderRefId(): String {
        return orderRefId
    }

    /**
     * The orders not yet finished, oldest first.
     */
    fun getActiveOrders(): List<ActiveOrderInfo> {
        return orders.values
            .filter { !ParamRespOrderInfo.terminalStatesList.contains(it.state) }
            .map { ActiveOrderInfo(it.refId, it.state, it.comment ?: "", it.createtime, it.refId == orderRefId) }
    }
}
