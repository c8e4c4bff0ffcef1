package lime.taxi.key.lib.ngui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.res2.StringIds
import core.OrderManager
import lime.taxi.key.lib.comm.payment.PaymentTypeCard
import lime.taxi.key.lib.comm.payment.PaymentTypeCash

/**
 * Offers to pay the order being composed with the client's bonus; yes keeps the chosen card or
 * cash and coupon and adds the bonus.
 */
object frmUseBonusDialog {

    /**
     * The offer is made only where the server runs the bonus programme.
     */
    @JvmStatic
    fun shouldShow(): Boolean = OrderManager.getInstance().settings.currentConfig.isBonusEnabled

    @JvmStatic
    fun show(activity: Activity): AlertDialog {
        val data = OrderManager.getInstance().appManager.getComposingOrderData()
        val bonusInfo = data?.estimCostInfo?.bonusInfo
        return AlertDialog.Builder(activity)
            .setTitle(activity.getString(StringIds.bonusBalance, bonusInfo?.bonusAccInfo ?: ""))
            .setMessage(bonusInfo?.bonusPayInfo ?: "")
            .setPositiveButton(StringIds.ok) { _, _ ->
                data?.setPaymentType(
                    if (data.card != null) PaymentTypeCard(true, data.couponId, data.card)
                    else PaymentTypeCash(true, data.couponId)
                )
            }
            .setNegativeButton(StringIds.dialogNo, null)
            .show()
    }
}
