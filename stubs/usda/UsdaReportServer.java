// Stand-in for the USDA food report service, which is gone: a small HTTP server on this machine
// that answers a food report request (/ndb/reports/?ndbno=N) from food_reports.json beside it.
// Values there are per 100 g; each measure's value is worked out from its gram weight. A number
// it does not know gets the service's error answer.
package usda;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Serves food reports over HTTP on the loopback address at a fixed port, starting at most once per
 * class loader and returning quietly if the port is taken. Only the ndbno parameter is read, so
 * type and api_key are ignored and every report is labelled Basic, unlike the USDA service, which
 * required a key. A measure's value is per100g × grams / 100, rounded to two places: 3.5 and 28 g
 * give 0.98. A missing or unknown ndbno gets status 400.
 */
public class UsdaReportServer {
    public static final int PORT = 8765;
    private static HttpServer running;

    private final JsonArray nutrients;
    private final JsonObject foods;

    UsdaReportServer() {
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                UsdaReportServer.class.getResourceAsStream("food_reports.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        nutrients = data.getAsJsonArray("nutrients");
        foods = data.getAsJsonObject("foods");
    }

    /** Starts the server on this machine, once per process. */
    public static synchronized void start() throws IOException {
        if (running != null) {
            return;
        }
        UsdaReportServer reports = new UsdaReportServer();
        try {
            running = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            // Another class loader of this process (a second Robolectric sandbox) already serves.
            return;
        }
        running.createContext("/ndb/reports", reports::handle);
        running.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("USDA report stand-in listening on port " + PORT);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String ndbNo = parameter(exchange.getRequestURI().getRawQuery(), "ndbno");
        JsonObject food = ndbNo == null ? null : foods.getAsJsonObject(ndbNo);
        String body;
        int status;
        if (food == null) {
            status = 400;
            body = error(ndbNo);
        } else {
            status = 200;
            body = report(ndbNo, food);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String parameter(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private String report(String ndbNo, JsonObject food) {
        JsonArray values = food.getAsJsonArray("values");
        JsonArray measures = food.getAsJsonArray("measures");
        JsonArray nutrientList = new JsonArray();
        for (int i = 0; i < nutrients.size(); i++) {
            JsonArray definition = nutrients.get(i).getAsJsonArray();
            double per100g = values.get(i).getAsDouble();
            JsonObject nutrient = new JsonObject();
            nutrient.addProperty("nutrient_id", definition.get(0).getAsInt());
            nutrient.addProperty("name", definition.get(1).getAsString());
            nutrient.addProperty("group", definition.get(2).getAsString());
            nutrient.addProperty("unit", definition.get(3).getAsString());
            nutrient.addProperty("value", per100g);
            JsonArray measureList = new JsonArray();
            for (JsonElement element : measures) {
                JsonArray measure = element.getAsJsonArray();
                double grams = measure.get(1).getAsDouble();
                JsonObject m = new JsonObject();
                m.addProperty("label", measure.get(0).getAsString());
                m.addProperty("eqv", grams);
                m.addProperty("value", Math.round(per100g * grams) / 100.0);
                measureList.add(m);
            }
            nutrient.add("measures", measureList);
            nutrientList.add(nutrient);
        }
        JsonObject foodReport = new JsonObject();
        foodReport.addProperty("ndbno", ndbNo);
        foodReport.addProperty("name", food.get("name").getAsString());
        foodReport.add("nutrients", nutrientList);
        JsonObject report = new JsonObject();
        report.addProperty("type", "Basic");
        report.add("food", foodReport);
        JsonObject answer = new JsonObject();
        answer.add("report", report);
        return answer.toString();
    }

    private static String error(String ndbNo) {
        JsonObject error = new JsonObject();
        error.addProperty("status", 400);
        error.addProperty("parameter", "ndbno");
        error.addProperty("message", "No data for ndbno " + ndbNo);
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject errors = new JsonObject();
        errors.add("error", list);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return answer.toString();
    }
}
