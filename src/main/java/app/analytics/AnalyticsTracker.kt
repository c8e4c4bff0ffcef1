/*
 * Declares every tracked event and the two session steps as separate methods, so callers only name
 * what happened and never build event records themselves. Events that carry data take it as plain
 * parameters: costs and the rating as Long, option ids as Int, and causes, messages and states as
 * String.
 */
package app.analytics

import android.app.Activity

/**
 * The app's analytics: one call per tracked event or session step. AnalyticsReporter sends them
 * to AppMetrica; AnalyticsTrackerGroup hands each call on to several trackers.
 */
interface AnalyticsTracker {
    /**
     * Session calls take the Activity itself, so an implementation can tie the session to the
     * screen that is coming to the front or leaving it.
     */
    fun resumeSession(activity: Activity)

    fun registrationFail(cause: String)

    fun fcmReceived()

    fun registrationBegin()

    fun couponFail()

    fun paymentCardFail()

    fun tripFinished(cost: Long, optionId: Int, optionName: String)

    fun orderRate(rate: Long)

    fun tripStarted()

    fun paymentCardSuccess(cost: Long)

    fun fcmRead()

    fun orderCreateSuccess(cost: Long, optionId: Int, optionName: String)

    fun carFound()

    fun orderCancel()

    fun orderCreateFail(cause: String, cost: Long)

    fun alterOptIndicator()

    fun pinResend()

    fun alterOptActivate()

    fun carConfirm()

    fun alterOptForm()

    fun errorUser(message: String)

    fun orderLocateSuccess(detectState: String)

    fun orderCreateSubmit(cost: Long, isAny: Boolean)

    fun orderNew()

    fun callDriverStarted()

    /**
     * Typed Any, so a caller may pass a screen object, a name or anything else, and an
     * implementation has to handle whatever type arrives.
     */
    fun screenView(view: Any)

    fun orderCancelWhileProgress()

    fun couponSuccess()

    fun firstRun()

    fun inviteFormOpened()

    fun couponSubmit()

    fun agreeAccept()

    fun orderLocateFail(detectState: String)

    fun registrationSuccess()

    fun inviteSubmit(destination: String)

    fun cardAddSuccess()

    fun pinRecall()

    fun paymentCardSubmit(cost: Long)

    fun cardAdd()

    fun criticalError(message: String)

    fun pauseSession(activity: Activity)

    fun alterOptActivateError(errorMsg: String)

    fun callDriver(token: String)

    fun onLocation(value: Double, count: Int)
}
