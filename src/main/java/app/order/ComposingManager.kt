package app.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.OrderManager
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo

/**
 * The draft order of the main form: the one being composed, or a new one to start from, and the
 * coupon that the draft carries.
 */
class ComposingManager(private val appManager: ApplicationManager) {

    private var draft: ComposingOrderData? = null
    private val chosenCoupon = MutableLiveData<ParamCouponInfo>()

    fun getData(): ComposingOrderData {
        val composing = appManager.getComposingOrderData()
        if (composing != null) return composing
        // A draft that became an order makes way for a new one.
        if (draft == null || appManager.getOrderInfo(draft!!.refid) != null) draft = ComposingOrderData()
        return draft!!
    }

    /**
     * Keeps the changed draft and announces the coupon it now carries.
     */
    fun save() {
        val data = getData()
        draft = data
        val config = OrderManager.getInstance().settings.currentConfig
        val coupon = config.couponList?.firstOrNull { it.idx == data.couponId }
        if (coupon != chosenCoupon.value) chosenCoupon.value = coupon
    }

    fun getChosenCoupon(): LiveData<ParamCouponInfo> = chosenCoupon
}
