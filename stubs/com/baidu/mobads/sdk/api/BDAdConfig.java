/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** SDK set-up; loads answer on the main looper, and an empty code id gets no ad. */
public class BDAdConfig {
    public static final Handler main = new Handler(Looper.getMainLooper());
    public static String appsid;
    public String id;
    public String appName;

    public void init() {
        appsid = id;
    }

    public static boolean hasAd(String codeId) {
        return codeId != null && !codeId.isEmpty();
    }

    public static class Builder {
        public final BDAdConfig config = new BDAdConfig();

        public Builder setAppsid(String id) {
            config.id = id;
            return this;
        }

        public Builder setAppName(String name) {
            config.appName = name;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
