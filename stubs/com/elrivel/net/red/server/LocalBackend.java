package com.elrivel.net.red.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's own backend (not available here): a small local HTTP server answering
 * the requests the app sends, from what it has stored. Answers are {"code":200,"message":"ok",
 * "data":...}.
 * <ul>
 * <li>user/register {device_id}: the device's user id (a new one for an unknown device)</li>
 * <li>sys/config: the app settings kept here</li>
 * <li>gold/wdRebateReceive, gold/specialReceive: a reward for the calling user, with the count
 * of rewards that user received</li>
 * <li>track/union, track/ad: the event is stored</li>
 * <li>config/module {id}, config/lock, config/hkInfo {position}: the config stored here under
 * "module/&lt;id&gt;", "lock" or "hkInfo/&lt;position&gt;" (setConfig), else an empty one</li>
 * </ul>
 */
public class LocalBackend {

    /** Reward granted per rebate or special video, in 1/10000 yuan. */
    public static final int REWARD_NUM = 3000;

    private final Gson gson = new Gson();
    private final Map<String, Integer> users = new ConcurrentHashMap<>();
    private final Map<String, Integer> rewardCounts = new ConcurrentHashMap<>();
    private final List<JsonObject> events = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    private final Map<String, Integer> requestCounts = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private HttpServer server;

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public void setConfig(String key, JsonObject config) {
        configs.put(key, config);
    }

    /** How many requests of a path were received. */
    public int getRequestCount(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    /** The tracking events received so far. */
    public List<JsonObject> getEvents() {
        return new ArrayList<>(events);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject body = readBody(exchange.getRequestBody());
        String userId = exchange.getRequestHeaders().getFirst("user-id");
        Object data;
        int code = 200;
        requestCounts.merge(path, 1, Integer::sum);
        switch (path) {
            case "user/register": {
                String device = body.has("device_id") ? body.get("device_id").getAsString() : "";
                JsonObject user = new JsonObject();
                user.addProperty("user_id", users.computeIfAbsent(device, d -> nextUserId.getAndIncrement()));
                data = user;
                break;
            }
            case "sys/config": {
                JsonObject config = new JsonObject();
                config.addProperty("coinIntervalTime", 60);
                config.addProperty("coinMaxNum", 4);
                data = config;
                break;
            }
            case "gold/wdRebateReceive":
            case "gold/specialReceive": {
                int count = rewardCounts.merge(userId == null ? "" : userId, 1, Integer::sum);
                JsonObject gold = new JsonObject();
                gold.addProperty("reward_num", String.valueOf(REWARD_NUM));
                gold.addProperty("reward_bonus", REWARD_NUM / 100);
                gold.addProperty("receive_count", count);
                if (body.has("position")) {
                    gold.add("ad_position", body.get("position"));
                }
                data = gold;
                break;
            }
            case "track/union":
            case "track/ad":
                body.addProperty("path", path);
                events.add(body);
                data = new JsonObject();
                break;
            case "config/module":
                data = configs.getOrDefault("module/" + body.get("id"), new JsonObject());
                break;
            case "config/lock":
                data = configs.getOrDefault("lock", new JsonObject());
                break;
            case "config/hkInfo":
                data = configs.getOrDefault("hkInfo/" + body.get("position"), new JsonObject());
                break;
            default:
                code = 404;
                data = null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", code == 200 ? "ok" : "unknown request " + path);
        answer.add("data", gson.toJsonTree(data));
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject readBody(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        if (bytes.length == 0) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
