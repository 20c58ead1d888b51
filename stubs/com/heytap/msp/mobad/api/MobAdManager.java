/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IInitListener;

/**
 * SDK entry: init answers on the main looper, failing without a context or with a blank app id;
 * loads fail before an init succeeded.
 */
public class MobAdManager {

    private static final MobAdManager INSTANCE = new MobAdManager();
    public static final Handler main = new Handler(Looper.getMainLooper());
    private String appId;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(final Context context, final String id, InitParams params, final IInitListener listener) {
        main.post(() -> {
            if (context == null || id == null || id.trim().isEmpty()) {
                listener.onFailed("invalid app id");
                return;
            }
            appId = id;
            listener.onSuccess();
        });
    }

    public boolean isInit() {
        return appId != null;
    }

    /** Why a load of the position fails (SDK not initialised, no position id), or null. */
    public static String loadError(String posId) {
        if (!INSTANCE.isInit()) {
            return "sdk not init";
        }
        if (posId == null || posId.trim().isEmpty()) {
            return "posId is empty";
        }
        return null;
    }

    /** The placeholder an ad shows. */
    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 140, 90));
        return view;
    }
}
