package app.task2

import core.OrderManager
import lime.taxi.taxiclient.webAPIv2.ParamReqAuthRec
import lime.taxi.taxiclient.webAPIv2.ParamRespSucces

/** Sends [request] through [OrderManager.sendAuthRec] and keeps the response in [result]. */
class AuthTask(private val request: ParamReqAuthRec) : Runnable {

    /**
     * Stays null until run() has finished, and also if sendAuthRec returns null.
     */
    var result: ParamRespSucces? = null
        private set

    override fun run() {
        result = OrderManager.getInstance().sendAuthRec(request)
    }
}
