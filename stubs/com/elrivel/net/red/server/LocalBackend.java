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
 * <li>sys/config: the app settings stored here under "sys" (setConfig), else the coin settings
 * (coinIntervalTime 60, coinMaxNum 4)</li>
 * <li>gold/wdRebateReceive, gold/specialReceive: a reward for the calling user, with the count
 * of rewards that user received</li>
 * <li>track/union, track/ad: the event is stored</li>
 * <li>config/module {id}, config/lock, config/hkInfo {position}, config/startInfo: the config
 * stored here under "module/&lt;id&gt;", "lock", "hkInfo/&lt;position&gt;" or "startInfo" (setConfig),
 * else an empty one (the start info's defaults)</li>
 * <li>message/list: the user's messages (a welcome, then one per reward received), read or not</li>
 * <li>message/read {id}: that message (all of them without an id) is stored as read</li>
 * <li>step/update {steps}: the user's count of today's steps (the highest one sent)</li>
 * <li>home/info: the user's coins, step count and name, and a notice per reward granted here</li>
 * <li>home/rank: the users by step count</li>
 * <li>gold/coinReceive, gold/guideReceive: a reward, as above; the guide's tells its step
 * (guide_process), and is granted once per user (then its reward is 0); home/info tells the
 * new-user red packet as still to open (new_user_price -1) until then</li>
 * <li>gold/stepReceive: the step reward, once a day per user (code 62001 after that)</li>
 * <li>ad/position (the ad-config base): the ad positions' tables stored here under "positions"
 * (setConfig; the start command stores res/raw/ad_positions.json), else none</li>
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
    private final Map<String, java.util.Set<Integer>> readMessages = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final Map<String, Integer> steps = new ConcurrentHashMap<>();
    private final Map<String, Float> coins = new ConcurrentHashMap<>();
    private final Map<String, String> stepRewardDays = new ConcurrentHashMap<>();
    private final List<JsonObject> notices = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> guideRewards = new ConcurrentHashMap<>();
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
                data = configs.getOrDefault("sys", config);
                break;
            }
            case "gold/stepReceive":
                if (java.time.LocalDate.now().toString().equals(stepRewardDays.put(user(userId), java.time.LocalDate.now().toString()))) {
                    code = 62001;
                    data = null;
                    break;
                }
            case "gold/guideReceive":
                if (path.equals("gold/guideReceive") && guideRewards.put(user(userId), true) != null) {
                    JsonObject none = new JsonObject();
                    none.addProperty("reward_num", "0");
                    none.addProperty("reward_bonus", 0);
                    none.addProperty("guide_process", 1);
                    data = none;
                    break;
                }
            case "gold/coinReceive":
            case "gold/wdRebateReceive":
            case "gold/specialReceive": {
                int count = rewardCounts.merge(user(userId), 1, Integer::sum);
                coins.merge(user(userId), (float) (REWARD_NUM / 100), Float::sum);
                JsonObject notice = new JsonObject();
                notice.addProperty("avatar", "");
                notice.addProperty("content", "\u7528\u6237" + user(userId) + "\u83b7\u5f97" + REWARD_NUM / 10000f + "\u5143");
                notice.addProperty("type", 0);
                notices.add(0, notice);
                JsonObject gold = new JsonObject();
                gold.addProperty("guide_process", count);
                gold.addProperty("reward_num", String.valueOf(REWARD_NUM));
                gold.addProperty("reward_bonus", REWARD_NUM / 100);
                gold.addProperty("receive_count", count);
                if (body.has("position")) {
                    gold.add("ad_position", body.get("position"));
                }
                data = gold;
                break;
            }
            case "step/update": {
                int sent = body.has("steps") ? body.get("steps").getAsInt() : 0;
                JsonObject info = new JsonObject();
                info.addProperty("count", steps.merge(user(userId), sent, Math::max));
                data = info;
                break;
            }
            case "home/info": {
                JsonObject info = new JsonObject();
                info.addProperty("integral", Math.round(coins.getOrDefault(user(userId), 0f)));
                info.addProperty("count", steps.getOrDefault(user(userId), 0));
                info.addProperty("avatar", "");
                info.addProperty("nick_name", "\u7528\u6237" + user(userId));
                info.add("notice", gson.toJsonTree(notices.subList(0, Math.min(10, notices.size()))));
                info.addProperty("new_user_price", guideRewards.containsKey(user(userId)) ? 0 : -1);
                data = info;
                break;
            }
            case "home/rank": {
                List<Map.Entry<String, Integer>> walkers = new ArrayList<>(steps.entrySet());
                walkers.sort((a, b) -> b.getValue() - a.getValue());
                List<JsonObject> rank = new ArrayList<>();
                for (Map.Entry<String, Integer> walker : walkers) {
                    JsonObject row = new JsonObject();
                    row.addProperty("user_id", walker.getKey().isEmpty() ? 0 : Integer.parseInt(walker.getKey()));
                    row.addProperty("rank_num", rank.size() + 1);
                    row.addProperty("walk_count", walker.getValue());
                    row.addProperty("nick_name", "\u7528\u6237" + walker.getKey());
                    row.addProperty("avatar", "");
                    row.addProperty("region", "");
                    rank.add(row);
                }
                data = rank;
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
            case "ad/position":
                data = configs.getOrDefault("positions", new JsonObject());
                break;
            case "config/startInfo":
                data = configs.getOrDefault("startInfo", new JsonObject());
                break;
            case "config/hkInfo":
                data = configs.getOrDefault("hkInfo/" + body.get("position"), new JsonObject());
                break;
            case "message/list": {
                java.util.Set<Integer> read = readMessages.getOrDefault(String.valueOf(userId), java.util.Collections.emptySet());
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                int rewards = rewardCounts.getOrDefault(userId == null ? "" : userId, 0);
                for (int id = 1; id <= 1 + rewards; id++) {
                    JsonObject news = new JsonObject();
                    news.addProperty("id", id);
                    news.addProperty("icon", "");
                    news.addProperty("content", id == 1 ? "欢迎来到<b>每日计步</b>，走路也能赚零花钱"
                            : "你获得了<b>" + REWARD_NUM / 100 + "</b>金币奖励");
                    news.addProperty("status", read.contains(id) ? 1 : 0);
                    list.add(news);
                }
                data = list;
                break;
            }
            case "message/read": {
                java.util.Set<Integer> read = readMessages.computeIfAbsent(String.valueOf(userId), u -> ConcurrentHashMap.newKeySet());
                int last = 1 + rewardCounts.getOrDefault(userId == null ? "" : userId, 0);
                for (int id = 1; id <= last; id++) {
                    if (!body.has("id") || body.get("id").getAsInt() == id) {
                        read.add(id);
                    }
                }
                data = new JsonObject();
                break;
            }
            default:
                code = 404;
                data = null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", code == 200 ? "ok" : code == 404 ? "unknown request " + path : "refused");
        answer.add("data", gson.toJsonTree(data));
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A user's key: the request's user id, or "" for none. */
    private static String user(String userId) {
        return userId == null ? "" : userId;
    }

    /** Sets a user's count of today's steps (another walker of the ranking). */
    public void setSteps(String userId, int count) {
        steps.put(userId, count);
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
