/*
 * Works out where the user is, first checking that a location source is usable, then polling
 * OrderManager for a fix. Polling happens every 300 ms for up to about 7 seconds. A fix accurate
 * enough is resolved to an exact address, or failing that to a nearby one. The outcome is left in
 * address and state for the completion callback, and each change of state is reported to analytics
 * as a success or a failure.
 */
package app.task2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import app.geo.CrashLogger;
import core.OrderManager;
import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.address.Address;

public class LocationDetectTask implements Runnable {
    private final CrashLogger logger = CrashLogger.getInstance();

    /**
     * Set by matchExact, possibly to null, and overwritten by matchNearest when a nearby address
     * is found.
     */
    public Address address;

    /**
     * Stays UNKNOWN until run finishes; the callback reads the final value.
     */
    public DetectState state = DetectState.UNKNOWN;

    public enum DetectState {
        UNKNOWN,
        FOUND_ADDRESS_EXACT,
        FOUND_ADDRESS_NEAREST,
        FOUND_LOCATION,
        FAIL_NO_COORD,
        FAIL_NO_PROVIDER
    }

    /**
     * getAccuracy is in metres, so dividing by 1000 compares kilometres: accuracy 1500 gives 1.5,
     * which a 1 km limit would reject without any lookup.
     */
    private boolean matchNearest(Location loc) {
        if (loc.getAccuracy() / 1000 > Settings.CLOSEST_RANGE_KM) return false;
        Address nearestAddr;
        // ищем адрес поблизости
        List nearestResult = OrderManager.getInstance().getSettings().getAddressProvider().findNearbyAddresses(loc.getLatitude(), loc.getLongitude(), Settings.CLOSEST_RANGE_SEARCH_KM, 1);
        // Only one result is requested, and only the first one is used.
        if (nearestResult!=null && nearestResult.size() > 0) {
            nearestAddr = (Address) nearestResult.get(0);
            address = nearestAddr;
            logger.logInfo("found nearestAddr adr=" + nearestAddr);
            return true;
        } else
            return false;
    }

    /**
     * Переключить состояние автомата с определением местоположения
     *
     * @param state новое состояние
     */
    private void setState(DetectState state) {
        // Analytics fire only on a real change, and UNKNOWN matches no case, but the new state is
        // stored in every case.
        if (state != this.state) {
            logger.logInfo("autodetecting state changed from " + this.state + " to " + state);
            switch (state) {
                case FOUND_ADDRESS_NEAREST:
                case FOUND_ADDRESS_EXACT:
                case FOUND_LOCATION:
                    OrderManager.getInstance().getAnalytics().orderLocateSuccess(state.toString());
                    break;
                case FAIL_NO_COORD:
                case FAIL_NO_PROVIDER:
                    OrderManager.getInstance().getAnalytics().orderLocateFail(state.toString());
                    break;
            }
        }
        this.state = state;
    }

    /**
     * Treats the device as online when any network info named WIFI or MOBILE, compared without
     * case, reports connected.
     */
    private static boolean isNetworkAvailable() {
        boolean networkConnected = false;
        boolean mobileConnected = false;

        Context context = ClientApplication.getInstance();
        ConnectivityManager cMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo[] = cMgr.getAllNetworkInfo();

        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected())
                    networkConnected = true;
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) mobileConnected = true;
            }

        }

        // A connected Wi-Fi or a connected mobile link is enough.
        return networkConnected || mobileConnected;
    }

    /**
     * The network provider counts only while a connection is up; an enabled GPS provider is enough
     * on its own.
     */
    public static boolean isLocationAvailable() {
        Context context = ClientApplication.getInstance();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && isNetworkAvailable())
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Overwrites address even when the lookup returns null, so a failed exact match clears any
     * earlier address.
     */
    private boolean matchExact(Location location){
        Address result = OrderManager.getInstance().findAddress(location.getLatitude(), location.getLongitude(), Settings.CLOSEST_RANGE_SEARCH_KM);
        address = result;
        logger.logInfo("r=" + result);
        return result !=null;
    }

    @Override
    public void run() {
        logger.logInfo("start");
        // With no usable provider the task fails at once, without polling.
        if (!isLocationAvailable()) {
            logger.logInfo("no provider");
            setState(DetectState.FAIL_NO_PROVIDER);
            return;
        }
        OrderManager om = OrderManager.getInstance();
        // nanoTime is monotonic, so wall-clock changes do not affect the wait; the value is
        // converted to milliseconds.
        long startTime = System.nanoTime() / 1000000;

        // The loop leaves either on the first non-null location or once more than 7000 ms have
        // passed.
        while (true) {
            logger.logInfo("iter");
            Location loc = om.getLocation();
            // если получили координаты
            if (loc != null) {
                logger.logInfo("loc=" + loc);
                // если точность приемлима
                if ((loc.getAccuracy() / 1000) < Settings.CLOSEST_RANGE_SEARCH_KM) {
                    // узнали адрес в доме
                    if (matchExact(loc)) {
                        // The exact match is checked first. Note that the accuracy gate above uses
                        // CLOSEST_RANGE_SEARCH_KM, while matchNearest applies its own
                        // CLOSEST_RANGE_KM gate.
                        setState(DetectState.FOUND_ADDRESS_EXACT);
                    }
                    else {
                        // узнали адрес рядом
                        if (matchNearest(loc)) {
                            setState(DetectState.FOUND_ADDRESS_NEAREST);
                        } else {
                            // A usable fix with no exact or nearby address still counts as a
                            // success, with only coordinates.
                            setState(DetectState.FOUND_LOCATION);
                        }
                    }
                } else {
                    // A fix too coarse for lookup, for example 5000 m accuracy (5 km) against a
                    // smaller search range, skips address matching.
                    setState(DetectState.FOUND_LOCATION);
                }
                break;
            } else {
                // если с начала прошло не больше 7 секунд
                long delta = (System.nanoTime() / 1000000) - startTime;
                // At 300 ms per sleep this gives roughly two dozen polls before giving up.
                if (delta <= 7000L) {
                    // продолжаем ждать
                    try {
                        // An interrupt only ends this sleep early, and polling continues.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                    }
                } else {
                    // завершаем обработку
                    logger.logInfo("delta > waitPeriod");
                    // Reached only if no location arrived within the wait.
                    setState(DetectState.FAIL_NO_COORD);
                    break;
                }
            }
        }
        logger.logInfo("finish");
    }
}
