/*
 * Sends each taxi client API call as an HTTP request to one of several configured servers and
 * casts the decoded reply to the interface's response type. The constructor builds one
 * ServerEndpoint per server config, each holding a 10 s and a 120 s RestTemplate and a Picasso
 * loader. Each API method names an endpoint path and goes through post, longPost or longGet, which
 * put the current server's base URL in front of it. Those three share failureCount and
 * serverIndex: network failures are counted, and after four with no successful post in between,
 * later calls go to the next server. callPublic sits on top of post and raises selected
 * server-side errors as checked PublicExceptions.
 */
package app.api;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.geo.CrashLogger;
import app.geo.DateDeserializer;
import app.geo.DateSerializer;

import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.dao.WrappedPublicException;
import lime.taxi.key.lib.dao.WrongAPIProtocolVersionException;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.taxiclient.webAPIv2.ParamReqAddressInfoList;
import lime.taxi.taxiclient.webAPIv2.ParamReqAlertMessageRead;
import lime.taxi.taxiclient.webAPIv2.ParamReqAlertMessages;
import lime.taxi.taxiclient.webAPIv2.ParamReqAuthRec;
import lime.taxi.taxiclient.webAPIv2.ParamReqAutoImage;
import lime.taxi.taxiclient.webAPIv2.ParamReqCardBindDelete;
import lime.taxi.taxiclient.webAPIv2.ParamReqCardBindPay;
import lime.taxi.taxiclient.webAPIv2.ParamReqChangeOrderOptionToAlternate;
import lime.taxi.taxiclient.webAPIv2.ParamReqChatMessage;
import lime.taxi.taxiclient.webAPIv2.ParamReqFeedback;
import lime.taxi.taxiclient.webAPIv2.ParamReqFeedbackData;
import lime.taxi.taxiclient.webAPIv2.ParamReqFeedbackMessage;
import lime.taxi.taxiclient.webAPIv2.ParamReqMapRouting;
import lime.taxi.taxiclient.webAPIv2.ParamReqNearestAdr;
import lime.taxi.taxiclient.webAPIv2.ParamReqNearestMapAdr;
import lime.taxi.taxiclient.webAPIv2.ParamReqOrder;
import lime.taxi.taxiclient.webAPIv2.ParamReqOrderAction;
import lime.taxi.taxiclient.webAPIv2.ParamReqOrderChange;
import lime.taxi.taxiclient.webAPIv2.ParamReqRateAuto;
import lime.taxi.taxiclient.webAPIv2.ParamReqRegisterAsFriend;
import lime.taxi.taxiclient.webAPIv2.ParamReqRequestPin;
import lime.taxi.taxiclient.webAPIv2.ParamReqSendRegistrationFcmToken;
import lime.taxi.taxiclient.webAPIv2.ParamReqSuggestAdr;
import lime.taxi.taxiclient.webAPIv2.ParamReqSuggestAdrDetail;
import lime.taxi.taxiclient.webAPIv2.ParamReqTrackData;
import lime.taxi.taxiclient.webAPIv2.ParamReqUpdateClientInfo;
import lime.taxi.taxiclient.webAPIv2.ParamReqUpdateUserPrefs;
import lime.taxi.taxiclient.webAPIv2.ParamRespAddress;
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessages;
import lime.taxi.taxiclient.webAPIv2.ParamRespCardBinds;
import lime.taxi.taxiclient.webAPIv2.ParamRespCheckOrder;
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig;
import lime.taxi.taxiclient.webAPIv2.ParamRespCreateOrder;
import lime.taxi.taxiclient.webAPIv2.ParamRespDistricts;
import lime.taxi.taxiclient.webAPIv2.ParamRespFeedbackData;
import lime.taxi.taxiclient.webAPIv2.ParamRespHistory;
import lime.taxi.taxiclient.webAPIv2.ParamRespMapRouting;
import lime.taxi.taxiclient.webAPIv2.ParamRespNearestMapAdr;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderChat;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderHistory;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespPayCardBind;
import lime.taxi.taxiclient.webAPIv2.ParamRespRegister;
import lime.taxi.taxiclient.webAPIv2.ParamRespRegisterCard;
import lime.taxi.taxiclient.webAPIv2.ParamRespSucces;
import lime.taxi.taxiclient.webAPIv2.ParamRespTrackData;
import lime.taxi.taxiclient.webAPIv2.ParamRespUserPrefs;
import lime.taxi.taxiclient.webAPIv2.err.NeedReloginError;
import lime.taxi.taxiclient.webAPIv2.err.PublicException;

import org.apache.http.client.HttpClient;

import com.squareup.picasso.OkHttp3Downloader;

import app.http.HttpTransport;

import org.springframework.http.converter.ByteArrayHttpMessageConverter;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * Implements the webapi for taxi services as needed
 */
public class TaxiApiClient implements OrderImageApi {
    private CrashLogger logger = CrashLogger.getInstance();

    /**
     * Holds the ServerEndpoint objects in the order the configs were given, and serverIndex points
     * into it. It must not be empty: currentServer would fail on get(0), and rotateServer takes
     * the index modulo its size.
     */
    private final List servers;

    /**
     * Index of the endpoint that each new request uses; only rotateServer changes it, wrapping
     * around the end of the list.
     */
    private int serverIndex = 0;

    /**
     * Counts network failures (ResourceAccessException) since the last successful post(). Only post() resets it after a
     * success.
     */
    private int failureCount = 0;

    /**
     * Connect and read timeout for the short clients: 10 * 1000 = 10,000 ms, i.e. ten seconds.
     */
    private final static int SMALL_TIMEOUT = 10 * 1000; // ms

    /**
     * Timeout for the long clients used by longPost and longGet: 120,000 ms, i.e. two minutes.
     * These serve order history, card payment and order image calls.
     */
    private final static int LONG_TIMEOUT = 120 * 1000; // ms

    /**
     * Count at which recordFailure switches servers; the fourth counted failure triggers the
     * switch.
     */
    private final static int MAX_FAILURES = 4;

    /**
     * Bundles what is needed to talk to one server: the base URL, which already ends in the API
     * path, a short-timeout and a long-timeout RestTemplate, and an image loader, all built with
     * that server's customSNI value.
     */
    public static class ServerEndpoint {
        public final String baseUrl;
        public final RestTemplate shortClient;
        public final RestTemplate longClient;
        public final Picasso imageLoader;

        public ServerEndpoint(String baseUrl, RestTemplate shortClient, RestTemplate longClient, Picasso imageLoader) {
            this.baseUrl = baseUrl;
            this.shortClient = shortClient;
            this.longClient = longClient;
            this.imageLoader = imageLoader;
        }
    }

    /**
     * Expects a raw list whose elements are Settings.ServerConfig; an element of any other type
     * fails the cast with ClassCastException. Only clients are built here, and no request is sent.
     */
    public TaxiApiClient(List servers) {
        this.servers = new ArrayList();
        for (Iterator iterator = servers.iterator(); iterator.hasNext();) {
            Settings.ServerConfig sc = (Settings.ServerConfig) iterator.next();
            // Two templates per server are needed because createRestClient fixes the timeout on
            // the transport when the template is created.
            RestTemplate shortHttpClient = createRestClient(SMALL_TIMEOUT, sc.customSNI);
            RestTemplate longHttpCLient = createRestClient(LONG_TIMEOUT, sc.customSNI);
            // The image loader gets its own client from HttpClients.createCachedClient, built with
            // the same customSNI as the REST clients.
            final Picasso picasso = new Picasso.Builder(ClientApplication.getInstance())
                    .downloader(new OkHttp3Downloader(HttpClients.createCachedClient(sc.customSNI)))
                    .build();
            // No separator is inserted, so sc.url needs its own trailing slash for the paths to
            // join. Each method then appends a name such as createorder directly after
            // taxiclient/2/.
            this.servers.add(new ServerEndpoint(sc.url + "taxiclient/2/", shortHttpClient, longHttpCLient, picasso));
        }
    }

    /**
     * GET over the long-timeout client, used only by getOrderImage. The query string goes in
     * verbatim after a question mark: params refid=42 gives the base plus getorderimage?refid=42.
     * Unlike post, a success here does not reset the failure count, and a null body is returned as
     * null.
     */
    private Object longGet(String url, String params, Class type, boolean allowNullResult) {
        ServerEndpoint server = this.currentServer();
        url = server.baseUrl + url;
        if (params != null) {
            url += "?" + params;
        }
        logger.log(true, "REST long GET invoke beg " + "url=" + url);
        // Dividing nanoTime by 1,000,000 gives milliseconds on a monotonic clock, so deltaTime is
        // unaffected by wall-clock changes. For example, readings 3,500,000,000 ns apart give 3500
        // ms.
        long timeBeg = (System.nanoTime()) / 1000000L;
        Object result = null;
        try {
            result = server.longClient.getForObject(url, type);
        } catch (ResourceAccessException e) {
            recordFailure();
            throw e;
        }
        long timeEnd = (System.nanoTime()) / 1000000L;
        long deltaTime = timeEnd - timeBeg;
        String resultStr = result == null ? "with no result" : ("result=" + result.toString());
        logger.log(true, "REST long GET invoke end " + "url=" + url + " " + "time=" + deltaTime + "ms" + " result="
                + resultStr);
        return result;
    }

    /**
     * Runs post. When a 420 reply arrived as WrappedPublicException, it rethrows the inner checked
     * PublicException if that matches exceptionType; any other wrapped error keeps its
     * WrappedPublicException form. getCheckOrder uses this with NeedReloginError.
     */
    private Object callPublic(String url, Object params, Class type, boolean allowNullResult,
            Class exceptionType) throws PublicException {
        try {
            return post(url, params, type, allowNullResult);
        } catch (WrappedPublicException e) {
            Throwable ex = e.getCause();
            // This is true only when the cause is of class exceptionType or of a subclass of it.
            if (exceptionType.isInstance(ex)) {
                throw (PublicException) ex;
            } else {
                throw e;
            }
        }
    }

    private void resetFailures() {
        this.failureCount = 0;
    }

    /**
     * Advances round-robin: with three servers the index goes 0, 1, 2, then (2 + 1) % 3 = 0. A
     * request already in flight keeps the endpoint it captured, and only later calls see the new
     * one.
     */
    private void rotateServer() {
        logger.initialize();
        this.serverIndex = (this.serverIndex + 1) % this.servers.size();
        logger.logInfo("current server urlPrefix=" + currentServer().baseUrl);
    }

    /**
     * The count goes 1, 2 and 3 with no effect. The fourth call reaches MAX_FAILURES, zeroes the
     * count and rotates, so the next server starts with no failures.
     */
    private void recordFailure() {
        logger.initialize();
        this.failureCount++;
        if (this.failureCount >= MAX_FAILURES) {
            resetFailures();
            rotateServer();
        }
    }

    /**
     * Main path for short calls. It builds the URL from the current server and sends params as the
     * request body through the short client. Network errors count toward failover, other errors
     * are logged and rethrown, and a completed exchange clears the failure count.
     */
    private Object post(String url, Object params, Class type, boolean allowNullResult) {
        ServerEndpoint server = this.currentServer();
        url = server.baseUrl + url;
        // params may be null, as getDistricts passes, and the log then shows that no params were
        // sent.
        String paramsStr = params == null ? "with no params" : ("params=" + params.toString());
        logger.log(true, "REST POST invoke beg url=" + url + " " + paramsStr);
        Object result = null;
        try {
            result = server.shortClient.postForObject(url, params, type);
        } catch (ResourceAccessException e) {
            recordFailure();
            throw e;
        } catch (Throwable e1) {
            logger.log(true, "exception=" + e1);
            // The server's 418: this protocol version is no longer served, the app shows so.
            if (e1 instanceof WrongAPIProtocolVersionException) ClientApplication.getInstance().getAppManager().checkApiVersion();
            throw e1;
        }
        // Reached only when the exchange finished, so a server that answers, even with a null
        // body, counts as reachable and the count restarts at zero.
        resetFailures();
        String resultStr = result == null ? "with no result" : ("result=" + result.toString());
        logger.log(true, "REST POST invoke end url=" + url + " " + resultStr);
        // The null check comes after logging, so empty replies still appear in the log. The
        // resulting RestClientException does not count toward failover.
        if (!allowNullResult && result == null) {
            throw new RestClientException("Null result not expected");
        }
        return result;
    }

    /**
     * Builds the Jackson mapper that one RestTemplate uses for both its message converter and its
     * error handler. Normal replies and 420 error bodies therefore read Date fields through
     * DateDeserializer, and request bodies write them with DateSerializer. Each call returns a new
     * mapper.
     */
    public static ObjectMapper createMapper() {
        ObjectMapper mapper = new ObjectMapper();
        SimpleModule module = new SimpleModule("CustomDateModule", new Version(1, 0, 0, null));
        module.addDeserializer(Date.class, new DateDeserializer());
        module.addSerializer(Date.class, new DateSerializer());
        mapper.registerModule(module);
        return mapper;
    }

    /**
     * Same flow as post, but on the 120 s client and with elapsed time logged; getOrderHistory and
     * payBindCard use it. Because only ResourceAccessException is caught, other errors are neither
     * logged here nor checked for a wrong protocol version. A run of long calls that succeed still
     * leaves earlier failures counted.
     */
    private Object longPost(String url, Object params, Class type, boolean allowNullResult) {
        ServerEndpoint server = currentServer();
        url = server.baseUrl + url;
        String paramsStr = params == null ? "with no params" : ("params=" + params.toString());
        logger.log(true, "REST long POST invoke beg url=" + url + " " + paramsStr);
        long timeBeg = (System.nanoTime()) / 1000000L;
        Object result = null;
        try {
            result = server.longClient.postForObject(url, params, type);
        } catch (ResourceAccessException e) {
            recordFailure();
            throw e;
        }
        long timeEnd = (System.nanoTime()) / 1000000L;
        long deltaTime = timeEnd - timeBeg;
        String resultStr = result == null ? "with no result" : ("result=" + result.toString());
        logger.log(true, "REST long POST invoke end url=" + url + " " + "time=" + deltaTime + "ms" + " result=" + resultStr);
        if (!allowNullResult && result == null) {
            throw new RestClientException("Null result not expected");
        }
        return result;
    }

    /**
     * Builds one RestTemplate with connect and read timeouts both set to timeout ms, on an Apache
     * HttpClient created for the given SNI value. It gets a fresh mapper and an ErrorInterceptor
     * built on that mapper, so 418 and 420 replies become the exceptions that post and callPublic
     * handle.
     */
    private RestTemplate createRestClient(int timeout, String sni) {
        final HttpClient httpClient = HttpClients.createApacheClient(sni);
        HttpTransport transport = new HttpTransport(httpClient);
        transport.setConnectTimeout(timeout);
        transport.setReadTimeout(timeout);
        RestTemplate client = new RestTemplate(transport);
        ObjectMapper mapper = createMapper();
        client.setErrorHandler(new ErrorInterceptor(mapper));
        // This list replaces RestTemplate's default converters. Only JSON through the custom
        // mapper and raw byte arrays are converted; the byte-array converter serves getAutoImage
        // and getOrderImage, which ask for byte[].
        List converters = new ArrayList();
        MappingJackson2HttpMessageConverter conv = new MappingJackson2HttpMessageConverter();
        conv.setObjectMapper(mapper);
        converters.add(conv);
        converters.add(new ByteArrayHttpMessageConverter());
        client.setMessageConverters(converters);
        return client;
    }

    @Override
    public ParamRespSucces addFeedback(ParamReqFeedback params) {
        // Any exception is logged and mapped to null, including the null-result
        // RestClientException from post. Since allowNullResult is false, a null return always
        // means the call failed. Failure counting has already happened inside post.
        try {
            return (ParamRespSucces) post(
                    "addfeedback",
                    params,
                    ParamRespSucces.class,
                    false);
        } catch (Exception e) {
            logger.logWithThrowable(false, "Error sending feedback!", e);
            return null;
        }
    }

    /**
     * Returns the endpoint at serverIndex, so the answer changes only after rotateServer.
     */
    public ServerEndpoint currentServer() {
        return (ServerEndpoint) servers.get(serverIndex);
    }

    @Override
    public ParamRespSucces changeOrder(ParamReqOrderChange params) {
        return (ParamRespSucces) post(
                "changeOrder",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespCreateOrder createOrder(ParamReqOrder params) {
        return (ParamRespCreateOrder) post(
                "createorder",
                params,
                ParamRespCreateOrder.class,
                false);
    }

    @Override
    public ParamRespSucces deleteAccount(ParamReqAuthRec params) {
        return (ParamRespSucces) post(
                "deleteaccount",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespSucces deleteBindCard(ParamReqCardBindDelete params) {
        return (ParamRespSucces) post(
                "deletebindcard",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespSucces deleteHistoryOrder(ParamReqOrderAction params) {
        // Passing true means an empty reply returns null instead of raising RestClientException.
        // The same holds for every other call here that passes true.
        return (ParamRespSucces) post(
                "deletehistoryorder",
                params,
                ParamRespSucces.class,
                true);
    }

    @Override
    public ParamRespSucces doCallDisp(ParamReqOrderAction params) {
        return (ParamRespSucces) post(
                "docalldisp",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespSucces doCallVoditel(ParamReqOrderAction params) {
        return (ParamRespSucces) post(
                "docallvoditel",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespSucces doChangeOrderOptionToAlternate(ParamReqChangeOrderOptionToAlternate params) {
        return (ParamRespSucces) post(
                "dochangeorderoption",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespSucces doConfirm(ParamReqOrderAction params) {
        // Same log-and-return-null handling as addFeedback.
        try {
            return (ParamRespSucces) post(
                    "doconfirm",
                    params,
                    ParamRespSucces.class,
                    false);
        } catch (Exception e) {
            logger.logWithThrowable(false, "Error sending order confirmation!", e);
            return null;
        }
    }

    @Override
    public ParamRespSucces doConfirmAutoArrived(ParamReqOrderAction params) {
        // Same log-and-return-null handling as addFeedback.
        try {
            return (ParamRespSucces) post(
                    "doconfirmautoarrived",
                    params,
                    ParamRespSucces.class,
                    false);
        } catch (Exception e) {
            logger.logWithThrowable(false, "Error while sending autoarrived confirmation!", e);
            return null;
        }
    }

    @Override
    public ParamRespSucces doConfirmTaxStartWait(ParamReqOrderAction params) {
        // Same log-and-return-null handling as addFeedback.
        try {
            return (ParamRespSucces) post(
                    "doconfirmtaxstartwait",
                    params,
                    ParamRespSucces.class,
                    false);
        } catch (Exception e) {
            logger.logWithThrowable(false, "Error while sending taxstartwait confirmation!", e);
            return null;
        }
    }

    @Override
    public ParamRespSucces doReject(ParamReqOrderAction params) {
        return (ParamRespSucces) post(
                "doreject",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public RequestCreator getOrderImageRequest(String refid, String autoid) {
        // Builds getorderimage?refid=...&autoid=... on the current server and hands it to that
        // server's Picasso instance. Nothing is fetched until the caller runs the returned
        // request, and image load errors never reach recordFailure.
        final ServerEndpoint server = currentServer();
        final String url = String.format("%s?refid=%s&autoid=%s", server.baseUrl + "getorderimage", refid, autoid);
        return server.imageLoader.load(url);
    }

    @Override
    public ParamRespAlertMessages getAlertMessages(ParamReqAlertMessages params) {
        return (ParamRespAlertMessages) post(
                "getalertmessages",
                params,
                ParamRespAlertMessages.class,
                true);
    }

    @Override
    public byte[] getAutoImage(ParamReqAutoImage params) {
        try {
            // Requests a byte[] body, which the byte-array converter produces; errors become null
            // as in addFeedback.
            return (byte[]) post(
                    "getautoimage",
                    params,
                    byte[].class,
                    false);
        } catch (Exception e) {
            logger.logWithThrowable(false, "Error while retriving car image!", e);
            return null;
        }
    }

    @Override
    public ParamRespCardBinds getCardBinds(ParamReqAuthRec params) {
        return (ParamRespCardBinds) post(
                "getcardbinds",
                params,
                ParamRespCardBinds.class,
                false);
    }

    @Override
    public ParamRespCheckOrder getCheckOrder(ParamReqOrder params) throws PublicException {
        // Only a NeedReloginError from a 420 reply is thrown as the declared PublicException.
        // Other public errors stay wrapped in WrappedPublicException.
        return (ParamRespCheckOrder) callPublic(
                "checkorderparams" , 
                params, 
                ParamRespCheckOrder.class, 
                false,
                NeedReloginError.class);
    }

    @Override
    public ParamRespConfig getConfig(ParamReqAuthRec params) {
        return (ParamRespConfig) post(
                "getconfig",
                params,
                ParamRespConfig.class,
                false);
    }

    @Override
    public ParamRespOrderInfo getCurrentOrderInfo(ParamReqOrderAction params) {
        return (ParamRespOrderInfo) post(
                "getorderinfo",
                params,
                ParamRespOrderInfo.class,
                true);
    }

    @Override
    public ParamRespDistricts getDistricts() {
        // The one call here that sends no params.
        return (ParamRespDistricts) post(
                "getdistricts",
                null,
                ParamRespDistricts.class,
                false);
    }

    @Override
    public ParamRespFeedbackData getFeedbackData(ParamReqFeedbackData params) {
        return (ParamRespFeedbackData) post(
                "getfeedbackdata",
                params,
                ParamRespFeedbackData.class,
                false);
    }

    @Override
    public ParamRespAddress getInfoAdr(ParamReqAddressInfoList params) {
        return (ParamRespAddress) post(
                "getaddressesinfo",
                params,
                ParamRespAddress.class,
                false);
    }

    @Override
    public ParamRespAddress getNearestAdr(ParamReqNearestAdr params) {
        return (ParamRespAddress) post(
                "getnearestadr",
                params,
                ParamRespAddress.class,
                true);
    }

    @Override
    public ParamRespNearestMapAdr getNearestMapAdr(ParamReqNearestMapAdr params) {
        return (ParamRespNearestMapAdr) post(
                "getnearestmapadr",
                params,
                ParamRespNearestMapAdr.class,
                true);
    }

    @Override
    public ParamRespOrderChat getOrderChat(ParamReqOrderAction params) {
        return (ParamRespOrderChat) post(
                "getorderchat",
                params,
                ParamRespOrderChat.class,
                true);
    }

    @Override
    public ParamRespOrderHistory getOrderHistory(ParamReqAuthRec params) {
        // Uses longPost with its 120 s timeout, so a success does not reset failureCount.
        return (ParamRespOrderHistory) longPost(
                "getorderhistory",
                params,
                ParamRespOrderHistory.class,
                false);
    }

    @Override
    public byte[] getOrderImage(String refMobOrder) {
        try {
            // Sends a GET with refid in the query string rather than a body, through the long
            // client. Errors are logged and turned into null.
            return (byte[]) longGet(
                    "getorderimage",
                    "refid=" + refMobOrder,
                    byte[].class,
                    true);
        } catch (Exception e) {
            logger.logWithThrowable(false, "Error while retriving order image!", e);
            return null;
        }
    }

    @Override
    public ParamRespAddress getSuggestAdr(ParamReqSuggestAdr params) {
        return (ParamRespAddress) post(
                "getsuggestadr",
                params,
                ParamRespAddress.class,
                true);
    }

    @Override
    public ParamRespAddress getSuggestAdrDetail(ParamReqSuggestAdrDetail params) {
        return (ParamRespAddress) post(
                "getsuggestadrdetail",
                params,
                ParamRespAddress.class,
                true);
    }

    @Override
    public ParamRespTrackData getTrackData(ParamReqTrackData params) {
        return (ParamRespTrackData) post(
                "gettrackdata",
                params,
                ParamRespTrackData.class,
                true);
    }

    @Override
    public ParamRespHistory getTripHistory(ParamReqAuthRec params) {
        return (ParamRespHistory) post(
                "gettriphistory",
                params,
                ParamRespHistory.class,
                true);
    }

    @Override
    public ParamRespUserPrefs getUserPrefences(ParamReqAuthRec params) {
        return (ParamRespUserPrefs) post(
                "getuserprefences",
                params,
                ParamRespUserPrefs.class,
                false);
    }

    @Override
    public ParamRespMapRouting mapRouting(ParamReqMapRouting params) {
        return (ParamRespMapRouting) post(
                "maprouting",
                params,
                ParamRespMapRouting.class,
                false);
    }

    @Override
    public ParamRespSucces markAlertMessageRead(ParamReqAlertMessageRead params) {
        return (ParamRespSucces) post(
                "markalertmessageread",
                params,
                ParamRespSucces.class,
                false);
    }

    public ParamRespSucces updateInfoMessage(lime.taxi.taxiclient.webAPIv2.ParamReqUpdateInfoMessage params) {
        return (ParamRespSucces) post(
                "updateinfomessage",
                params,
                ParamRespSucces.class,
                false);
    }

    public lime.taxi.taxiclient.webAPIv2.ParamRespInfoMessageList getInfoMessageList(lime.taxi.taxiclient.webAPIv2.ParamReqInfoMessageList params) {
        return (lime.taxi.taxiclient.webAPIv2.ParamRespInfoMessageList) post(
                "getinfomessagelist",
                params,
                lime.taxi.taxiclient.webAPIv2.ParamRespInfoMessageList.class,
                false);
    }

    @Override
    public ParamRespPayCardBind payBindCard(ParamReqCardBindPay params) {
        // Uses the long client, so a payment call may wait up to two minutes before a timeout
        // counts as a failure.
        return (ParamRespPayCardBind) longPost(
                "paybindcard",
                params,
                ParamRespPayCardBind.class,
                false);
    }

    @Override
    public ParamRespSucces payByCash(ParamReqCardBindPay params) {
        // Allows an empty reply, which comes back as null.
        return (ParamRespSucces) post(
                "paybycash",
                params,
                ParamRespSucces.class,
                true);
    }

    @Override
    public ParamRespSucces rateAuto(ParamReqRateAuto params) {
        try {
            // Same log-and-return-null handling as addFeedback.
            return (ParamRespSucces) post(
                    "rateauto",
                    params,
                    ParamRespSucces.class,
                    false);
        } catch (Exception e) {
            logger.logWithThrowable(false, "Error sedning rate!", e);
            return null;
        }
    }

    @Override
    public ParamRespRegister register(ParamReqAuthRec params) {
        return (ParamRespRegister) post(
                "register",
                params,
                ParamRespRegister.class,
                false);
    }

    @Override
    public ParamRespSucces registerAsFriend(ParamReqRegisterAsFriend params) {
        return (ParamRespSucces) post(
                "registerasfriend",
                params,
                ParamRespSucces.class,
                true);
    }

    @Override
    public ParamRespRegisterCard registerCard(ParamReqAuthRec params) {
        return (ParamRespRegisterCard) post(
                "registercard",
                params,
                ParamRespRegisterCard.class,
                false);
    }

    @Override
    public ParamRespSucces registerPin(ParamReqAuthRec params) {
        return null;
    }

    @Override
    public ParamRespSucces requestPin(ParamReqRequestPin params) {
        return (ParamRespSucces) post(
                "requestpin",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespSucces sendChatMessage(ParamReqChatMessage params) {
        return (ParamRespSucces) post(
                "sendchatmessage",
                params,
                ParamRespSucces.class,
                true);
    }

    @Override
    public ParamRespSucces sendFeedbackMessage(ParamReqFeedbackMessage params) {
        return (ParamRespSucces) post(
                "sendfeedbackmessage",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespSucces sendRegistrationFcmToken(ParamReqSendRegistrationFcmToken params) {
        return (ParamRespSucces) post(
                "sendregistrationfcmtoken",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespSucces updateClientInfo(ParamReqUpdateClientInfo params) {
        return (ParamRespSucces) post(
                "updateclientinfo",
                params,
                ParamRespSucces.class,
                false);
    }

    @Override
    public ParamRespSucces updateUserPreferences(ParamReqUpdateUserPrefs params) {
        return (ParamRespSucces) post(
                "updateuserpreferences",
                params,
                ParamRespSucces.class,
                false);
    }
}
