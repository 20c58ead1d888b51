package com.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app's frame for one self-rendered (native) ad: it holds the ad's single child view, which
 * the native providers bind and register for clicks.
 */
public class PhoneAdNativeAdView extends FrameLayout {

    public PhoneAdNativeAdView(Context context) {
        super(context);
    }

    public PhoneAdNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
