package app.task2

import core.OrderManager
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo

/** Passes [district] to [OrderManager.sendDistrict] and keeps its result in [isActive]. */
class DistrictCheckTask(val district: ParamDistrictInfo) : Runnable {

    /**
     * false both before run() and when sendDistrict returns false, so the two cases cannot be told
     * apart.
     */
    var isActive = false
        private set

    override fun run() {
        isActive = OrderManager.getInstance().sendDistrict(district)
    }
}
