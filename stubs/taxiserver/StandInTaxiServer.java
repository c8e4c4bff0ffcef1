/*
 * STAND-IN, not the real taxi server: a small HTTP server on 127.0.0.1 (plain JDK
 * com.sun.net.httpserver) that answers every operation app.api.TaxiApiClient calls
 * (POST JSON to taxiclient/<protocol>/<op>, the GET order image) and the bank's card form that
 * app.api.CardRegistrar posts to. Its state lives in memory and is built by the requests and by
 * the calls of its public API (start/stop, the issued PIN, stepping an order, districts,
 * addresses, paying). Old protocol versions get HTTP 418, errors for the user HTTP 420 with an
 * error object. A card payment is declined unless setPaid() was called for the order; the bank's card
 * form declines a card (binding charges it) unless setCardFormPaid(true) was called, and each form
 * takes one submit.
 */
package taxiserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import lime.taxi.key.lib.web.RegisterCardSBRFResp;
import lime.taxi.taxiclient.webAPIv2.*;

public class StandInTaxiServer {
    public static final int MAIN_PORT = 18080;
    public static final int RESERVE_PORT = 18081;
    private static final int PIN_LENGTH = 4;

    /** Tariff options: id, name, start price, price per km. */
    private static final Object[][] OPTIONS = {
            {1, "Economy", 99, 19},
            {2, "Comfort", 149, 29},
    };

    private final int port;
    private final ObjectMapper mapper = new ObjectMapper();
    private final Random random = new Random();
    private HttpServer server;
    private ExecutorService executor;
    private int protocolVersion = 2;
    private int nextId = 1;
    private int userAgreementVer;
    private String userAgreementTextHtml;

    private final Map<Integer, ParamDistrictInfo> districts = new LinkedHashMap<>();
    private final Map<Integer, ParamRespAddressInfo> addresses = new LinkedHashMap<>();
    private final Map<String, String> issuedPins = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, Object>> preferences = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> cardForms = new HashMap<>();
    private final Map<String, List<ParamCardBindInfo>> cards = new HashMap<>();
    private boolean cardFormPaid;
    private final Map<Integer, ParamCouponInfo> coupons = new LinkedHashMap<>();
    private final Map<String, String> inviterCodes = new HashMap<>();
    private final List<ParamRespAlertMessageSingle> alerts = new ArrayList<>();
    private final Map<String, Set<Long>> readAlerts = new HashMap<>();
    /** The info messages every user gets, oldest first; each user's copy keeps its flags, by "phone/id". */
    private final List<ParamRespInfoMessage> infoMessages = new ArrayList<>();
    private final Map<String, ParamRespInfoMessage> userInfoMessages = new HashMap<>();
    private static final int INFO_PAGE_SIZE = 10;

    // What the dispatcher set up for the config: the office's phone, links, bonuses, contracts, ratings.
    private String taxiPhone;
    private boolean manyAddresses;
    private String tariffsUrl;
    private final List<ParamUrlAddInfo> links = new ArrayList<>();
    private ParamBonusInfoRef bonusInfoRef;
    private double bonusSum;
    /** The contract each phone may order on: id, name. */
    private final Map<String, Object[]> contracts = new HashMap<>();
    private ParamRateConfig rateConfig;
    /** Free cars near the pickup, by idx; the check lists them, an order may ask for one. */
    private final Map<Integer, ParamAutoInfo> cars = new LinkedHashMap<>();
    /** The tips a card payment may add: tip mode and comma-separated variants (ParamPayByCardInfo). */
    private int tipMode;
    private String tipVariants;

    private static class Order {
        String refid;
        String phone;
        int idx;
        int state = ParamRespOrderInfo.STATE_SEARCHINGAUTO;
        Date createtime = new Date();
        Date arrivedTime;
        Date pickupTime;
        Date endtime;
        /** A pre-order's time, as the client asked for it; null for an order now. */
        Date predvarTime;
        String comment;
        String cancelReason;
        List<ParamPoint> route = new ArrayList<>();
        List<ParamAddressInfo> addressList = new ArrayList<>();
        ParamEstimCostInfoCheckOrder option;
        double distanceKm;
        boolean withcard;
        String bindingid;
        boolean paid;
        boolean paymentAutomatic;
        String contractName;
        ParamEstimCostInfoCheckOrder alternate;
        ParamAutoInfo auto;
        List<ParamPoint> track = new ArrayList<>();
        long trackTimestamp;
        boolean inHistory = true;
        boolean rated;
        List<Integer> rateTopics;
        List<ParamRespOrderChatMessage> chat = new ArrayList<>();
        List<ParamFeedbackMessage> feedback = new ArrayList<>();
        /** The car the client chose for the order, or null. */
        ParamAutoInfo chosenCar;
        /** The tip paid with the card, as the chosen variant. */
        BigDecimal tip;
    }

    /** Answered with HTTP 420 and {"errCode":..,"errMsg":..}. */
    private static class PublicError extends Exception {
        final String errCode;

        PublicError(String errCode, String errMsg) {
            super(errMsg);
            this.errCode = errCode;
        }
    }

    private interface Op {
        Object handle(byte[] body) throws Exception;
    }

    private final Map<String, Op> ops = new HashMap<>();

    public StandInTaxiServer(int port) {
        this.port = port;
        mapper.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT));
        mapper.setTimeZone(TimeZone.getDefault());
        registerOps();
    }

    // ---- public API for tests and the start command ----

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The base URL the string resources mainServerUrl/reserveServerUrl point at. */
    public String getUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The PIN last sent to phone "by SMS" (requestpin), or null. */
    public synchronized String getIssuedPin(String phone) {
        return issuedPins.get(phone);
    }

    /** The push token the app last sent for phone, or null. */
    public synchronized String getPushToken(String phone) {
        return pushTokens.get(phone);
    }

    /** Clients of an older protocol than this get HTTP 418. */
    public synchronized void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public synchronized void addDistrict(int idx, String name, double latSw, double lonSw, double latNe, double lonNe) {
        districts.put(idx, new ParamDistrictInfo(idx, name, latNe, lonNe, latSw, lonSw));
    }

    /** The user agreement that the config hands out, with its version. */
    public synchronized void setUserAgreement(int ver, String textHtml) {
        userAgreementVer = ver;
        userAgreementTextHtml = textHtml;
    }

    /** Adds a building to the address base; returns its idx. */
    public synchronized int addAddress(String street, String house, double lat, double lon) {
        ParamRespAddressInfo a = new ParamRespAddressInfo();
        a.setIdx(nextId++);
        a.setType("building");
        a.setUlicaName(street);
        a.setHouseNumber(house);
        a.setFirstLine(street + ", " + house);
        a.setCoords(new ParamPoint(lat, lon));
        addresses.put(a.getIdx(), a);
        return a.getIdx();
    }

    /**
     * Moves an order one state on: searching, driver found, arriving, arrived, on the go, then
     * (paid by card) waiting for payment and payment done, then done; an automatic payment ends the
     * trip with payment done once paid. Returns the new state.
     */
    public synchronized int stepOrder(String refid) {
        Order o = orders.get(refid);
        long now = System.currentTimeMillis();
        switch (o.state) {
            case ParamRespOrderInfo.STATE_SEARCHINGAUTO:
                o.auto = assignCar(o);
                o.state = ParamRespOrderInfo.STATE_FOUNDAUTO;
                break;
            case ParamRespOrderInfo.STATE_FOUNDAUTO:
                o.state = ParamRespOrderInfo.STATE_AUTOARRIVING;
                break;
            case ParamRespOrderInfo.STATE_AUTOARRIVING:
                o.arrivedTime = new Date(now);
                o.auto.setCoord(o.route.isEmpty() ? null : o.route.get(0));
                o.state = ParamRespOrderInfo.STATE_AUTOARRIVED;
                break;
            case ParamRespOrderInfo.STATE_AUTOARRIVED:
                o.pickupTime = new Date(now);
                if (!o.route.isEmpty()) {
                    o.track.add(o.route.get(0));
                }
                o.trackTimestamp = now;
                o.state = ParamRespOrderInfo.STATE_AUTOONTHEGO;
                break;
            case ParamRespOrderInfo.STATE_AUTOONTHEGO:
                if (o.paymentAutomatic && !o.paid) {
                    break;
                }
                for (int i = 1; i < o.route.size(); i++) {
                    o.track.add(o.route.get(i));
                }
                o.trackTimestamp = now;
                o.state = o.paymentAutomatic ? ParamRespOrderInfo.STATE_PAYMENTSUCCESS : o.withcard ? ParamRespOrderInfo.STATE_WAITFORPAYMENT : ParamRespOrderInfo.STATE_ENDSUCC;
                break;
            case ParamRespOrderInfo.STATE_WAITFORPAYMENT:
                if (o.paid) {
                    o.state = ParamRespOrderInfo.STATE_PAYMENTSUCCESS;
                }
                break;
            case ParamRespOrderInfo.STATE_PAYMENTSUCCESS:
                o.state = ParamRespOrderInfo.STATE_ENDSUCC;
                break;
            default:
                break;
        }
        if (o.state == ParamRespOrderInfo.STATE_ENDSUCC && o.endtime == null) {
            o.endtime = new Date(now);
        }
        addChat(o, 3, "state " + o.state);
        return o.state;
    }

    /** The bank accepts the card payment of this order. */
    public synchronized void setPaid(String refid) {
        orders.get(refid).paid = true;
    }

    /** The bank takes the payment that binding a card makes; until then it declines every card form. */
    public synchronized void setCardFormPaid(boolean paid) {
        cardFormPaid = paid;
    }

    /** A coupon every user's config lists (coupons are on once there is one). */
    public synchronized void addCoupon(int idx, String name, double nominal, Date dateEnd) {
        ParamCouponInfo c = new ParamCouponInfo();
        c.setIdx(idx);
        c.setName(name);
        c.setNominal(nominal);
        c.setDateEnd(dateEnd);
        coupons.put(idx, c);
    }

    /** The promo (inviter) code phone registered with, or null. */
    public synchronized String getInviterCode(String phone) {
        return inviterCodes.get(phone);
    }

    /** The dispatcher cancels the order. */
    public synchronized void cancelOrder(String refid, String reason) {
        Order o = orders.get(refid);
        o.state = ParamRespOrderInfo.STATE_ENDCANCEL;
        o.cancelReason = reason;
        o.endtime = new Date();
    }

    /** The topics the order's rating named, or null before it was rated. */
    public synchronized List<Integer> getRateTopics(String refid) {
        return orders.get(refid).rateTopics;
    }

    public synchronized long addAlertMessage(String title, String body) {
        ParamRespAlertMessageSingle m = new ParamRespAlertMessageSingle(nextId++, true, true, false,
                ParamRespAlertMessageSingle.Kind.INFO, title, "", body, ParamRespAlertMessageSingle.BodyType.TEXT, new Date());
        alerts.add(m);
        return m.getId();
    }

    /** An info message (news from the dispatcher) in every user's list; returns its id. */
    public synchronized long addInfoMessage(String title, String subtitle, String body) {
        ParamRespInfoMessage m = new ParamRespInfoMessage(nextId++, false, false, false, title, subtitle, "text", body, new Date());
        infoMessages.add(m);
        return m.getId();
    }

    /** The refids of the orders the phone made, oldest first. */
    public synchronized List<String> getOrders(String phone) {
        List<String> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.phone.equals(phone)) {
                list.add(o.refid);
            }
        }
        return list;
    }

    public synchronized void addDriverChatMessage(String refid, String text) {
        addChat(orders.get(refid), 2, text);
    }

    public synchronized void answerFeedback(String refid, String text) {
        orders.get(refid).feedback.add(new ParamFeedbackMessage(System.currentTimeMillis(), text, text, true));
    }

    // ---- what the dispatcher sets up: the config's fields and the offers on an order ----

    /** The dispatcher's phone, which the config gives for calls to the office. */
    public synchronized void setDispatcherPhone(String phone) {
        taxiPhone = phone;
    }

    /** An order may have stops after the destination. */
    public synchronized void setManyAddressesEnabled(boolean enabled) {
        manyAddresses = enabled;
    }

    /** The page about the tariffs. */
    public synchronized void setTariffsUrl(String url) {
        tariffsUrl = url;
    }

    /** A link the app's menu lists. */
    public synchronized void addLink(String name, String url) {
        links.add(new ParamUrlAddInfo(name, url));
    }

    /**
     * Bonuses are on, with the texts of the invite-a-friend programme; the client has clientBonusSum. The app
     * reads the config once, when its district is chosen, before the phone is known: every client gets that sum.
     */
    public synchronized void setBonusProgramme(ParamBonusInfoRef infoRef, double clientBonusSum) {
        bonusInfoRef = infoRef;
        bonusSum = clientBonusSum;
    }

    /** The client with this phone may order on the contract; the check of an order offers it. */
    public synchronized void setContract(String phone, int id, String name) {
        contracts.put(phone, new Object[]{id, name});
    }

    /** The profile (name, e-mail) that the user-prefs answer gives the client with this phone. */
    public synchronized void setProfile(String phone, String name, String email) {
        Map<String, Object> prefs = preferences.computeIfAbsent(phone, k -> new HashMap<>());
        prefs.put("userName", name);
        prefs.put("email", email);
    }

    /** The level for the next number of stars (the first call: one star), with the topics a rating may name. */
    public synchronized void addRateLevel(String caption, ParamRateTopic... topics) {
        if (rateConfig == null) {
            rateConfig = new ParamRateConfig();
        }
        rateConfig.getRateLevels().add(new ParamRateLevel(caption, "", java.util.Arrays.asList(topics), false));
    }

    /** The trip (on the go) is over and the bank charges the card by itself: the order waits for it until setPaid. */
    public synchronized void awaitAutomaticPayment(String refid) {
        orders.get(refid).paymentAutomatic = true;
    }

    /** The searching order is offered another option (by id), estimated for its route. */
    public synchronized void offerAlternateOption(String refid, int optionId) {
        Order o = orders.get(refid);
        for (Object[] option : OPTIONS) {
            if (option[0].equals(optionId)) {
                o.alternate = estimate(option, o.distanceKm, null);
            }
        }
    }

    // ---- cars, tips and the client's chat (order life) ----

    /** A free car at the point; the order check lists it as near and the client may choose it. Returns its idx. */
    public synchronized int placeCar(String model, double lat, double lon) {
        int idx = nextId++;
        cars.put(idx, new ParamAutoInfo(idx, model, "white", "C" + idx, null, new ParamPoint(lat, lon), 0,
                "Driver " + idx, "+7000" + idx, 5, 0, 5f, 1, 2020, null));
        return idx;
    }

    /** The tips a card payment offers: ParamPayByCardInfo's tip mode (0 none, 1 percent, 2 amount) and variants. */
    public synchronized void setTips(int tipMode, String tipVariants) {
        this.tipMode = tipMode;
        this.tipVariants = tipVariants;
    }

    /** The tip paid with the order's card payment, or null. */
    public synchronized BigDecimal getTip(String refid) {
        return orders.get(refid).tip;
    }

    /** The texts the client sent in the order's chat, oldest first. */
    public synchronized List<String> getClientChatMessages(String refid) {
        List<String> list = new ArrayList<>();
        for (ParamRespOrderChatMessage m : orders.get(refid).chat) {
            if (m.getType() == 1) {
                list.add(m.getText());
            }
        }
        return list;
    }

    /** Starts a server on each port given (default: the main port) until the process ends. */
    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            args = new String[]{String.valueOf(MAIN_PORT)};
        }
        for (String p : args) {
            StandInTaxiServer s = new StandInTaxiServer(Integer.parseInt(p));
            s.start();
            System.out.println("stand-in taxi server on " + s.getUrl());
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/bank/processform.do")) {
                bankForm(ex, new String(body, StandardCharsets.UTF_8));
                return;
            }
            String[] parts = path.split("/");
            if (parts.length != 4 || !parts[1].equals("taxiclient")) {
                send(ex, 404, "text/plain", ("no such page " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            int version = Integer.parseInt(parts[2]);
            synchronized (this) {
                if (version < protocolVersion) {
                    send(ex, 418, "text/plain", ("protocol " + version + " is too old").getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            String op = parts[3];
            if (op.equals("getorderimage")) {
                Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
                synchronized (this) {
                    Order o = orders.get(q.get("refid"));
                    send(ex, 200, "image/png", carImage(o == null ? 0 : (o.auto == null ? o.idx : o.auto.getIdx())));
                }
                return;
            }
            Op handler = ops.get(op);
            if (handler == null) {
                send(ex, 404, "text/plain", ("no such operation " + op).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object result;
            synchronized (this) {
                result = handler.handle(body);
            }
            if (result == null) {
                send(ex, 200, "application/json;charset=UTF-8", new byte[0]);
            } else if (result instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) result);
            } else {
                send(ex, 200, "application/json;charset=UTF-8", mapper.writeValueAsBytes(result));
            }
        } catch (PublicError e) {
            Map<String, String> err = new LinkedHashMap<>();
            err.put("errCode", e.errCode);
            err.put("errMsg", e.getMessage());
            send(ex, 420, "application/json;charset=UTF-8", mapper.writeValueAsBytes(err));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null) {
            return m;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    private <T> T read(byte[] body, Class<T> type) throws IOException {
        return mapper.readValue(body, type);
    }

    // ---- the operations ----

    private void registerOps() {
        ops.put("getdistricts", b -> new ParamRespDistricts(new ArrayList<>(districts.values())));
        ops.put("getconfig", b -> config(read(b, ParamReqAuthRec.class)));
        ops.put("requestpin", b -> requestPin(read(b, ParamReqRequestPin.class).getAuthrec()));
        ops.put("register", b -> register(read(b, ParamReqAuthRec.class)));
        ops.put("deleteaccount", b -> {
            String phone = phone(read(b, ParamReqAuthRec.class));
            tokens.remove(phone);
            cards.remove(phone);
            return ok();
        });
        ops.put("checkorderparams", b -> {
            ParamReqOrder r = read(b, ParamReqOrder.class);
            return offerContract(checkOrder(r), r.getAuthrec().getPhone());
        });
        ops.put("createorder", b -> createOrder(read(b, ParamReqOrder.class)));
        ops.put("getorderinfo", b -> {
            ParamReqOrderAction r = read(b, ParamReqOrderAction.class);
            Order o = orders.get(r.getRefid());
            return o == null || !o.phone.equals(phone(r.getAuthrec())) ? null : orderInfo(o);
        });
        ops.put("doreject", b -> {
            Order o = order(read(b, ParamReqOrderAction.class));
            if (o.state == ParamRespOrderInfo.STATE_ENDSUCC || o.state == ParamRespOrderInfo.STATE_ENDCANCEL || o.state >= ParamRespOrderInfo.STATE_WAITFORPAYMENT) {
                return fail("The order can no longer be cancelled");
            }
            o.state = ParamRespOrderInfo.STATE_ENDCANCEL;
            o.cancelReason = "Cancelled by the client";
            o.endtime = new Date();
            return ok();
        });
        ops.put("changeOrder", b -> {
            ParamReqOrderChange r = read(b, ParamReqOrderChange.class);
            order(r).comment = r.getComment();
            return ok();
        });
        ops.put("dochangeorderoption", b -> {
            Order o = order(read(b, ParamReqChangeOrderOptionToAlternate.class));
            if (o.alternate == null || o.state != ParamRespOrderInfo.STATE_SEARCHINGAUTO) {
                return fail("No alternative option was offered");
            }
            o.option = o.alternate;
            o.alternate = null;
            return ok();
        });
        for (String name : new String[]{"docalldisp", "docallvoditel", "doconfirm", "doconfirmautoarrived", "doconfirmtaxstartwait"}) {
            ops.put(name, b -> {
                order(read(b, ParamReqOrderAction.class));
                return ok();
            });
        }
        ops.put("gettrackdata", b -> {
            ParamReqTrackData r = read(b, ParamReqTrackData.class);
            Order o = order(r);
            ParamRespTrackData t = new ParamRespTrackData();
            boolean fresh = r.getLastTimestamp() == null || r.getLastTimestamp() < o.trackTimestamp;
            t.setCoords(fresh ? new ArrayList<>(o.track) : new ArrayList<ParamPoint>());
            t.setLastTimestamp(o.trackTimestamp);
            return t;
        });
        ops.put("getorderhistory", b -> {
            String phone = phone(read(b, ParamReqAuthRec.class));
            List<ParamRespOrderInfo> list = new ArrayList<>();
            for (Order o : history(phone)) {
                list.add(orderInfo(o));
            }
            return new ParamRespOrderHistory(list);
        });
        ops.put("gettriphistory", b -> tripHistory(phone(read(b, ParamReqAuthRec.class))));
        ops.put("deletehistoryorder", b -> {
            order(read(b, ParamReqOrderAction.class)).inHistory = false;
            return ok();
        });
        ops.put("rateauto", b -> {
            ParamReqRateAuto r = read(b, ParamReqRateAuto.class);
            Order o = order(r);
            o.rated = true;
            o.rateTopics = r.getTopics();
            if (o.auto != null) {
                float sum = o.auto.getRating() * o.auto.getRatingcnt() + r.getRating();
                o.auto.setRatingcnt(o.auto.getRatingcnt() + 1);
                o.auto.setRating(sum / o.auto.getRatingcnt());
            }
            return ok();
        });
        ops.put("addfeedback", b -> {
            ParamReqFeedback r = read(b, ParamReqFeedback.class);
            order(r).feedback.add(new ParamFeedbackMessage(System.currentTimeMillis(), r.getMessage(), r.getMessage(), false));
            return ok();
        });
        ops.put("sendfeedbackmessage", b -> {
            ParamReqFeedbackMessage r = read(b, ParamReqFeedbackMessage.class);
            String text = r.getTheme() == null ? r.getMessage() : r.getTheme() + ": " + r.getMessage();
            order(r).feedback.add(new ParamFeedbackMessage(System.currentTimeMillis(), text, text, false));
            return ok();
        });
        ops.put("getfeedbackdata", b -> {
            Order o = order(read(b, ParamReqFeedbackData.class));
            return new ParamRespFeedbackData((long) o.idx, new ArrayList<>(o.feedback));
        });
        ops.put("sendchatmessage", b -> {
            ParamReqChatMessage r = read(b, ParamReqChatMessage.class);
            addChat(order(r.getAuthrec(), r.getRefid()), 1, r.getMessage());
            return ok();
        });
        ops.put("getorderchat", b -> {
            Order o = order(read(b, ParamReqOrderAction.class));
            return new ParamRespOrderChat(o.refid, lastChatId(o), new ArrayList<>(o.chat));
        });
        ops.put("getalertmessages", b -> {
            String phone = read(b, ParamReqAlertMessages.class).getAuthrec().getPhone();
            return new ParamRespAlertMessages(unreadAlerts(phone));
        });
        ops.put("markalertmessageread", b -> {
            ParamReqAlertMessageRead r = read(b, ParamReqAlertMessageRead.class);
            readAlerts.computeIfAbsent(r.getAuthrec().getPhone(), k -> new HashSet<>()).add(r.getAlertMessageId());
            return ok();
        });
        ops.put("updateinfomessage", b -> {
            ParamReqUpdateInfoMessage r = read(b, ParamReqUpdateInfoMessage.class);
            String phone = phone(r.getAuthrec());
            for (ParamRespInfoMessage m : infoMessages) {
                if (m.getId() == r.getMessageId()) {
                    ParamRespInfoMessage mine = infoMessageOf(phone, m);
                    if (r.getRead() != null) mine.setRead(r.getRead());
                    if (r.getArchived() != null) mine.setArchived(r.getArchived());
                    return ok();
                }
            }
            return fail("No such message");
        });
        ops.put("getinfomessagelist", b -> {
            ParamReqInfoMessageList r = read(b, ParamReqInfoMessageList.class);
            String phone = phone(r.getAuthrec());
            List<ParamRespInfoMessage> list = new ArrayList<>();
            for (int i = infoMessages.size() - 1; i >= 0; i--) {
                ParamRespInfoMessage mine = infoMessageOf(phone, infoMessages.get(i));
                if (mine.isArchived() == r.isArchived()) list.add(mine);
            }
            int from = Math.min(list.size(), r.getPage() * INFO_PAGE_SIZE);
            int to = Math.min(list.size(), from + INFO_PAGE_SIZE);
            return new ParamRespInfoMessageList(new ArrayList<>(list.subList(from, to)), to < list.size());
        });
        ops.put("registercard", b -> {
            String phone = phone(read(b, ParamReqAuthRec.class));
            String mdOrder = "MD" + (nextId++);
            cardForms.put(mdOrder, phone);
            return new ParamRespRegisterCard(getUrl() + "bank", mdOrder);
        });
        ops.put("getcardbinds", b -> {
            ParamRespCardBinds r = new ParamRespCardBinds();
            r.setCardBindList(new ArrayList<>(cardsOf(phone(read(b, ParamReqAuthRec.class)))));
            return r;
        });
        ops.put("deletebindcard", b -> {
            ParamReqCardBindDelete r = read(b, ParamReqCardBindDelete.class);
            boolean removed = cardsOf(phone(r.getAuthrec())).removeIf(c -> c.getBindingId().equals(r.getBindingId()));
            return removed ? ok() : fail("No such card");
        });
        ops.put("paybindcard", b -> {
            ParamReqCardBindPay r = read(b, ParamReqCardBindPay.class);
            Order o = order(r);
            boolean known = cardsOf(o.phone).stream().anyMatch(c -> c.getBindingId().equals(r.getBindingId()));
            if (!known || o.state != ParamRespOrderInfo.STATE_WAITFORPAYMENT || !o.paid) {
                return new ParamRespPayCardBind(ParamRespPayCardBind.SUCCESCODE_ERROR, "The bank declined the payment");
            }
            o.bindingid = r.getBindingId();
            o.tip = tip(r.getTipIndex());
            o.state = ParamRespOrderInfo.STATE_PAYMENTSUCCESS;
            return new ParamRespPayCardBind(ParamRespPayCardBind.SUCCESCODE_SUCCESS, null);
        });
        ops.put("paybycash", b -> {
            Order o = order(read(b, ParamReqCardBindPay.class));
            o.withcard = false;
            if (o.state == ParamRespOrderInfo.STATE_WAITFORPAYMENT) {
                o.state = ParamRespOrderInfo.STATE_ENDSUCC;
            }
            return ok();
        });
        ops.put("getautoimage", b -> {
            ParamReqAutoImage r = read(b, ParamReqAutoImage.class);
            order(r);
            return carImage(r.getAutoid());
        });
        ops.put("getaddressesinfo", b -> {
            List<ParamRespAddressInfo> list = new ArrayList<>();
            for (ParamReqShortAddressInfo s : read(b, ParamReqAddressInfoList.class).getAddressInfoList()) {
                if (addresses.containsKey(s.getIdx())) {
                    list.add(addresses.get(s.getIdx()));
                }
            }
            return new ParamRespAddress(list);
        });
        ops.put("getsuggestadr", b -> {
            ParamReqSuggestAdr r = read(b, ParamReqSuggestAdr.class);
            String t = r.getTemplate() == null ? "" : r.getTemplate().toLowerCase(Locale.ROOT);
            List<ParamRespAddressInfo> list = new ArrayList<>();
            for (ParamRespAddressInfo a : addresses.values()) {
                if (a.getFirstLine().toLowerCase(Locale.ROOT).contains(t) && (r.getLimit() <= 0 || list.size() < r.getLimit())) {
                    list.add(a);
                }
            }
            return new ParamRespAddress(list);
        });
        ops.put("getsuggestadrdetail", b -> {
            ParamRespAddressInfo a = addresses.get(read(b, ParamReqSuggestAdrDetail.class).getIdx());
            List<ParamRespAddressInfo> list = new ArrayList<>();
            if (a != null) {
                list.add(a);
            }
            return new ParamRespAddress(list);
        });
        ops.put("getnearestadr", b -> {
            ParamReqNearestAdr r = read(b, ParamReqNearestAdr.class);
            return new ParamRespAddress(nearest(r.getCoord(), r.getRange(), r.getLimit()));
        });
        ops.put("getnearestmapadr", b -> {
            ParamPoint p = read(b, ParamReqNearestMapAdr.class).getCoord();
            List<ParamRespAddressInfo> near = nearest(p, Double.MAX_VALUE, 1);
            ParamRespNearestMapAdr r = new ParamRespNearestMapAdr();
            r.setPoint(near.isEmpty() ? p : near.get(0).getCoords());
            return r;
        });
        ops.put("maprouting", b -> {
            List<ParamPoint> points = read(b, ParamReqMapRouting.class).getPoints();
            List<ParamRespMapRoutingSegment> segments = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) {
                ParamRespMapRoutingSegment s = new ParamRespMapRoutingSegment();
                s.getCoords().add(points.get(i - 1));
                s.getCoords().add(points.get(i));
                segments.add(s);
            }
            return new ParamRespMapRouting(segments);
        });
        ops.put("getuserprefences", b -> {
            Map<String, Object> prefs = preferences.getOrDefault(phone(read(b, ParamReqAuthRec.class)), new HashMap<>());
            return new ParamRespUserPrefs(new ParamReadUserProfile((String) prefs.get("userName"), (String) prefs.get("email"), false));
        });
        ops.put("updateuserpreferences", b -> {
            ParamReqUpdateUserPrefs r = read(b, ParamReqUpdateUserPrefs.class);
            preferences.computeIfAbsent(phone(r.getAuthrec()), k -> new HashMap<>()).putAll(r.getUserPreferencesMap());
            return ok();
        });
        ops.put("updateclientinfo", b -> {
            ParamReqUpdateClientInfo r = read(b, ParamReqUpdateClientInfo.class);
            pushTokens.put(phone(r.getAuthrec()), r.getTokenpush());
            return ok();
        });
        ops.put("sendregistrationfcmtoken", b -> {
            ParamReqSendRegistrationFcmToken r = read(b, ParamReqSendRegistrationFcmToken.class);
            pushTokens.put(phone(r.getAuthrec()), r.getToken());
            return ok();
        });
        ops.put("registerasfriend", b -> {
            ParamReqRegisterAsFriend r = read(b, ParamReqRegisterAsFriend.class);
            String phone = phone(r.getAuthrec());
            if (r.getInviterCode() == null || r.getInviterCode().isEmpty()) {
                return fail("No inviter code");
            }
            inviterCodes.put(phone, r.getInviterCode());
            return ok();
        });
    }

    private ParamRespSucces ok() {
        return new ParamRespSucces(true, null);
    }

    private ParamRespSucces fail(String msg) {
        return new ParamRespSucces(false, msg);
    }

    /** The phone of a valid auth record; else the client must log in again. */
    private String phone(ParamReqAuthRec auth) throws PublicError {
        if (auth == null || auth.getPhone() == null || auth.getPincode() == null
                || !auth.getPincode().equals(tokens.get(auth.getPhone()))) {
            throw new PublicError("AUTHERROR", "Please log in again");
        }
        return auth.getPhone();
    }

    private Order order(ParamReqOrderAction r) throws PublicError {
        return order(r.getAuthrec(), r.getRefid());
    }

    private Order order(ParamReqAuthRec auth, String refid) throws PublicError {
        String phone = phone(auth);
        Order o = orders.get(refid);
        if (o == null || !o.phone.equals(phone)) {
            throw new PublicError("NOORDER", "No such order");
        }
        return o;
    }

    private ParamRespConfig config(ParamReqAuthRec auth) {
        ParamRespConfig c = new ParamRespConfig();
        ParamDistrictInfo d = districts.get(auth.getConfigid());
        if (d == null && !districts.isEmpty()) {
            d = districts.values().iterator().next();
        }
        c.setDistrictInfo(d);
        c.setDistrictInfoList(new ArrayList<>(districts.values()));
        c.setDefaultcityid(d == null ? 0 : d.getIdx());
        c.setCurrency("RUB");
        c.setPinCodeLength(PIN_LENGTH);
        c.setUserAgreementVer(userAgreementVer);
        c.setUserAgreementTextHtml(userAgreementTextHtml);
        c.setAlertMessagesCount(unreadAlerts(auth.getPhone()).size());
        ParamPayByCardInfo payByCard = new ParamPayByCardInfo();
        payByCard.setTipMode(tipMode);
        payByCard.setTipVariants(tipVariants);
        c.setPayByCardInfo(payByCard);
        c.setChooseAutoEnabled(!cars.isEmpty());
        c.setCouponEnabled(!coupons.isEmpty());
        c.setCouponList(new ArrayList<>(coupons.values()));
        dispatcherSetup(c);
        return c;
    }

    private ParamRespSucces requestPin(ParamReqAuthRec auth) {
        if (auth == null || auth.getPhone() == null || auth.getPhone().isEmpty()) {
            return fail("No phone number");
        }
        StringBuilder pin = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            pin.append(random.nextInt(10));
        }
        issuedPins.put(auth.getPhone(), pin.toString());
        return ok();
    }

    private ParamRespRegister register(ParamReqAuthRec auth) {
        String pin = issuedPins.get(auth.getPhone());
        if (pin == null || !pin.equals(auth.getPincode())) {
            return new ParamRespRegister(false, "Wrong PIN", null);
        }
        issuedPins.remove(auth.getPhone());
        String token = UUID.randomUUID().toString();
        tokens.put(auth.getPhone(), token);
        return new ParamRespRegister(true, null, token);
    }

    /** The route's points: coordinates of each address, from the address base for its idx. */
    private List<ParamPoint> route(ParamReqOrder r, List<ParamAddressInfo> addressInfos) {
        List<ParamPoint> points = new ArrayList<>();
        if (r.getAddressList() == null) {
            return points;
        }
        for (SerializedAddress a : r.getAddressList()) {
            ParamPoint p = null;
            String text = null;
            if (a instanceof SerializedGeocoderAddress) {
                SerializedGeocoderAddress g = (SerializedGeocoderAddress) a;
                p = new ParamPoint(g.getLatitude(), g.getLongitude());
                text = g.getStreet() + ", " + g.getBuilding();
            } else if (a instanceof SerializedCustomAddress) {
                SerializedCustomAddress c = (SerializedCustomAddress) a;
                p = new ParamPoint(c.getLatitude(), c.getLongitude());
                text = c.getName();
            } else if (a instanceof SerializedMapAddress) {
                SerializedMapAddress m = (SerializedMapAddress) a;
                p = new ParamPoint(m.getLatitude(), m.getLongitude());
                text = m.getComment();
            } else if (a instanceof SerializedLimeAddress && addresses.containsKey(((SerializedLimeAddress) a).getIdx())) {
                ParamRespAddressInfo info = addresses.get(((SerializedLimeAddress) a).getIdx());
                p = info.getCoords();
                text = info.getFirstLine();
            }
            if (p != null) {
                points.add(p);
                if (addressInfos != null) {
                    addressInfos.add(new ParamAddressInfo(text, p, a));
                }
            }
        }
        return points;
    }

    private static double km(List<ParamPoint> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) {
            ParamPoint a = points.get(i - 1);
            ParamPoint b = points.get(i);
            double dLat = Math.toRadians(b.getLat() - a.getLat());
            double dLon = Math.toRadians(b.getLon() - a.getLon());
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLat()))
                    * Math.cos(Math.toRadians(b.getLat())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            sum += 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
        }
        return sum;
    }

    /** An option's cost for the distance; a chosen coupon in force takes its nominal off, as the discounted cost. */
    private static ParamEstimCostInfoCheckOrder estimate(Object[] option, double km, ParamCouponInfo coupon) {
        ParamEstimCostInfoCheckOrder e = new ParamEstimCostInfoCheckOrder();
        e.setOptionid((Integer) option[0]);
        e.setOptionname((String) option[1]);
        e.setTariffname((String) option[1]);
        BigDecimal cost = BigDecimal.valueOf((Integer) option[2])
                .add(BigDecimal.valueOf((Integer) option[3]).multiply(BigDecimal.valueOf(km)))
                .setScale(0, RoundingMode.HALF_UP);
        e.setCost(cost);
        if (coupon != null && (coupon.getDateEnd() == null || !coupon.getDateEnd().before(new Date()))) e.setCostWithDiscount(cost.subtract(BigDecimal.valueOf(coupon.getNominal())).max(BigDecimal.ZERO));
        return e;
    }

    private ParamRespCheckOrder checkOrder(ParamReqOrder r) throws PublicError {
        phone(r.getAuthrec());
        List<ParamPoint> points = route(r, null);
        List<ParamEstimCostInfoCheckOrder> estimates = new ArrayList<>();
        List<ParamResponseErrorInfo> errors = new ArrayList<>();
        ParamCouponInfo coupon = r.getCouponid() == null ? null : coupons.get(r.getCouponid());
        if (points.isEmpty()) {
            errors.add(new ParamResponseErrorInfo("10", null, "The pickup address is not known"));
        } else {
            for (Object[] option : OPTIONS) {
                estimates.add(estimate(option, km(points), coupon));
            }
        }
        if (r.getCouponid() != null && coupon == null) {
            errors.add(new ParamResponseErrorInfo("01", null, "No such coupon"));
        } else if (coupon != null && coupon.getDateEnd() != null && coupon.getDateEnd().before(new Date())) {
            errors.add(new ParamResponseErrorInfo("02", "Coupon expired", "The coupon has expired"));
        }
        return new ParamRespCheckOrder(null, null, null, false, false, estimates, points, nearCars(points), errors);
    }

    private ParamRespCreateOrder createOrder(ParamReqOrder r) throws PublicError {
        Order o = new Order();
        o.phone = phone(r.getAuthrec());
        o.route = route(r, o.addressList);
        if (o.route.isEmpty()) {
            throw new PublicError("NOADDRESS", "The pickup address is not known");
        }
        o.distanceKm = km(o.route);
        Integer optionId = r.compatOptionId();
        Object[] option = OPTIONS[0];
        for (Object[] candidate : OPTIONS) {
            if (candidate[0].equals(optionId)) {
                option = candidate;
            }
        }
        o.option = estimate(option, o.distanceKm, r.getCouponid() == null ? null : coupons.get(r.getCouponid()));
        o.idx = nextId++;
        // The client names its order; a request without a refid gets one here.
        o.refid = r.getRefid() != null ? r.getRefid() : "R" + o.idx;
        o.comment = r.getComment();
        o.predvarTime = r.getEndtime() == null ? null : mapper.convertValue(r.getEndtime(), Date.class);
        o.withcard = Boolean.TRUE.equals(r.getWithcard());
        o.bindingid = r.getBindingid();
        if (Boolean.TRUE.equals(r.compatWithdogovor()) && contracts.containsKey(o.phone)) {
            o.contractName = (String) contracts.get(o.phone)[1];
        }
        o.chosenCar = r.getToautoid() == null ? null : cars.get(r.getToautoid());
        orders.put(o.refid, o);
        return new ParamRespCreateOrder(o.refid, null);
    }

    private ParamAutoInfo assignCar(Order o) {
        if (o.chosenCar != null) {
            return cars.remove(o.chosenCar.getIdx());
        }
        int carIdx = nextId++;
        ParamPoint pickup = o.route.get(0);
        ParamPoint at = new ParamPoint(pickup.getLat() + 0.005, pickup.getLon() + 0.005);
        return new ParamAutoInfo(carIdx, "Car " + carIdx, "white", "A" + carIdx, null, at, 0,
                "Driver " + carIdx, "+7000" + carIdx, 5, km(java.util.Arrays.asList(at, pickup)), 5f, 1, 2020, null);
    }

    private ParamRespOrderInfo orderInfo(Order o) {
        ParamRespOrderInfo i = new ParamRespOrderInfo();
        i.setRefId(o.refid);
        offers(o, i);
        i.setIdx(o.idx);
        i.setOrderNumber(String.valueOf(o.idx));
        i.setState(o.state);
        i.setCreatetime(o.createtime);
        i.setArrivedTime(o.arrivedTime);
        i.setPickupTime(o.pickupTime);
        i.setEndtime(o.endtime);
        i.setPredvar(o.predvarTime != null);
        i.setPredvarTime(o.predvarTime);
        i.setComment(o.comment);
        i.setCancel_reason(o.cancelReason);
        i.setAddressList(new ArrayList<>(o.addressList));
        ParamEstimCostInfoOrderInfo e = new ParamEstimCostInfoOrderInfo();
        e.setOptionid(o.option.getOptionid());
        e.setOptionname(o.option.getOptionname());
        e.setTariffname(o.option.getTariffname());
        e.setCost(o.option.getCost());
        e.setCostWithDiscount(o.option.getCostWithDiscount());
        i.setEstimCostInfo(e);
        i.setAutoinfo(o.auto);
        i.setWithcardpayment(o.withcard);
        i.setBindingid(o.bindingid);
        i.setHasFeedback(o.rated);
        i.setTip(o.tip);
        i.setChatAvailable(o.state >= ParamRespOrderInfo.STATE_FOUNDAUTO && o.state <= ParamRespOrderInfo.STATE_AUTOONTHEGO);
        i.setLastChatMessageId(lastChatId(o));
        i.setTimestamp(System.currentTimeMillis());
        if (o.state == ParamRespOrderInfo.STATE_ENDSUCC) {
            ParamTripInfo t = new ParamTripInfo();
            t.setCost(o.option.getCost());
            t.setCostWithoutBonus(o.option.getCost());
            t.setDistance(o.distanceKm);
            t.setTime(o.distanceKm * 2);
            i.setTripInfo(t);
        }
        return i;
    }

    private List<Order> history(String phone) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.phone.equals(phone) && o.inHistory && (o.state == ParamRespOrderInfo.STATE_ENDSUCC || o.state == ParamRespOrderInfo.STATE_ENDCANCEL)) {
                list.add(o);
            }
        }
        return list;
    }

    private ParamRespHistory tripHistory(String phone) {
        List<ParamTripInfoBackwardCompatibility> trips = new ArrayList<>();
        for (Order o : history(phone)) {
            ParamTripInfoBackwardCompatibility t = new ParamTripInfoBackwardCompatibility();
            t.setRefid(o.refid);
            t.setEndtime(o.endtime);
            t.setAddressList(new ArrayList<>(o.addressList));
            t.setCoords(new ArrayList<>(o.track));
            t.setCompleted(o.state == ParamRespOrderInfo.STATE_ENDSUCC);
            t.setTripStatus(o.state == ParamRespOrderInfo.STATE_ENDSUCC ? "done" : "cancelled");
            if (o.state == ParamRespOrderInfo.STATE_ENDSUCC) {
                t.setCost(o.option.getCost().doubleValue());
                t.setCostWithoutBonus(o.option.getCost().doubleValue());
                t.setDistance(o.distanceKm);
                t.setTime(o.distanceKm * 2);
            }
            trips.add(t);
        }
        ParamRespHistory h = new ParamRespHistory();
        h.setTripList(trips);
        return h;
    }

    private void addChat(Order o, int type, String text) {
        o.chat.add(new ParamRespOrderChatMessage("C" + (nextId++), type, text, new Date()));
    }

    /** The placed cars, each with its distance to the pickup (the route's first point). */
    private List<ParamAutoInfo> nearCars(List<ParamPoint> points) {
        List<ParamAutoInfo> list = new ArrayList<>();
        for (ParamAutoInfo car : cars.values()) {
            if (!points.isEmpty()) {
                car.setDistance(km(java.util.Arrays.asList(car.getCoord(), points.get(0))));
                list.add(car);
            }
        }
        return list;
    }

    /** The tip variant of the 1-based index, when tips are on; else none. */
    private BigDecimal tip(Integer tipIndex) {
        if (tipMode == ParamPayByCardInfo.TIPMODE_NO || tipVariants == null || tipIndex == null || tipIndex < 1) {
            return null;
        }
        String[] variants = tipVariants.split(",");
        return tipIndex > variants.length ? null : new BigDecimal(variants[tipIndex - 1].trim());
    }

    private static String lastChatId(Order o) {
        return o.chat.isEmpty() ? null : o.chat.get(o.chat.size() - 1).getId();
    }

    private List<ParamRespAlertMessageSingle> unreadAlerts(String phone) {
        Set<Long> read = readAlerts.getOrDefault(phone, new HashSet<Long>());
        List<ParamRespAlertMessageSingle> list = new ArrayList<>();
        for (ParamRespAlertMessageSingle m : alerts) {
            if (!read.contains(m.getId())) {
                list.add(m);
            }
        }
        return list;
    }

    /** The user's copy of an info message, with the flags the user set. */
    private ParamRespInfoMessage infoMessageOf(String phone, ParamRespInfoMessage m) {
        return userInfoMessages.computeIfAbsent(phone + "/" + m.getId(), k -> new ParamRespInfoMessage(m.getId(), false, false,
                m.isImportant(), m.getTitle(), m.getSubtitle(), m.getBodyType(), m.getBody(), m.getDate()));
    }

    private List<ParamCardBindInfo> cardsOf(String phone) {
        return cards.computeIfAbsent(phone, k -> new ArrayList<>());
    }

    private List<ParamRespAddressInfo> nearest(ParamPoint p, double rangeMeters, int limit) {
        List<ParamRespAddressInfo> list = new ArrayList<>();
        for (ParamRespAddressInfo a : addresses.values()) {
            double meters = km(java.util.Arrays.asList(p, a.getCoords())) * 1000;
            if (meters <= rangeMeters) {
                a.setDistance(meters);
                list.add(a);
            }
        }
        list.sort((x, y) -> Double.compare(x.getDistance(), y.getDistance()));
        return limit > 0 && list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list;
    }

    /** The config's fields that the dispatcher set up. */
    private void dispatcherSetup(ParamRespConfig c) {
        c.setTaxiphone(taxiPhone);
        c.setManyAddresesEnabled(manyAddresses);
        c.setUrl_abouttarrifs(tariffsUrl);
        c.setUrlAddInfoList(new ArrayList<>(links));
        c.setBonusEnabled(bonusInfoRef != null);
        c.setBonusInfoRef(bonusInfoRef);
        c.getClientInfo().setBonusSum(bonusSum);
        c.setRateConfig(rateConfig);
    }

    private ParamRespCheckOrder offerContract(ParamRespCheckOrder check, String phone) {
        Object[] contract = contracts.get(phone);
        if (contract != null) {
            check.setPredlagdogovorid((Integer) contract[0]);
            check.setPredlagdogovorname((String) contract[1]);
        }
        return check;
    }

    /** The order's contract, the automatic payment it waits for and the option offered while searching. */
    private static void offers(Order o, ParamRespOrderInfo i) {
        i.setDogovorname(o.contractName);
        i.setStatePaymentAutomatic(o.paymentAutomatic && o.state == ParamRespOrderInfo.STATE_AUTOONTHEGO);
        boolean offered = o.alternate != null && o.state == ParamRespOrderInfo.STATE_SEARCHINGAUTO;
        i.setAlterEstimCostInfo(offered ? o.alternate : null);
        i.setNeedShowAlterOption(offered);
    }

    /** A plain picture of a car: a solid block in a colour of its own. */
    private static byte[] carImage(int carIdx) throws IOException {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((carIdx * 0.13f) % 1f, 0.6f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The bank's card form: binds the posted card to the phone that asked for the form. */
    private void bankForm(HttpExchange ex, String body) throws IOException {
        Map<String, String> f = parseForm(body);
        String pan = f.getOrDefault("$PAN", "");
        String phone;
        synchronized (this) {
            // A form takes one submit: after a decline the client asks for a new one.
            phone = cardForms.remove(f.get("MDORDER"));
            if (!cardFormPaid) {
                send(ex, 402, "text/plain", "payment declined".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        boolean valid = phone != null && pan.matches("\\d{13,19}") && f.getOrDefault("$CVC", "").matches("\\d{3}")
                && f.getOrDefault("YYYY", "").matches("\\d{4}") && f.getOrDefault("MM", "").matches("\\d{2}");
        if (!valid) {
            send(ex, 400, "text/plain", "card rejected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            String masked = pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4);
            cardsOf(phone).add(new ParamCardBindInfo("B" + (nextId++), masked, f.get("YYYY") + f.get("MM")));
        }
        send(ex, 200, "application/json;charset=UTF-8", mapper.writeValueAsBytes(new RegisterCardSBRFResp()));
    }
}
