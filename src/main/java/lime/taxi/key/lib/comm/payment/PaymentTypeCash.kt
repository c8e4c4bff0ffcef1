package lime.taxi.key.lib.comm.payment

// простое описание типа оплаты
// еще нусно указать разрешено ли оплачивать по бонусной программе или нет
// и указать id выбранного купона
class PaymentTypeCash(
    val withBouns:Boolean,
    val couponId:Int?
):PaymentType() {
    /**
     * Equal only to another cash payment with the same bonus flag and coupon id, null matching
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        if(other is PaymentTypeCash){
            if(withBouns==other.withBouns){
                if(couponId!=null && couponId.equals(other.couponId) ||
                   couponId==null && other.couponId==null
                ){
                    return true
                }
            }
        }
        return false
    }
}
