/*
 * Stand-in for the weather service that the weather page asks (the real service is outside this machine).
 * An HTTP server on 127.0.0.1 that answers GET /weather?lat=..&lon=.. with the live weather and the
 * forecast of the nearest place in its data file (weather.json beside this file), or 404 when no place
 * lies within 100 km. Forecast entries are dated from today.
 * Start: mvn -B -q compile exec:java -Dexec.mainClass=weather.WeatherServer [-Dexec.arguments=PORT,DATAFILE]
 */
package weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public final class WeatherServer {

    /**
     * Relative path, resolved against the working directory; main uses it when no second argument
     * is given.
     */
    public static final String DEFAULT_DATA = "stubs/weather/weather.json";
    /**
     * Upper bound on a match: a place farther than this from the requested point is never chosen,
     * and the reply is then 404.
     */
    private static final double MAX_DISTANCE_KM = 100;

    private WeatherServer() {
    }

    /** Starts the server on 127.0.0.1:port (0: any free port; see getAddress()). */
    public static HttpServer start(int port, Path data) throws IOException {
        // The data file is read and parsed once, at start. It must hold a JSON array of place
        // objects with lat, lon, live and forecast, so later edits to the file need a restart.
        JsonArray places = JsonParser.parseString(Files.readString(data)).getAsJsonArray();
        // Binding the loopback address keeps the server reachable only from this machine. Backlog
        // 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The context also matches longer paths that start with /weather.
        server.createContext("/weather", exchange -> answer(exchange, places));
        server.start();
        return server;
    }

    /**
     * Writes one JSON reply per request: 200 with live and forecast, 404 when no place is near
     * enough, or 400 when lat or lon is missing or not a number.
     */
    private static void answer(HttpExchange exchange, JsonArray places) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        // A pair without '=' or with an empty name is dropped, a repeated name keeps its last
        // value, and only values are URL-decoded.
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int code;
        String body;
        try {
            // A missing lat or lon passes null to parseDouble, which throws NullPointerException,
            // and text such as "abc" throws NumberFormatException; the catch below turns both into
            // 400.
            JsonObject place = nearest(places, Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            if (place == null) {
                code = 404;
                body = "{}";
            } else {
                JsonObject answer = new JsonObject();
                answer.add("live", place.get("live"));
                // The copy keeps the date stamps out of the shared parsed data, which every
                // request reads.
                JsonObject forecast = place.getAsJsonObject("forecast").deepCopy();
                // Entry i is dated today plus i days, by the server's local clock.
                LocalDate day = LocalDate.now();
                for (JsonElement entry : forecast.getAsJsonArray("list")) {
                    entry.getAsJsonObject().addProperty("date", day.toString());
                    day = day.plusDays(1);
                }
                answer.add("forecast", forecast);
                code = 200;
                body = answer.toString();
            }
        } catch (NullPointerException | NumberFormatException e) {
            code = 400;
            body = "{}";
        }
        // Content-Length counts encoded bytes, not chars, so non-ASCII text is sized correctly.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Linear scan with <=, so a later place wins a tie. Because bestKm starts at the limit, a
     * place exactly 100 km away still qualifies.
     */
    private static JsonObject nearest(JsonArray places, double lat, double lon) {
        JsonObject best = null;
        double bestKm = MAX_DISTANCE_KM;
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            double km = distanceKm(lat, lon, place.get("lat").getAsDouble(), place.get("lon").getAsDouble());
            if (km <= bestKm) {
                best = place;
                bestKm = km;
            }
        }
        return best;
    }

    /**
     * Haversine distance on a sphere of radius 6371 km. For example, one degree of latitude apart
     * gives dLat 0.01745 and about 111.2 km, which is beyond the limit.
     */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static void main(String[] args) throws IOException {
        // Port 0 binds any free port, and the line below prints the one actually chosen.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        System.out.println("weather stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
