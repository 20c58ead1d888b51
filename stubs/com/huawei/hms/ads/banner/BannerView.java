/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

/** A banner: a placeholder line that reports its impression when attached and its clicks. */
public class BannerView extends TextView {
    public String adId;
    public BannerAdSize size;
    public long refresh;
    public AdListener listener = new AdListener();

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(200, 0, 30));
        setTextColor(Color.WHITE);
        setOnClickListener(v -> listener.onAdClicked());
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                listener.onAdImpression();
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
            }
        });
    }

    public void setAdId(String adId) {
        this.adId = adId;
        setText("Huawei banner " + adId);
    }

    public void setBannerAdSize(BannerAdSize size) {
        this.size = size;
    }

    public void setBannerRefresh(long seconds) {
        this.refresh = seconds;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        HwAds.answer(adId, listener::onAdLoaded, listener);
    }

    public void destroy() {
        listener = new AdListener();
    }
}
