/* Stand-in for the Xiaomi Mimo ad SDK (com.miui.zeus.mimo.sdk), not rebuilt here: only the members the ad adapters call. */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** SDK entry: init answers on the main looper; loads fail before it succeeded. */
public class MimoSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean initialized;

    public static void init(final Context context, final InitCallback callback) {
        main.post(() -> {
            if (context == null) {
                callback.fail(-1, "context is null");
                return;
            }
            initialized = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return initialized;
    }

    /** Code and message of a load of the tag id that fails (SDK not ready, no tag id), or null. */
    static Object[] loadError(String tagId) {
        if (!initialized) {
            return new Object[]{-100, "sdk not init"};
        }
        if (tagId == null || tagId.trim().isEmpty()) {
            return new Object[]{-200, "tag id is empty"};
        }
        return null;
    }

    /** The placeholder an ad shows. */
    static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(255, 105, 0));
        return view;
    }
}
