package com.daldania.network.request;

import android.os.Handler;
import android.os.Looper;

import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client: JSON posts to the API server, answers parsed into BaseResponse and
 * delivered on the main thread.
 */
public class RequestHelper {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectTimeout = 5000;
    private int readTimeout = 5000;
    private int writeTimeout = 5000;
    private String baseUrl;
    private OkHttpClient client;

    private static class Holder {
        private static final RequestHelper INSTANCE = new RequestHelper();
    }

    public static RequestHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void setTimeConfig(int connect, int read, int write) {
        connectTimeout = connect;
        readTimeout = read;
        writeTimeout = write;
    }

    public void init(String baseUrl, boolean isDev, Interceptor... interceptors) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    public boolean isInit() {
        return client != null;
    }

    /**
     * Posts params as JSON to baseUrl + path; the answer's data is read as dataType.
     */
    public <T> void post(String path, Map<String, Object> params, Type dataType, int what,
                         OnServerResponseListener<T> listener) {
        if (client == null) {
            deliverError(what, -1, "network not initialised", listener);
            return;
        }
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(what, -1, String.valueOf(e.getMessage()), listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    deliverError(what, response.code(), body, listener);
                    return;
                }
                BaseResponse<T> result;
                try {
                    Type type = TypeToken.getParameterized(BaseResponse.class, dataType).getType();
                    result = gson.fromJson(body, type);
                } catch (RuntimeException e) {
                    deliverError(what, -2, String.valueOf(e.getMessage()), listener);
                    return;
                }
                if (result == null) {
                    deliverError(what, -2, "empty response", listener);
                    return;
                }
                result.setTag(what);
                if (listener != null) {
                    mainHandler.post(() -> listener.success(what, result));
                }
            }
        });
    }

    private void deliverError(int what, int code, String msg, OnServerResponseListener<?> listener) {
        if (listener == null) {
            return;
        }
        BaseResponse<Object> error = new BaseResponse<>(code, msg);
        error.setTag(what);
        mainHandler.post(() -> listener.error(what, error));
    }
}
