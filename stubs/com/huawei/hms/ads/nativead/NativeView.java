/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The frame a native ad is registered in: shown it reports the ad's impression, a tap its click, to the loader's listener. */
public class NativeView extends FrameLayout {
    public NativeAd nativeAd;
    public MediaView mediaView;

    public NativeView(Context context) {
        super(context);
    }

    public void setNativeAd(final NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        setOnClickListener(v -> nativeAd.listener.onAdClicked());
        if (isAttachedToWindow()) {
            nativeAd.listener.onAdImpression();
            return;
        }
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                nativeAd.listener.onAdImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }
}
