package com.elrivel.net.red.network;

import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.manager.SmantifraudManager;
import com.daldania.fastcleaner.common.utils.CommonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's common headers to every request: app id, channel, device and user.
 */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("app-id", String.valueOf(CommonConfig.APPID))
                .header("channel", String.valueOf(CommonUtils.getChannel()))
                .header("device-id", SmantifraudManager.getDeviceId())
                .header("user-id", String.valueOf(TokenUtils.getUserID()))
                .build();
        return chain.proceed(request);
    }
}
