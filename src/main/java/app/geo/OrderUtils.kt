/*
 * Extension helpers that load a server order response into a ComposingOrderData, pick alert
 * messages and coupons, convert chat messages, and adjust views and colors. applyOrderAddresses
 * resolves each order address in one of three ways: from address history, through the configured
 * address provider, or by a server fetch through the OrderManager singleton. It then writes the
 * addresses by position through fillAddressesFromLime or setAddressesFromMap. Only after that does
 * applyOrderInfo copy form data, the cost estimate, the selected features and the comment.
 */
package app.geo

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.res2.ColorIds
import core.OrderManager
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.BottomSheetOrderChat
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.LimeAddress
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoOrderInfo
import lime.taxi.taxiclient.webAPIv2.ParamReqAddressInfoList
import lime.taxi.taxiclient.webAPIv2.ParamReqShortAddressInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessageSingle
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessages
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderChatMessage
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress
import kotlin.math.roundToInt

fun ComposingOrderData.applyOrderInfo(orderInfo: ParamRespOrderInfo){
    //set params except addresses
    orderInfo.formData?.let { formData ->
        formData.data.forEach {
            // Merges into formDataList: response keys overwrite, and keys absent from the response
            // keep their old values.
            formDataList[it.key] = it.value
        }
    }
    // A null estimate leaves the current one untouched, while a present one is converted and
    // synced.
    orderInfo.estimCostInfo?.toCheckOrderInfo()?.also {
        setEstimCostInfoAndSync(it)
    }
    // Cleared even without an estimate, so a response lacking estimCostInfo ends with no selected
    // features.
    selectedFeatures.clear()

    // Keeps features whose idx is listed in choosedFeatures, e.g. choosedFeatures [2, 5] over
    // features with idx 1, 2 and 3 selects only idx 2.
    orderInfo.estimCostInfo
        ?.let { it.featureInfoList.filter { feature -> orderInfo.choosedFeatures.contains(feature.idx) } }
        ?.let{selectedFeatures.addAll(it)}

    comment = orderInfo.comment
}

/**
 * Returns the matching message with the greatest kind in its natural order, or null when messages
 * is null or none match; the next two functions apply the same rule to popup and reject-order
 * flags.
 */
fun ParamRespAlertMessages.findInformerMessage(): ParamRespAlertMessageSingle? {
    return messages?.filter { it.isInformer }?.sortedByDescending { it.kind }?.firstOrNull()
}
fun ParamRespAlertMessages.findPopupMessage(): ParamRespAlertMessageSingle? {
    return messages?.filter { it.isPopup }?.sortedByDescending { it.kind }?.firstOrNull()
}
fun ParamRespAlertMessages.findRejectOrderMessage(): ParamRespAlertMessageSingle? {
    return messages?.filter { it.isRejectOrderCreation }?.sortedByDescending { it.kind }?.firstOrNull()
}
fun ParamEstimCostInfoCheckOrder.getFormParamMap(): Map<*, *>? {
    // A missing key gives null, but a non-map value under "1" throws ClassCastException.
    return (formParams.get("1") as Map<*, *>?)
}
fun dpToPx(dp: Int, context: Context): Int {
    // Scales by display density and truncates, e.g. 10 dp at density 2.75 is 27.5 and returns 27.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}

fun View.show(): View{
    visibility = View.VISIBLE
    return this
}

fun View.hide(): View{
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
    return this
}

fun scaleColorAlpha(color: Int, factor: Float): Int {
    // Only alpha is scaled, e.g. alpha 200 with factor 0.5 becomes 100 while RGB stay as they are.
    val alpha = (Color.alpha(color) * factor).roundToInt()
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    return Color.argb(alpha, red, green, blue)
}

/**
 * Example: coupons ending day 1 with nominal 50, day 1 with 100 and day 3 with 300 yield the day-1
 * coupon with 100; an empty list yields null.
 */
fun List<ParamCouponInfo>.pickBestCoupon(): ParamCouponInfo? = this.filter { it.dateEnd != null }.groupBy { it.dateEnd.time }.minByOrNull { it.key }?.value?.maxByOrNull { it.nominal }
        ?: maxByOrNull { it.nominal } //pick the coupon ending soonest with the highest nominal, otherwise the one with the highest nominal

fun ParamRespAlertMessageSingle.alertKindToColor(): Int {
    return when (this.kind) {
        ParamRespAlertMessageSingle.Kind.CRITICAL -> ColorIds.colorCritical
        ParamRespAlertMessageSingle.Kind.WARNING -> ColorIds.colorWarning
        else -> ColorIds.colorDefault
    }
}

/**
 * Interpolates each RGB channel linearly and forces alpha to 255; ratio 0 gives fromColor and 1
 * gives toColor, e.g. red 100 to 200 at 0.25 gives 125, truncated toward zero.
 */
fun blendColors(fromColor: Int, toColor: Int, ratio: Float): Int {
    val a = 255
    val r = (Color.red(fromColor) + (Color.red(toColor) - Color.red(fromColor)) * ratio).toInt()
    val g = (Color.green(fromColor) + (Color.green(toColor) - Color.green(fromColor)) * ratio).toInt()
    val b = (Color.blue(fromColor) + (Color.blue(toColor) - Color.blue(fromColor)) * ratio).toInt()
    return Color.argb(a, r, g, b)
}

/**
 * Sets enabled and focusable on this view and, depth-first, on every descendant.
 */
fun View.setEnabledRecursive(enabled: Boolean) {
    val view = this
    view.isEnabled = enabled
    view.isFocusable = enabled
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            child.setEnabledRecursive(enabled)
        }
    }
}

// Margins are given in dp; null leaves a margin unchanged
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // Views whose layoutParams carry no margins are left unchanged and no layout is requested.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { params.leftMargin = dpToPx(it, context) }
        top?.let { params.topMargin = dpToPx(it, context) }
        right?.let { params.rightMargin = dpToPx(it, context) }
        bottom?.let { params.bottomMargin = dpToPx(it, context) }
        requestLayout()
    }
}

val View.isVisible
    get() = visibility == View.VISIBLE

fun View.setVisibilityByFlag(visible: Boolean?): View {
    // Null counts as false and hides the view.
    if (visible == true) {
        show()
    } else {
        hide()
    }
    return this
}

fun ParamRespOrderChatMessage.toChatMessage() =
    when (this.type) {
        1 -> BottomSheetOrderChat.ChatMessage.OutgoingChatMessage(id, text, date)
        2 -> BottomSheetOrderChat.ChatMessage.IncomingChatMessage(id, text, date)
        3 -> BottomSheetOrderChat.ChatMessage.OrderStatus(id, text, date)
        else -> null
    }

/**
 * Returns false only when a server fetch was needed and returned null, and then neither addresses
 * nor other order fields are applied.
 */
fun ComposingOrderData.applyOrderAddresses(orderInfo: ParamRespOrderInfo): Boolean{
    val adrMap = HashMap<Int, Address>()
    val retrieveShortAddressesList = mutableListOf<ParamReqShortAddressInfo>()
    val orderManager = OrderManager.getInstance()
    // Find direct addresses
    addresses@ for (adrInfo in orderInfo.addressList) {
        // Lime addresses found in history by idx go into the map; the rest are queued for the
        // server and get no map entry, leaving gaps in its positions.
        if (adrInfo.serAddress is SerializedLimeAddress) {
            // Reuse a matching address from history when there is one
            for (rec in AddressHistoryProvider.getInstance().addressList) {
                if (rec.address is LimeAddress) {
                    if ((adrInfo.serAddress as SerializedLimeAddress).idx == (rec.address as LimeAddress).addressInfo.idx) {
                        adrMap[orderInfo.addressList.indexOf(adrInfo)] = rec.address
                        continue@addresses
                    }
                }
            }
            val addressToRetrieve = ParamReqShortAddressInfo((adrInfo.serAddress as SerializedLimeAddress).idx, adrInfo.serAddress.type)
            retrieveShortAddressesList.add(addressToRetrieve)
        } else {
            // Non-lime addresses are deserialized by the settings' address provider and stored
            // under their position in the order.
            val mIdx = orderInfo.addressList.indexOf(adrInfo)
            val adr = orderManager.getSettings().getAddressProvider().fromSerialized(adrInfo.serAddress)
            adrMap[mIdx] = adr
        }
    }
    // Request addresses from server if needed
    if (retrieveShortAddressesList.size > 0) {
        val authRec = orderManager.getSettings().getAuthRec()
        val paramReq = ParamReqAddressInfoList()
        paramReq.setAuthRec(authRec)
        paramReq.getAddressInfoList().addAll(retrieveShortAddressesList)
        orderManager.fetchAddressInfo(paramReq)?.let {
            // The comment is taken only from the first order address, and only when that address
            // is a lime address.
            val authRecResp = orderInfo.addressList.first()
            var comment: String? = null
            if (authRecResp.serAddress is SerializedLimeAddress) {
                comment = (authRecResp.serAddress as SerializedLimeAddress).getComment()
            }
            fillAddressesFromLime(it.getAdrlist(), adrMap, comment)
        }?:return false
    } else setAddressesFromMap(adrMap)

    // Other order fields are applied only after the addresses have been set.
    applyOrderInfo(orderInfo)
    return true
}

/**
 * Rebuilds the list with one position per fetched or mapped address; each position takes its map
 * entry if present, otherwise the next fetched address, e.g. map {1: X} with fetched A and B gives
 * A, X, B. adrList must have at least as many entries as unmapped positions.
 */
fun ComposingOrderData.fillAddressesFromLime(adrList: List<ParamRespAddressInfo>, mapNotLimeAddress: HashMap<Int, Address>, comment : String?){
    cleanAddresses()
    var limeIdx = 0
    for (i in 0 .. adrList.size + mapNotLimeAddress.size - 1){
        // Idents are 1-based, so position i uses ident i + 1.
        val mIdent = getNthIdent( i + 1 )

        // Adds one slot whenever position i lies past the current end of addressList.
        if (i > addressList.size - 1){addAddress()}
        val notLimeAdr = mapNotLimeAddress[i]
        if (notLimeAdr != null){setAddressByIdent(notLimeAdr, mIdent)} else{
            val adr = adrList[limeIdx]
            // Only position 0 receives the comment, and only when it is filled from fetched data.
            setAddressByIdent(LimeAddress.create(adr, if (i == 0) comment else null), mIdent)
            limeIdx++
        }
    }
}

/**
 * Writes entries to consecutive positions in the map's iteration order, using the keys only for
 * ordering, not as positions.
 */
fun ComposingOrderData.setAddressesFromMap(adrMap: Map<Int, Address>){
    cleanAddresses()
    adrMap.toList().forEach {
        if (adrMap.toList().indexOf(it) > addressList.size - 1){addAddress()}
        val mIdent = getNthIdent(adrMap.toList().indexOf(it) + 1)
        setAddressByIdent(it.second, mIdent)
    }
}



/**
 * Copies the estimate fields into check-order form, filling the remaining slots with false, null
 * and an empty map.
 */
private fun ParamEstimCostInfoOrderInfo.toCheckOrderInfo() = ParamEstimCostInfoCheckOrder(
        this.optionid, this.optionname, this.optiondescruser, this.descrUserAttention,
        tariffname, icon, cost, costWithDiscount, costStub, isFixedCost,
        false, null, featureInfoList, formId, mapOf()
)
