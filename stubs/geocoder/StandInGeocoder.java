/*
 * STAND-IN, not the Yandex or Google geocoding service: a small HTTP server on 127.0.0.1 (plain
 * JDK com.sun.net.httpserver) that answers the calls of managers.GeocodeManager from a little
 * address list of its own (addHouse adds more):
 *   GET /geocode?text=...      houses whose "street building" or city line matches the text
 *   GET /geocode?lat=..&lon=.. the houses nearest to the point, nearest first
 *   GET /suggest?text=...      street rows and house rows whose text contains the typed text
 * Every answer is a JSON array of objects.
 */
package geocoder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StandInGeocoder {
    public static final int PORT = 8093;

    private final List<Map<String, Object>> houses = new ArrayList<>();
    private HttpServer server;

    public StandInGeocoder() {
        addHouse("Russia", "Samara oblast", "Samara", "Lenina street", "1", 53.2001, 50.1500);
        addHouse("Russia", "Samara oblast", "Samara", "Lenina street", "15", 53.2020, 50.1530);
        addHouse("Russia", "Samara oblast", "Samara", "Gagarina street", "7", 53.2100, 50.1700);
        addHouse("Russia", "Samara oblast", "Tolyatti", "Mira street", "3", 53.5080, 49.4190);
    }

    public synchronized void addHouse(String country, String region, String city, String street,
                                      String building, double latitude, double longitude) {
        Map<String, Object> house = new LinkedHashMap<>();
        house.put("kind", "house");
        house.put("extra", "exact");
        house.put("country", country);
        house.put("region", region);
        house.put("city", city);
        house.put("street", street);
        house.put("building", building);
        house.put("latitude", latitude);
        house.put("longitude", longitude);
        houses.add(house);
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/geocode", this::geocode);
        server.createContext("/suggest", this::suggest);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String lower(Object value) {
        return String.valueOf(value).toLowerCase(Locale.ROOT);
    }

    private static String houseLine(Map<String, Object> house) {
        return house.get("street") + " " + house.get("building");
    }

    private synchronized void geocode(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange);
        List<Map<String, Object>> result = new ArrayList<>();
        if (params.containsKey("lat") && params.containsKey("lon")) {
            double lat = Double.parseDouble(params.get("lat"));
            double lon = Double.parseDouble(params.get("lon"));
            result.addAll(houses);
            result.sort(Comparator.comparingDouble(h -> Math.hypot((Double) h.get("latitude") - lat, (Double) h.get("longitude") - lon)));
        } else {
            // Every word of the text must occur in the house's street, building or city.
            String[] words = lower(params.getOrDefault("text", "")).replace(",", " ").trim().split("\\s+");
            for (Map<String, Object> house : houses) {
                String line = lower(houseLine(house) + " " + house.get("city"));
                boolean all = true;
                for (String word : words) {
                    if (!word.isEmpty() && !line.contains(word)) all = false;
                }
                if (all) result.add(house);
            }
        }
        answer(exchange, result);
    }

    private synchronized void suggest(HttpExchange exchange) throws IOException {
        String text = lower(query(exchange).getOrDefault("text", "")).replace(",", "").trim();
        List<Map<String, Object>> result = new ArrayList<>();
        Set<String> streets = new LinkedHashSet<>();
        for (Map<String, Object> house : houses) {
            String street = house.get("street") + ", " + house.get("city");
            if (lower(street).contains(text) && streets.add(street)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", "street");
                row.put("primaryText", house.get("street"));
                row.put("secondaryText", house.get("city"));
                result.add(row);
            }
            if (lower(houseLine(house)).contains(text)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", "house");
                row.put("primaryText", houseLine(house));
                row.put("secondaryText", house.get("city"));
                row.put("latitude", house.get("latitude"));
                row.put("longitude", house.get("longitude"));
                result.add(row);
            }
        }
        answer(exchange, result);
    }

    private static void answer(HttpExchange exchange, Object body) throws IOException {
        byte[] bytes = new ObjectMapper().writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new StandInGeocoder().start();
    }
}
