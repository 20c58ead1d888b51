/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.Collections;
import java.util.List;

/**
 * One native ad with one large image (image mode 3) made from the request. As an express ad,
 * render() reports render success and its view reports the show when attached; as a self-rendered
 * ad, registerView reports the show and turns clicks into onAdClick.
 */
public class GMNativeAd {
    public final Context context;
    public final String adUnitId;
    public final int index;
    public GMNativeAdListener listener;
    public GMVideoListener videoListener;
    public GMDislikeCallback dislikeCallback;
    public TextView expressView;
    public boolean destroyed;

    public GMNativeAd(Context context, String adUnitId, int index) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.index = index;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
        videoListener = listener;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        if (listener instanceof GMNativeExpressAdListener) {
            ((GMNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
        }
    }

    public View getExpressView() {
        if (expressView == null) {
            expressView = new TextView(context);
            expressView.setText(getTitle());
            expressView.setTextColor(Color.WHITE);
            expressView.setBackgroundColor(Color.rgb(0, 150, 136));
            expressView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return expressView;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
        }
        container.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }

    public int getInteractionType() {
        return 3;
    }

    public int getAdImageMode() {
        return 3;
    }

    public String getTitle() {
        return "GroMore ad " + adUnitId + " #" + index;
    }

    public String getDescription() {
        return "GroMore native ad for " + adUnitId;
    }

    public String getImageUrl() {
        return "gm://" + adUnitId + "/" + index;
    }

    public List<String> getImageList() {
        return Collections.singletonList(getImageUrl());
    }

    public String getIconUrl() {
        return "gm://" + adUnitId + "/icon";
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getImageWidth() {
        return 720;
    }

    public int getImageHeight() {
        return 405;
    }

    public GMNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }
}
