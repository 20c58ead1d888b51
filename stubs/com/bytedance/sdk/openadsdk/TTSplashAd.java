/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** A splash: its view reports the show when attached and the click when clicked. */
public class TTSplashAd extends TTAd {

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
            }
        });
        return view;
    }
}
