/*
 * Runs TaxiApiClient, built from the server configs in OrderManager's settings, against
 * StandInTaxiServer instances started per test on the main or reserve port. Each test seeds the
 * server and drives the client through one flow: pin request and registration, ordering, cost
 * check, history or failover. It then asserts on the parsed answers. startServer records every
 * server it starts so that stopServers can shut them all down after each test, and login and order
 * build the authorized request objects the tests reuse.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.dao.WrongAPIProtocolVersionException;
import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder;
import lime.taxi.taxiclient.webAPIv2.ParamReqAuthRec;
import lime.taxi.taxiclient.webAPIv2.ParamReqOrder;
import lime.taxi.taxiclient.webAPIv2.ParamReqOrderAction;
import lime.taxi.taxiclient.webAPIv2.ParamReqRequestPin;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespRegister;
import lime.taxi.taxiclient.webAPIv2.ParamTripInfoBackwardCompatibility;
import lime.taxi.taxiclient.webAPIv2.SerializedAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedMapAddress;
import lime.taxi.taxiclient.webAPIv2.err.NeedReloginError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.springframework.web.client.ResourceAccessException;

import taxiserver.StandInTaxiServer;

/**
 * TaxiApiClient, built from the app's server settings, against the stand-in taxi server.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxiApiClientTest {
    private static final String PHONE = "+79990001122";
    private final List<StandInTaxiServer> servers = new ArrayList<>();

    private StandInTaxiServer startServer(int port) throws Exception {
        StandInTaxiServer server = new StandInTaxiServer(port);
        server.start();
        // Recorded so that stopServers stops it even when the test fails partway through, leaving
        // the port free for the next test.
        servers.add(server);
        return server;
    }

    @After
    public void stopServers() {
        for (StandInTaxiServer server : servers) {
            server.stop();
        }
    }

    private TaxiApiClient client() {
        // Builds a new client on each call, reading the server list from OrderManager's settings.
        return new TaxiApiClient(OrderManager.getInstance().getSettings().getServerConfigs());
    }

    /** Registers PHONE with the PIN the server sent it; returns the auth record with the token. */
    private ParamReqAuthRec login(TaxiApiClient api, StandInTaxiServer server) {
        ParamReqAuthRec auth = new ParamReqAuthRec();
        auth.setPhone(PHONE);
        assertTrue(api.requestPin(new ParamReqRequestPin(auth)).isSuccess());
        // getIssuedPin returns the pin that the server generated for PHONE during requestPin, so
        // requestPin must come first.
        auth.setPincode(server.getIssuedPin(PHONE));
        ParamRespRegister reg = api.register(auth);
        assertTrue(reg.isSuccess());
        // After registration, the auth token replaces the pin in the pincode field, and later
        // calls authenticate with it.
        auth.setPincode(reg.getAuthToken());
        return auth;
    }

    /**
     * latLon is read in pairs, so order(auth, 55.75, 37.61, 55.76, 37.63) gives two map points
     * with accuracy 10 and the comments "point 0" and "point 2". An odd count throws
     * ArrayIndexOutOfBoundsException on the last pair.
     */
    private static ParamReqOrder order(ParamReqAuthRec auth, double... latLon) {
        List<SerializedAddress> addresses = new ArrayList<>();
        for (int i = 0; i < latLon.length; i += 2) {
            addresses.add(new SerializedMapAddress(latLon[i], latLon[i + 1], 10, "point " + i));
        }
        ParamReqOrder order = new ParamReqOrder();
        order.setAuthrec(auth);
        order.setAddressList(addresses);
        return order;
    }

    @Test
    public void districtsAndConfig() throws Exception {
        StandInTaxiServer server = startServer(StandInTaxiServer.MAIN_PORT);
        // Seeds districts 1 and 2; getConfig with configid 2 must then resolve to the second one's
        // name.
        server.addDistrict(1, "North", 60.0, 30.0, 60.5, 30.5);
        server.addDistrict(2, "South", 55.5, 37.3, 56.0, 37.9);
        TaxiApiClient api = client();

        assertEquals(2, api.getDistricts().getDistrictList().size());
        ParamReqAuthRec auth = new ParamReqAuthRec();
        auth.setConfigid(2);
        assertEquals("South", api.getConfig(auth).getDistrictInfo().getName());
    }

    @Test
    public void registrationNeedsTheIssuedPin() throws Exception {
        StandInTaxiServer server = startServer(StandInTaxiServer.MAIN_PORT);
        TaxiApiClient api = client();
        ParamReqAuthRec auth = new ParamReqAuthRec();
        auth.setPhone(PHONE);
        api.requestPin(new ParamReqRequestPin(auth));
        // Prefixing the issued pin makes it wrong, so registration fails; login then requests a
        // fresh pin for the same phone and succeeds.
        auth.setPincode("x" + server.getIssuedPin(PHONE));
        assertFalse(api.register(auth).isSuccess());

        assertNotNull(login(api, server).getPincode());
    }

    @Test
    public void createReadAndCancelAnOrder() throws Exception {
        StandInTaxiServer server = startServer(StandInTaxiServer.MAIN_PORT);
        TaxiApiClient api = client();
        ParamReqAuthRec auth = login(api, server);

        String refId = api.createOrder(order(auth, 55.75, 37.61, 55.76, 37.63)).getRefId();
        ParamReqOrderAction action = new ParamReqOrderAction(auth, refId);
        // A new order starts in STATE_SEARCHINGAUTO; one stepOrder moves it to STATE_FOUNDAUTO
        // with autoinfo's voditelname set.
        assertEquals(ParamRespOrderInfo.STATE_SEARCHINGAUTO, api.getCurrentOrderInfo(action).getState());
        server.stepOrder(refId);
        ParamRespOrderInfo found = api.getCurrentOrderInfo(action);
        assertEquals(ParamRespOrderInfo.STATE_FOUNDAUTO, found.getState());
        assertNotNull(found.getAutoinfo().getVoditelname());

        // Rejecting the found order ends it in STATE_ENDCANCEL.
        assertTrue(api.doReject(action).isSuccess());
        assertEquals(ParamRespOrderInfo.STATE_ENDCANCEL, api.getCurrentOrderInfo(action).getState());
    }

    @Test
    public void estimateGrowsWithTheRoute() throws Exception {
        StandInTaxiServer server = startServer(StandInTaxiServer.MAIN_PORT);
        TaxiApiClient api = client();
        ParamReqAuthRec auth = login(api, server);

        ParamEstimCostInfoCheckOrder near = api.getCheckOrder(order(auth, 55.75, 37.61, 55.76, 37.61)).getEstimCostList().get(0);
        // Both routes run north from the same start, one 0.01 and the other 0.10 degrees of
        // latitude long; only the first estimate in each list is compared.
        ParamEstimCostInfoCheckOrder far = api.getCheckOrder(order(auth, 55.75, 37.61, 55.85, 37.61)).getEstimCostList().get(0);
        // 0.01 degree of latitude is 1.11 km: 99 + 19 * 1.11 = 120; ten times as far: 99 + 19 * 11.1 = 310
        assertEquals(120, near.getCost().intValue());
        assertEquals(310, far.getCost().intValue());
    }

    @Test
    public void finishedOrderIsInTheHistory() throws Exception {
        StandInTaxiServer server = startServer(StandInTaxiServer.MAIN_PORT);
        TaxiApiClient api = client();
        ParamReqAuthRec auth = login(api, server);
        String refId = api.createOrder(order(auth, 55.75, 37.61, 55.76, 37.61)).getRefId();
        // stepOrder returns the state it reached, and the loop stops only when that is 6.
        while (server.stepOrder(refId) != 6) {
            // searching, found, arriving, arrived, on the go, done
        }

        List<ParamTripInfoBackwardCompatibility> trips = api.getTripHistory(auth).getTripList();
        // The finished order must come first in both the trip history and the order history.
        assertEquals(refId, trips.get(0).getRefid());
        assertTrue(trips.get(0).isCompleted());
        assertEquals(refId, api.getOrderHistory(auth).getOrderInfoList().get(0).getRefId());
    }

    @Test
    public void staleTokenAsksToLogInAgain() throws Exception {
        StandInTaxiServer server = startServer(StandInTaxiServer.MAIN_PORT);
        TaxiApiClient api = client();
        ParamReqAuthRec auth = login(api, server);
        // Replacing the token with "stale" makes the next authorized call fail with
        // NeedReloginError.
        auth.setPincode("stale");
        try {
            api.getCheckOrder(order(auth, 55.75, 37.61));
            fail();
        } catch (NeedReloginError expected) {
            assertEquals("AUTHERROR", expected.errCode);
        }
    }

    @Test
    public void oldProtocolIsRefused() throws Exception {
        StandInTaxiServer server = startServer(StandInTaxiServer.MAIN_PORT);
        // The version is set before the client's first call, so even getDistricts is refused.
        server.setProtocolVersion(3);
        try {
            client().getDistricts();
            fail();
        } catch (WrongAPIProtocolVersionException expected) {
        }
    }

    @Test
    public void fourNetworkFailuresMoveToTheReserveServer() throws Exception {
        // Only the reserve server runs, so each of the four calls to the main port fails with
        // ResourceAccessException.
        StandInTaxiServer reserve = startServer(StandInTaxiServer.RESERVE_PORT);
        reserve.addDistrict(5, "Reserve", 55.5, 37.3, 56.0, 37.9);
        TaxiApiClient api = client();
        for (int i = 0; i < 4; i++) {
            try {
                api.getDistricts();
                fail();
            } catch (ResourceAccessException expected) {
            }
        }
        // The fifth call reaches the reserve server, whose only district has idx 5.
        assertEquals(5, api.getDistricts().getDistrictList().get(0).getIdx());
    }
}
