/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;

/**
 * Template ads: a load answers on the main looper with one ad view; rendered, it reports render
 * success, and its show once on screen and its clicks.
 */
public class NativeTempletAd {

    private final Context context;
    private final String posId;
    private final INativeTempletAdListener listener;

    public NativeTempletAd(Context context, String posId, INativeTempletAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.main.post(() -> {
            String error = MobAdManager.loadError(posId);
            if (error != null) {
                listener.onAdFailed(new NativeAdError(-1, error));
                return;
            }
            listener.onAdSuccess(Collections.singletonList(new AdView()));
        });
    }

    class AdView implements INativeTempletAdView {
        private final TextView view = MobAdManager.placeholder(context, "OPPO template " + posId);
        boolean destroyed;

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void render() {
            if (destroyed) {
                listener.onRenderFailed(new NativeAdError(-2, "destroyed"), this);
                return;
            }
            view.setOnClickListener(v -> listener.onAdClick(this));
            listener.onRenderSuccess(this);
            if (view.isAttachedToWindow()) {
                listener.onAdShow(this);
                return;
            }
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShow(AdView.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
