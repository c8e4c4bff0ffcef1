/*
 * Picks the nearest service district to the device location by polling on a one-thread scheduled
 * executor. run loads the district list if none was given and starts a PollTask. It then sleeps in
 * half-interval steps until pollTask becomes null, and finally shuts the executor down. PollTask
 * calls updateDistricts and reschedules itself every interval until its time limit passes, while
 * updateDistricts clears pollTask as soon as a location and a district list are both present. The
 * result is read through districtInfo2.
 */
package app.task2

import android.location.Location
import app.geo.DistrictDistance
import app.order.DistrictState
import core.OrderManager
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo
import lime.taxi.taxiclient.webAPIv2.ParamPoint
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DistrictPoller(
    private var districts: List<ParamDistrictInfo>? = null
) : Runnable {
    private var started: Boolean = false
    private var districtInfo: ParamDistrictInfo? = null
    private val intervalMs = 1000
    private val apiClient = OrderManager.getInstance()
    private val executor = ScheduledThreadPoolExecutor(1)
    /**
     * Written from the executor thread and read by the loop in run; null is the stop signal for
     * both.
     */
    @Volatile
    private var pollTask: PollTask? = PollTask()

    val districtInfo2: ParamDistrictInfo?
        get() = districtInfo

    private fun scheduleCheck(delay: Long) {
        val task = pollTask ?: return
        // Clearing the queue first leaves at most one pending check, even when run and the
        // executor both reschedule.
        executor.queue.clear()
        executor.schedule(task, delay, TimeUnit.MILLISECONDS)
    }

    private fun updateDistricts() {
        val location = apiClient.getLocation() ?: return
        var districts = districts ?: return
        // With zero or one district, the stored districtInfo is left unchanged.
        if (districts.size > 1) {
            this.districtInfo = findNearestDistrict(location, districts)
        }
        pollTask = null
    }

    private fun findNearestDistrict(location: Location, list: List<ParamDistrictInfo>): ParamDistrictInfo? {
        val point = ParamPoint(location.latitude, location.longitude)
        var bestDistrict: ParamDistrictInfo? = null
        var bestDistance = 0.0

        val districtInfo = apiClient.getSettings().currentConfig.districtInfo
        // No district is picked while the configured one is within 15000 and the state is not a DistrictState.
        if (districtInfo != null) {
            val currentState = OrderManager.getInstance().getAppManager().getCurrentState()
            val hasDistrict = currentState is DistrictState
            if (!hasDistrict && DistrictDistance.distanceToDistrict(point, districtInfo) <= 15000.0) {
                return null
            }
        }

        for (district in list) {
            val distance = DistrictDistance.distanceToDistrict(point, district)
            // Keeps the closest district within 15000.0, and ties keep the earlier one. For
            // distances 20000, 9000 and 4000, the first is skipped, 9000 is taken, then 4000
            // replaces it.
            if (bestDistrict == null || distance < bestDistance) {
                if (distance <= 15000.0) {
                    bestDistrict = district
                    bestDistance = distance
                }
            }
        }
        return bestDistrict
    }

    override fun run() {
        if (districts == null) {
            districts = apiClient.getDistricts()?.getDistrictList()
        }
        if (districts == null) {
            return
        }
        pollTask?.run()
        while (true) {
            val task = pollTask ?: break
            if (!started) {
                task.run()
                started = true
            }
            try {
                Thread.sleep((intervalMs / 2).toLong())
            } catch (e: InterruptedException) {
                // ignore
            }
        }
        executor.shutdown()
    }

    private inner class PollTask : Runnable {
        private val limit = 30000
        private var elapsed = 0

        override fun run() {
            // elapsed is checked before it grows by intervalMs, so the runs at 0 through 30000
            // pass, 31 in all, and the run at 31000 clears pollTask.
            if (elapsed <= limit) {
                elapsed += intervalMs
                updateDistricts()
                scheduleCheck(intervalMs.toLong())
            } else {
                pollTask = null
            }
        }
    }
}
