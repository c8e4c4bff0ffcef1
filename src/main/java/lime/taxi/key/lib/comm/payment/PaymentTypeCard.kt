/*
 * Card payment type whose equality depends on the bonus flag, the coupon id and the bound card's
 * bindingId.
 */
package lime.taxi.key.lib.comm.payment

import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo

class PaymentTypeCard(
    val withBouns:Boolean = false,
    val couponId:Int? = null,
    cardBindInfo:ParamCardBindInfo? = null
):PaymentType() {
    val cardBindInfo:ParamCardBindInfo? = cardBindInfo

    // карты сравниваются по bindingId
    override fun equals(other: Any?): Boolean {
        if (other is PaymentTypeCard) {
            if (withBouns == other.withBouns) {
                // Coupons match when both ids are equal or both are null.
                if (couponId!=null && couponId.equals(other.couponId) ||
                    couponId==null && other.couponId==null
                ) {
                    // Through the safe calls a missing cardBindInfo compares as a null bindingId,
                    // so two absent bindings count as equal.
                    if (cardBindInfo?.bindingId.equals(other.cardBindInfo?.bindingId) ||
                        (cardBindInfo == null && other.cardBindInfo == null)) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
