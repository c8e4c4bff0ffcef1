/*
 * Loads the district list from OrderManager into districts for the completion callback to read.
 */
package app.task2;

import java.util.List;

import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespDistricts;

public class DistrictsTask implements Runnable {
    public List<ParamDistrictInfo> districts;
    @Override
    public void run() {
        ParamRespDistricts respDistricts = OrderManager.getInstance().getDistricts();
        // When no district response is available, districts is explicitly left null rather than an
        // empty list.
        if (respDistricts != null) {
            districts = respDistricts.getDistrictList();
        } else {
            districts = null;
        }
    }
}
