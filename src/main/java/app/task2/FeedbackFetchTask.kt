package app.task2

import core.OrderManager
import lime.taxi.taxiclient.webAPIv2.ParamRespFeedbackData

/**
 * Fetches feedback data for [refId].
 *
 * Standalone Runnable that delegates to [OrderManager.getFeedbackData].
 */
class FeedbackFetchTask(private val refId: String) : Runnable {

    var feedback: ParamRespFeedbackData? = null
        private set

    override fun run() {
        // A null result leaves feedback null.
        feedback = OrderManager.getInstance().getFeedbackData(refId)
    }
}
