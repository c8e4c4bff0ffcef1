package app.task2

import core.OrderManager
import lime.taxi.taxiclient.webAPIv2.ParamRespSucces

/** Sends [notes] for [refId] through [OrderManager.sendMessage] and keeps the response. */
class SubmitTask(
    private val refId: String,
    private val destination: String?,
    private val notes: String
) : Runnable {

    /**
     * Null until run() has finished. destination may be null and is passed through as is.
     */
    var response: ParamRespSucces? = null
        private set

    override fun run() {
        response = OrderManager.getInstance().sendMessage(refId, destination, notes)
    }
}
