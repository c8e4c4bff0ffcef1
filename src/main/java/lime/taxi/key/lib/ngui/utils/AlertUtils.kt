/*
 * Builds the app's alert dialogs. Every builder except showAlertDialog resolves its strings
 * through the application instance and ends in createDialog, which returns a DialogFragmentInfo
 * that is not yet shown. showAlertDialog shows a plain AlertDialog at once and first reports its
 * message to analytics.
 */
package lime.taxi.key.lib.ngui.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import core.OrderManager
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.ClientApplication
import app.res2.StringIds

object AlertUtils {
    @JvmStatic
    fun createAlertWithTitle(title: String?, message: CharSequence?): DialogFragment {
        // A null or empty title falls back to the default title string.
        return createDialog(
            if (TextUtils.isEmpty(title)) {
                ClientApplication.getInstance().getString(StringIds.stringDefaultTitle)
            } else {
                title
            },
            message,
            null,
            null
        )
    }

    @JvmStatic
    fun createDialog(
        title: String?,
        message: CharSequence?,
        positiveBtn: DialogBtnData?,
        negativeBtn: DialogBtnData?
    ): DialogFragment {
        val result = DialogFragmentInfo()
        // Only texts go into the arguments bundle, under the keys DialogFragmentInfo reads back. A
        // button with no data stores a null name, so that dialog gets the OK positive button and
        // no negative one.
        result.arguments = Bundle().also {
            it.putString("title", title)
            it.putCharSequence("message", message)
            it.putString("positive_btn_name", positiveBtn?.name)
            it.putString("negative_btn_name", negativeBtn?.name)
        }
        // The actions and colours cannot be stored in the bundle, so they are handed to the
        // fragment directly.
        result.setPositiveButton(positiveBtn)
        result.setNegativeButton(negativeBtn)
        return result
    }

    @JvmStatic
    fun createAlertById(messageResId: Int): DialogFragment {
        return createAlert(ClientApplication.getInstance().getString(messageResId))
    }

    @JvmStatic
    fun createDialogFromResIds(
        titleResId: Int,
        messageResId: Int,
        positiveBtn: DialogBtnData?,
        negativeBtn: DialogBtnData?
    ): DialogFragment {
        val ctx = ClientApplication.getInstance()
        val title = ctx.getString(titleResId)
        val message = ctx.getString(messageResId)
        return createDialog(title, message, positiveBtn, negativeBtn)
    }

    @JvmStatic
    fun showAlertDialog(
        ctx: Context?,
        title: String?,
        message: String?,
        onDismissListener: DialogInterface.OnDismissListener?
    ): AlertDialog {
        // A null message or a null context throws here, before any dialog is shown.
        OrderManager.getInstance().analytics.errorUser(message!!)
        return AlertDialog.Builder(ctx!!)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(StringIds.stringOk, null)
            .setOnDismissListener(onDismissListener)
            .show()
    }

    @JvmStatic
    fun createAlert(message: String?): DialogFragment {
        return createAlertWithTitle(null, message)
    }

    fun showCostDialog(
        orderData: ComposingOrderData,
        cost: String?,
        action: () -> Unit
    ): DialogFragment {
        // Runs each time the cost dialog is requested, before it is built.
        orderData.cleanLastTimeIncrCost()
        val ctx = ClientApplication.getInstance()
        // The cost is put into the message through String.format. Only accept runs the action.
        // Decline has no action, so clicking it just closes the dialog.
        return createDialog(
            ctx.getString(StringIds.stringCostTitle),
            String.format(ctx.getString(StringIds.stringCostMessage), cost),
            DialogBtnData(
                ctx.getString(StringIds.stringCostAccept),
                action = action
            ),
            DialogBtnData(
                ctx.getString(StringIds.stringCostDecline)
            )
        )
    }
}
