/*
 * Runs map-based screens whose map, buttons and bottom container belong to the host activity, and
 * keeps the user agreement in step with the stored settings. onViewCreated copies the host views
 * into the fields, shows the bottom container, and only then lets the flow controller see the
 * fragment; onDestroyView hides those host views again. checkUserAgreement either sends a stored
 * but unsent agreement version through UpdateUserPrefsTask or shows the agreement dialog.
 * onTaskFinished marks the version as sent after success, and the dialog buttons either store the
 * current version or leave the screen.
 */
package lime.taxi.key.lib.ngui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding

import lime.taxi.key.lib.comm.ClientAgreeLicense
import lime.taxi.taxiclient.webAPIv2.ParamReqUpdateUserPrefs
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig

import org.maplibre.android.maps.MapView

import app.res2.ColorIds
import app.res2.StringIds

import task.UpdateUserPrefsTask

/**
 * The host must implement IMapHolder or onViewCreated throws. IActionBarHolder is optional, and
 * actionBarHolder stays null without it.
 */
abstract class AbstractBaseMapFragment<BINDING: ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
): AbstractBaseComposingFragment<BINDING>(bindingInflater) {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException, as do
     * the lateinit views below.
     */
    lateinit var mapHolder: IMapHolder
    var actionBarHolder: IActionBarHolder? = null
        private set

    lateinit var mapView: MapView
    lateinit var ivCurrent: ImageView
    lateinit var flMap: FrameLayout
    /**
     * Kept so a second call cannot stack dialogs and so onDestroyView can dismiss it.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Stores the current config's agreement version with the first flag false, so the next
     * checkUserAgreement sends it. It then posts CurrentConfigChangedEvent.
     */
    private fun disagreeLicense() {
        val settings = orderManager.getSettings()
        val cLic = settings.currentConfig
        val clientAgreeLicense = ClientAgreeLicense(false, cLic.userAgreementVer)
        settings.clientAgreedLicense = clientAgreeLicense
        events.EventBusHolder.getInstance().post(lime.taxi.key.lib.dao.Settings.CurrentConfigChangedEvent())
    }

    private fun showUserAgreement(config: ParamRespConfig) {
        // An open dialog makes repeat calls no-ops; a dismissed one is replaced.
        if (alertDialog != null && alertDialog!!.isShowing) return

        val userAgreementTextHtml = config.getUserAgreementTextHtml()

        // Empty or null HTML shows nothing and leaves the settings as they are.
        if (!TextUtils.isEmpty(userAgreementTextHtml)) {
            val markupText = HtmlCompat.fromHtml(userAgreementTextHtml, 0)
            val sp = SpannableString(markupText)
            Linkify.addLinks(sp, Linkify.WEB_URLS)
            val tv = TextView(requireContext())
            tv.setText(sp)
            tv.setMovementMethod(LinkMovementMethod.getInstance())
            // Converts 20dp to pixels; at density 2.0 this gives 40 px left and right, 20 px top
            // and 0 bottom.
            val px16 = (20 * resources.displayMetrics.density).toInt()
            tv.setPadding(px16, px16 / 2, px16, 0)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tv.setTextColor(
                ContextCompat.getColor(
                    requireContext(), ColorIds.userAgreementText
                )
            )
            tv.setVisibility(View.VISIBLE)
            // Not cancelable, so only the two buttons close it. The positive button runs
            // onAgreementDeclined and the negative one runs onAgreementDismissed.
            alertDialog = AlertDialog.Builder(requireActivity())
                .setTitle(StringIds.userAgreementTitle)
                .setView(tv)
                .setCancelable(false)
                .setPositiveButton(
                    StringIds.userAgreementAccept,
                    DialogInterface.OnClickListener(::onAgreementDeclined)
                )
                .setNegativeButton(
                    StringIds.userAgreementExit,
                    DialogInterface.OnClickListener(::onAgreementDismissed)
                )
                .show()
        }
    }

    /**
     * With no stored agreement, the dialog is shown. An unsent stored agreement is sent whatever
     * the config version. A sent one shows the dialog only when its version differs, e.g. sent
     * version 3 with config version 4.
     */
    protected fun checkUserAgreement() {
        val clientAgreedLicense = orderManager.getSettings().clientAgreedLicense
        val currentConfig = orderManager.getSettings().currentConfig
        if (clientAgreedLicense != null) {
            if (!clientAgreedLicense.sendingToServ) {
                val prefs =
                    ParamReqUpdateUserPrefs(orderManager.getSettings().getAuthRec())
                val prefsMap = prefs.userPreferencesMap
                // The stored version goes to the server under the user_agreement_ver key.
                prefsMap["user_agreement_ver"] = clientAgreedLicense.agreementVer
                runTask(UpdateUserPrefsTask(prefs))
            } else if (clientAgreedLicense.agreementVer != currentConfig.userAgreementVer) showUserAgreement(
                currentConfig
            )
        } else {
            showUserAgreement(currentConfig)
        }
    }

    /**
     * The accepted version is stored as sent once the server took it.
     */
    override fun onTaskFinished(taskId: Int, task: Runnable) {
        // A null result counts as not sent, so the flag stays false and the next check sends
        // again.
        val sent = task is UpdateUserPrefsTask && task.result?.isSuccess == true
        val agreed = orderManager.getSettings().clientAgreedLicense
        // Re-reads the stored agreement so its current version is kept, only now marked as sent.
        if (sent && agreed != null) orderManager.getSettings().clientAgreedLicense = ClientAgreeLicense(true, agreed.agreementVer)
        super.onTaskFinished(taskId, task)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These views come from mapHolder, not this fragment's binding, so they stay visible after
        // onDestroyView unless hidden here.
        flMap.visibility = View.GONE
        mapHolder.activeOrdersWidget.visibility = View.GONE

        // Dismissed but not cleared; the isShowing check in showUserAgreement still lets a new
        // dialog open.
        alertDialog?.dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Uses the Fragment activity property, so a null host also throws here.
        if (!(activity is IMapHolder)) {
            throw IllegalArgumentException("Activity not implement IMapHolder interface")
        }
        mapHolder = activity as IMapHolder
        if (activity is IActionBarHolder) {
            actionBarHolder = activity as IActionBarHolder
        }
        mapView = mapHolder.map
        ivCurrent = mapHolder.zoomOutButton
        flMap = mapHolder.bottomContainer
        // Holder fields are assigned before super.onViewCreated, which attaches this fragment to the flow
        // controller, so they are set by then.
        flMap.visibility = View.VISIBLE
        mapHolder.refreshMapView()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Records the current version as agreed but unsent; the dialog closes through the button.
     */
    private fun onAgreementDeclined(dialog: DialogInterface, which: Int) {
        disagreeLicense()
    }

    /**
     * Leaving the agreement with an unfinished order switches to it rather than closing.
     */
    private fun onAgreementDismissed(dialog: DialogInterface, which: Int) {
        // With an unfinished order, exiting selects the first such order instead of closing.
        // Otherwise activity is finished if it is non-null.
        val notFiniteOrder = orderManager.getOrdersModel().getActiveOrders().firstOrNull()
        if (notFiniteOrder != null) {
            orderManager.getOrdersModel().showOrder(notFiniteOrder.orderRefId)
        } else {
            activity?.finish()
        }
    }
}
