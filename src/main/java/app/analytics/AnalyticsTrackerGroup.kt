/*
 * Fans out each AnalyticsTracker event to every tracker in the list, so callers hold one tracker
 * while several receive the same call. Each method loops over the same list in list order, on the
 * calling thread, with the arguments unchanged, and returns nothing. The list is the only state
 * shared by the methods. An empty list makes every call a no-op. An exception from one tracker
 * ends the loop, so trackers later in the list miss that event. A tracker listed twice gets each
 * call twice.
 */
package app.analytics

import android.app.Activity

/**
 * Forwards every call to each of the given trackers.
 */
class AnalyticsTrackerGroup(private val trackers: List<AnalyticsTracker>) : AnalyticsTracker {

    /**
     * The view object is passed through untyped and unchanged to each tracker.
     */
    override fun screenView(view: Any) {
        trackers.forEach { it.screenView(view) }
    }

    override fun callDriver(token: String) {
        trackers.forEach { it.callDriver(token) }
    }

    override fun fcmReceived() {
        trackers.forEach { it.fcmReceived() }
    }

    override fun orderLocateFail(detectState: String) {
        trackers.forEach { it.orderLocateFail(detectState) }
    }

    override fun registrationBegin() {
        trackers.forEach { it.registrationBegin() }
    }

    override fun couponFail() {
        trackers.forEach { it.couponFail() }
    }

    override fun paymentCardFail() {
        trackers.forEach { it.paymentCardFail() }
    }

    override fun tripStarted() {
        trackers.forEach { it.tripStarted() }
    }

    override fun fcmRead() {
        trackers.forEach { it.fcmRead() }
    }

    override fun registrationFail(cause: String) {
        trackers.forEach { it.registrationFail(cause) }
    }

    override fun carFound() {
        trackers.forEach { it.carFound() }
    }

    override fun errorUser(message: String) {
        trackers.forEach { it.errorUser(message) }
    }

    /**
     * Every tracker gets the same Activity instance, one after another, in list order.
     */
    override fun resumeSession(activity: Activity) {
        trackers.forEach { it.resumeSession(activity) }
    }

    override fun orderCancel() {
        trackers.forEach { it.orderCancel() }
    }

    override fun alterOptIndicator() {
        trackers.forEach { it.alterOptIndicator() }
    }

    override fun pinResend() {
        trackers.forEach { it.pinResend() }
    }

    override fun criticalError(message: String) {
        trackers.forEach { it.criticalError(message) }
    }

    override fun alterOptActivate() {
        trackers.forEach { it.alterOptActivate() }
    }

    override fun alterOptActivateError(errorMsg: String) {
        trackers.forEach { it.alterOptActivateError(errorMsg) }
    }

    override fun carConfirm() {
        trackers.forEach { it.carConfirm() }
    }

    /**
     * The rating is forwarded as given; no range check happens here, so any bounds are left to the
     * trackers.
     */
    override fun orderRate(rate: Long) {
        trackers.forEach { it.orderRate(rate) }
    }

    override fun alterOptForm() {
        trackers.forEach { it.alterOptForm() }
    }

    /**
     * Cost and the isAny flag reach each tracker exactly as received.
     */
    override fun orderCreateSubmit(cost: Long, isAny: Boolean) {
        trackers.forEach { it.orderCreateSubmit(cost, isAny) }
    }

    /**
     * Value and count are relayed one call at a time; the group keeps no running totals of
     * locations.
     */
    override fun onLocation(value: Double, count: Int) {
        trackers.forEach { it.onLocation(value, count) }
    }

    override fun tripFinished(cost: Long, optionId: Int, optionName: String) {
        trackers.forEach { it.tripFinished(cost, optionId, optionName) }
    }

    override fun orderNew() {
        trackers.forEach { it.orderNew() }
    }

    override fun callDriverStarted() {
        trackers.forEach { it.callDriverStarted() }
    }

    /**
     * Same three arguments as tripFinished, forwarded unchanged.
     */
    override fun orderCreateSuccess(cost: Long, optionId: Int, optionName: String) {
        trackers.forEach { it.orderCreateSuccess(cost, optionId, optionName) }
    }

    override fun orderCancelWhileProgress() {
        trackers.forEach { it.orderCancelWhileProgress() }
    }

    override fun couponSuccess() {
        trackers.forEach { it.couponSuccess() }
    }

    override fun firstRun() {
        trackers.forEach { it.firstRun() }
    }

    override fun inviteFormOpened() {
        trackers.forEach { it.inviteFormOpened() }
    }

    override fun paymentCardSuccess(cost: Long) {
        trackers.forEach { it.paymentCardSuccess(cost) }
    }

    override fun couponSubmit() {
        trackers.forEach { it.couponSubmit() }
    }

    override fun inviteSubmit(destination: String) {
        trackers.forEach { it.inviteSubmit(destination) }
    }

    override fun agreeAccept() {
        trackers.forEach { it.agreeAccept() }
    }

    override fun orderLocateSuccess(detectState: String) {
        trackers.forEach { it.orderLocateSuccess(detectState) }
    }

    override fun registrationSuccess() {
        trackers.forEach { it.registrationSuccess() }
    }

    override fun cardAddSuccess() {
        trackers.forEach { it.cardAddSuccess() }
    }

    override fun pinRecall() {
        trackers.forEach { it.pinRecall() }
    }

    override fun paymentCardSubmit(cost: Long) {
        trackers.forEach { it.paymentCardSubmit(cost) }
    }

    /**
     * The cause comes before the cost, and this order is kept when forwarding.
     */
    override fun orderCreateFail(cause: String, cost: Long) {
        trackers.forEach { it.orderCreateFail(cause, cost) }
    }

    override fun cardAdd() {
        trackers.forEach { it.cardAdd() }
    }

    /**
     * Pairs with resumeSession, but the group keeps no record of open sessions, so calling them in
     * matching order is up to the caller.
     */
    override fun pauseSession(activity: Activity) {
        trackers.forEach { it.pauseSession(activity) }
    }
}
