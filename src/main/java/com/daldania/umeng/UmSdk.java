package com.daldania.umeng;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.socialize.PlatformConfig;

/**
 * The app's use of Umeng: analytics pre-init, push registration and the WeChat share config.
 */
public class UmSdk {

    private static class Holder {
        private static final UmSdk INSTANCE = new UmSdk();
    }

    public static UmSdk getInstance() {
        return Holder.INSTANCE;
    }

    private Application application;

    public void preInit(Application app, String appKey, String messageSecret, String channel, boolean debug) {
        application = app;
        UMConfigure.setLogEnabled(debug);
        UMConfigure.preInit(app, appKey, channel);
        PushAgent.getInstance(app).setResourcePackageName(app.getPackageName());
    }

    public void setWxConfig(String appId, String appSecret) {
        PlatformConfig.setWeixin(appId, appSecret);
    }

    /**
     * Registers for push; the listener gets the device token (empty on failure).
     */
    public void init(OnPushAgentListener listener) {
        PushAgent.getInstance(application).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                listener.bindDeviceResponse(deviceToken);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.bindDeviceResponse("");
            }
        });
    }

    public interface OnPushAgentListener {
        void bindDeviceResponse(String deviceToken);
    }
}
