/*
 * Reports user and order events to the YandexMetrica analytics SDK behind the AnalyticsTracker
 * interface. Each event name is a fixed string held in a private field. Events without data go
 * through reportEvent, and events with data first build a small map and go through
 * reportEventWithParams. Both helpers, like the session calls, send to the global YandexMetrica
 * target and then, when a client key was given, repeat the call on a second IReporter. The SDK is
 * activated from init, so the global target is configured as soon as the object is constructed.
 */
package app.metrica

import android.app.Activity
import android.content.Context
import app.analytics.AnalyticsTracker
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class AnalyticsReporter(
    private val context: Context,
    yandexDefaultKey: String,
    yandexClientKey: String
) : AnalyticsTracker {

    /**
     * Kept only for activate: apiKey configures the global SDK target and reporterKey the optional
     * second reporter.
     */
    private val apiKey = yandexDefaultKey
    private val reporterKey = yandexClientKey

    // Core
    private val screenViewEvent = "ScreenView"
    private val firstRunEvent = "First Run"

    // Registration
    private val registrationBeginEvent = "Registration Begin"
    private val pinResendEvent = "Registration Pin Resend"
    private val pinRecallEvent = "Registration Pin Recall"
    private val registrationSuccessEvent = "Registration Success"
    private val registrationFailEvent = "Registration Fail"

    // Order
    private val orderNewEvent = "Order New"
    private val orderLocateSuccessEvent = "Order Address Locate Success"
    private val orderLocateFailEvent = "Order Address Locate Fail"
    private val orderCreateSubmitEvent = "Order Create Submit"
    private val orderCreateSuccessEvent = "Order Create Success"
    private val orderCreateFailEvent = "Order Create Fail"
    private val orderCancelEvent = "Order Cancel"
    private val carFoundEvent = "Order Car Found"
    private val carConfirmEvent = "Order Car Confirm"
    private val tripStartedEvent = "Order Trip Started"
    private val tripFinishedEvent = "Order Trip Finished"
    private val orderRateEvent = "Order Rate"
    private val callDispEvent = "Call Disp"
    private val callDriverEvent = "Call Driver"
    /**
     * The next four values are not sent as event names: Any Car and Specific Car become a
     * parameter key in orderCreateSubmit, and While Progress and By Server become the cause value
     * of Order Cancel.
     */
    private val anyCarEvent = "Any Car"
    private val specificCarEvent = "Specific Car"
    private val whileProgressEvent = "While Progress"
    private val byServerEvent = "By Server"

    // Coupon
    private val couponSubmitEvent = "Coupon Submit"
    private val couponSuccessEvent = "Coupon Success"
    private val couponFailEvent = "Coupon Fail"

    // Invite
    private val inviteFormOpenedEvent = "Invite Form Opened"
    private val inviteSubmitEvent = "Invite Submit"

    // Payment Card
    private val cardAddEvent = "Card Add"
    private val cardAddSuccessEvent = "Card Add Success"
    private val paymentCardSubmitEvent = "Payment Card Submit"
    private val paymentCardSuccessEvent = "Payment Card Success"
    private val paymentCardFailEvent = "Payment Card Fail"

    // Error
    private val errorUserEvent = "Error User"

    // Agree
    private val agreeFormShownEvent = "Agree Show form"
    private val agreeAcceptEvent = "Agree Accept"

    // AlterOpt
    private val alterOptIndicatorEvent = "AlterOpt Show Indicator"
    private val alterOptFormEvent = "AlterOpt Show Form"
    private val alterOptActivateEvent = "AlterOpt Activate"
    private val alterOptActivateErrorEvent = "AlterOpt Activate Error"

    // FCM
    private val fcmReceivedEvent = "FCM Received"
    private val fcmReadEvent = "FCM Read"

    // Critical
    private val criticalErrorEvent = "Critical Error"

    /**
     * Null when the client key is empty; every later use goes through a safe call, so events then
     * reach only the global target.
     */
    private val reporter: IReporter? = if (yandexClientKey.isNotEmpty()) {
        YandexMetrica.getReporter(context, yandexClientKey)
    } else null

    init {
        activate()
    }

    /**
     * Location tracking is turned off in the global config. The second reporter is activated only
     * under the same non-empty key check that decides whether reporter exists, so the two stay in
     * step.
     */
    private fun activate() {
        val config = YandexMetricaConfig.newConfigBuilder(apiKey)
            .withLocationTracking(false)
            .build()
        YandexMetrica.activate(context, config)

        if (reporterKey.isNotEmpty()) {
            val reporterConfig = ReporterConfig.newConfigBuilder(reporterKey).build()
            YandexMetrica.activateReporter(context, reporterConfig)
        }
    }

    /**
     * Sends the bare event name to the global target first and then to reporter, if there is one.
     */
    private fun reportEvent(eventName: String) {
        YandexMetrica.reportEvent(eventName)
        reporter?.reportEvent(eventName)
    }

    /**
     * Same double send as reportEvent, with params attached to the event; callers pass maps with
     * one to three entries.
     */
    private fun reportEventWithParams(eventName: String, params: Map<String, Any>) {
        YandexMetrica.reportEvent(eventName, params)
        reporter?.reportEvent(eventName, params)
    }

    /**
     * Passes the activity to the global session and resumes the reporter's own session, which
     * takes no activity; pauseSession mirrors this.
     */
    override fun resumeSession(activity: Activity) {
        YandexMetrica.resumeSession(activity)
        reporter?.resumeSession()
    }

    /**
     * The cause text goes under the key error.
     */
    override fun registrationFail(cause: String) {
        reportEventWithParams(registrationFailEvent, mapOf("error" to cause))
    }

    override fun fcmReceived() {
        reportEvent(fcmReceivedEvent)
    }

    override fun registrationBegin() {
        reportEvent(registrationBeginEvent)
    }

    override fun couponFail() {
        reportEvent(couponFailEvent)
    }

    override fun paymentCardFail() {
        reportEvent(paymentCardFailEvent)
    }

    /**
     * Sends cost, optionId and optionName, the same three keys that orderCreateSuccess uses.
     */
    override fun tripFinished(cost: Long, optionId: Int, optionName: String) {
        reportEventWithParams(tripFinishedEvent, mapOf(
            "cost" to cost,
            "optionId" to optionId,
            "optionName" to optionName))
    }

    override fun orderRate(rate: Long) {
        reportEventWithParams(orderRateEvent, mapOf("rate" to rate))
    }

    override fun tripStarted() {
        reportEvent(tripStartedEvent)
    }

    /**
     * The amount goes under cost, as in paymentCardSubmit.
     */
    override fun paymentCardSuccess(cost: Long) {
        reportEventWithParams(paymentCardSuccessEvent, mapOf("cost" to cost))
    }

    override fun fcmRead() {
        reportEvent(fcmReadEvent)
    }

    override fun orderCreateSuccess(cost: Long, optionId: Int, optionName: String) {
        reportEventWithParams(orderCreateSuccessEvent, mapOf(
            "cost" to cost,
            "optionId" to optionId,
            "optionName" to optionName))
    }

    override fun carFound() {
        reportEvent(carFoundEvent)
    }

    /**
     * Shares the Order Cancel name with orderCancelWhileProgress; only the cause value differs, By
     * Server here and While Progress there.
     */
    override fun orderCancel() {
        reportEventWithParams(orderCancelEvent, mapOf("cause" to byServerEvent))
    }

    /**
     * Unlike orderCreateSuccess, a failure carries the cause text and cost but no option.
     */
    override fun orderCreateFail(cause: String, cost: Long) {
        reportEventWithParams(orderCreateFailEvent, mapOf(
            "cause" to cause,
            "cost" to cost))
    }

    override fun alterOptIndicator() {
        reportEvent(alterOptIndicatorEvent)
    }

    override fun pinResend() {
        reportEvent(pinResendEvent)
    }

    override fun alterOptActivate() {
        reportEvent(alterOptActivateEvent)
    }

    override fun carConfirm() {
        reportEvent(carConfirmEvent)
    }

    override fun alterOptForm() {
        reportEvent(alterOptFormEvent)
    }

    /**
     * errorUser and criticalError both send their text under the key message, but under different
     * event names.
     */
    override fun errorUser(message: String) {
        reportEventWithParams(errorUserEvent, mapOf("message" to message))
    }

    /**
     * Success and failure of address location both send only detectState, under the same key.
     */
    override fun orderLocateSuccess(detectState: String) {
        reportEventWithParams(orderLocateSuccessEvent, mapOf("detectState" to detectState))
    }

    /**
     * The chosen field's text becomes the map key and cost becomes the value: cost 350 with isAny
     * true sends Any Car mapped to 350, and with isAny false sends Specific Car mapped to 350.
     */
    override fun orderCreateSubmit(cost: Long, isAny: Boolean) {
        val optionNameKey = if (isAny) anyCarEvent else specificCarEvent
        reportEventWithParams(orderCreateSubmitEvent, mapOf(optionNameKey to cost))
    }

    override fun orderNew() {
        reportEvent(orderNewEvent)
    }

    override fun callDriverStarted() {
        reportEvent(callDriverEvent)
    }

    /**
     * view is put into the map as given, with no conversion to text here.
     */
    override fun screenView(view: Any) {
        reportEventWithParams(screenViewEvent, mapOf("view" to view))
    }

    override fun orderCancelWhileProgress() {
        reportEventWithParams(orderCancelEvent, mapOf("cause" to whileProgressEvent))
    }

    override fun couponSuccess() {
        reportEvent(couponSuccessEvent)
    }

    override fun firstRun() {
        reportEvent(firstRunEvent)
    }

    override fun inviteFormOpened() {
        reportEvent(inviteFormOpenedEvent)
    }

    override fun couponSubmit() {
        reportEvent(couponSubmitEvent)
    }

    override fun agreeAccept() {
        reportEvent(agreeAcceptEvent)
    }

    override fun orderLocateFail(detectState: String) {
        reportEventWithParams(orderLocateFailEvent, mapOf("detectState" to detectState))
    }

    override fun registrationSuccess() {
        reportEvent(registrationSuccessEvent)
    }

    /**
     * destination is sent as the only attribute.
     */
    override fun inviteSubmit(destination: String) {
        reportEventWithParams(inviteSubmitEvent, mapOf("destination" to destination))
    }

    override fun cardAddSuccess() {
        reportEvent(cardAddSuccessEvent)
    }

    override fun pinRecall() {
        reportEvent(pinRecallEvent)
    }

    override fun paymentCardSubmit(cost: Long) {
        reportEventWithParams(paymentCardSubmitEvent, mapOf("cost" to cost))
    }

    override fun cardAdd() {
        reportEvent(cardAddEvent)
    }

    override fun criticalError(message: String) {
        reportEventWithParams(criticalErrorEvent, mapOf("message" to message))
    }

    override fun pauseSession(activity: Activity) {
        YandexMetrica.pauseSession(activity)
        reporter?.pauseSession()
    }

    /**
     * Unlike errorUser, the text goes under the key errorMsg.
     */
    override fun alterOptActivateError(errorMsg: String) {
        reportEventWithParams(alterOptActivateErrorEvent, mapOf("errorMsg" to errorMsg))
    }

    override fun callDriver(token: String) {
    }

    override fun onLocation(value: Double, count: Int) {
    }
}
