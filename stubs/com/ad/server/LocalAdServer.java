/* Stand-in for the ad-config and event server behind com.ad.api.AdApi and EventReporter, which can't be had here: a small local HTTP server (JDK com.sun.net.httpserver) answering only the requests they send. */
package com.ad.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves, under {@link #adUrl()}: POST /auth (a token for a correctly signed app key), POST on the
 * base path (with a valid token: the launch config with the platform ids and positions it holds,
 * or one position), POST /api/v1/default_ad; and under {@link #logUrl()} the event log. An unknown
 * or expired token gets code 10000003; a stopped server answers HTTP 503.
 */
public class LocalAdServer {

    public final HttpServer server;
    public final Map<String, String> appSecrets = new HashMap<>();
    public final Set<String> tokens = new HashSet<>();
    public final JSONObject platformInfos = new JSONObject();
    public final Map<String, JSONObject> positions = new HashMap<>();
    public final List<JSONObject> events = new ArrayList<>();
    public int authCount;
    public int returnPrice = 1;
    public boolean down;

    public LocalAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad", this::handleAd);
        server.createContext("/api/v1/default_ad", this::handleAd);
        server.createContext("/log", this::handleLog);
        server.start();
    }

    public String adUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ad";
    }

    public String logUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addApp(String appKey, String appSecret) {
        appSecrets.put(appKey, appSecret);
    }

    /** Platform ids handed out with the launch config, under the platform's number. */
    public synchronized void putPlatform(int platform, String appId) throws JSONException {
        platformInfos.put(String.valueOf(platform), new JSONObject().put("app_id", appId));
    }

    public synchronized void putPosition(JSONObject position) throws JSONException {
        positions.put(position.getString("position_id"), position);
    }

    /** Forgets every token it gave out, as when they expire. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    public synchronized List<JSONObject> events(String topic) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : events) {
            if (topic.equals(event.optString("topic"))) {
                found.add(event);
            }
        }
        return found;
    }

    void handleAd(HttpExchange exchange) throws IOException {
        try {
            if (down) {
                send(exchange, 503, "");
                return;
            }
            JSONObject body = new JSONObject(read(exchange));
            String path = exchange.getRequestURI().getPath();
            JSONObject answer;
            synchronized (this) {
                if (path.endsWith("/auth")) {
                    answer = auth(body);
                } else if (!tokens.contains(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    answer = new JSONObject().put("code", 10000003).put("msg", "token expired");
                } else if (path.endsWith("/default_ad")) {
                    JSONObject position = positions.get(body.optString("position_id"));
                    answer = position == null ? error(10000010, "no position")
                            : ok(new JSONObject().put("default", position.toString()));
                } else {
                    answer = config(body.optString("position_id"));
                }
            }
            send(exchange, 200, answer.toString());
        } catch (JSONException e) {
            send(exchange, 400, "");
        }
    }

    JSONObject auth(JSONObject body) throws JSONException {
        String key = body.optString("app_key");
        String secret = appSecrets.get(key);
        String expected = secret == null ? null
                : md5(secret + "app_key" + key + "timestamp" + body.optLong("timestamp") + secret);
        if (expected == null || !expected.equals(body.optString("sign"))) {
            return error(10000001, "sign error");
        }
        authCount++;
        String token = UUID.randomUUID().toString();
        tokens.add("Bearer " + token);
        return ok(new JSONObject().put("token", token));
    }

    JSONObject config(String positionId) throws JSONException {
        if (positionId.isEmpty()) {
            JSONObject launch = new JSONObject()
                    .put("platform_infos", platformInfos)
                    .put("sdk_pull_interval", 60000)
                    .put("return_price", returnPrice)
                    .put("positions", new JSONArray(positions.values()));
            return ok(new JSONObject().put("launch", launch.toString()));
        }
        JSONObject position = positions.get(positionId);
        return position == null ? error(10000010, "no position")
                : ok(new JSONObject().put("position", position.toString()));
    }

    void handleLog(HttpExchange exchange) throws IOException {
        try {
            JSONObject event = new JSONObject(read(exchange));
            synchronized (this) {
                events.add(event);
            }
            send(exchange, 200, new JSONObject().put("code", 0).toString());
        } catch (JSONException e) {
            send(exchange, 400, "");
        }
    }

    static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 0).put("msg", "ok").put("data", data);
    }

    static JSONObject error(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
