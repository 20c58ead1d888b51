package com.ad.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP client of the ad-config and event server: JSON bodies POSTed with the bearer token. The
 * base (config) URL and the log (event) URL are set from AdConfig; until then they come from the
 * system properties phonead.url and phonead.log.url.
 */
public class ApiClient {

    public interface ResponseCallback {
        void onResponse(String response);
    }

    public static String baseUrl = System.getProperty("phonead.url", "");
    public static String logUrl = System.getProperty("phonead.log.url", "");

    /**
     * One background thread for requests and events, so they leave in the order they were made.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "phonead-api");
        thread.setDaemon(true);
        return thread;
    });

    public static void setAdUrl(String url) {
        baseUrl = url;
    }

    public static void setLogUrl(String url) {
        logUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getUrl() {
        return logUrl;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Answers on the executor thread; an unreachable server gives "".
     */
    public static void request(final String url, final String body, final String token, final ResponseCallback callback) {
        executor.execute(() -> callback.onResponse(requestSync(url, body, token)));
    }

    public static String requestSync(String url, String body, String token) {
        try {
            return post(url, body, token);
        } catch (IOException e) {
            AdLog.warn("request " + url + " failed: " + e.getMessage(), -1);
            return "";
        }
    }

    /**
     * An HTTP error status comes back as {"code": status, "msg": ..., "httpCode": status}.
     */
    public static String post(String url, String body, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (!StringUtils.isEmpty(token)) {
                connection.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                JSONObject error = new JSONObject();
                error.put("code", status);
                error.put("msg", "HTTP " + status);
                error.put("httpCode", status);
                return error.toString();
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
