/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame a native ad is registered in. */
public class NativeView extends FrameLayout {
    public NativeAd nativeAd;
    public MediaView mediaView;

    public NativeView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }
}
