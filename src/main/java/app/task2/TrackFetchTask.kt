package app.task2

import core.OrderManager
import lime.taxi.taxiclient.webAPIv2.ParamRespTrackData

/**
 * Fetches track data for [refId].
 *
 * Standalone Runnable that delegates to [OrderManager.getTrackData].
 */
class TrackFetchTask(private val refId: String) : Runnable {

    /**
     * Null until run() has finished, and also if getTrackData returns null.
     */
    var trackData: ParamRespTrackData? = null
        private set

    override fun run() {
        trackData = OrderManager.getInstance().getTrackData(refId, null)
    }
}
