/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** A splash: its view reports the show when attached, the click when clicked, and the time over at the end of its 5 s countdown. */
public class TTSplashAd extends TTAd {

    public static final long COUNTDOWN_MS = 5000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public final Context context;
    public AdInteractionListener listener;
    public ISplashClickEyeListener clickEyeListener;

    public TTSplashAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public View getSplashView() {
        final View view = placeholder(context, "splash");
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
        onAttach(view, () -> {
            if (listener != null) {
                listener.onAdShow(view, getInteractionType());
                view.postDelayed(listener::onAdTimeOver, COUNTDOWN_MS);
            }
        });
        return view;
    }
}
