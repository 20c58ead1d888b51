/*
 * Loads a Huawei Ads banner through BannerView and reports the outcome to the host ad framework.
 * attach sets the view's ad id, a fixed 360x57 size and the refresh interval, then registers a
 * listener and starts loading. The listener sends load results to the LoadCallback, and clicks and
 * closes to the listener in listenerHolder. setListener wraps the view in a BannerProvider and
 * hands it to that listener, and destroy releases the view.
 */
package com.ad.mediation;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adSource.IBannerProvider;
import com.ad.adlistener.IBannerAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.BannerProvider;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

public class BannerAdapter extends AdTask<IBannerAdListener, IBannerProvider> {
    public BannerView bannerView;
    /**
     * 30 when no AdParams is given, otherwise whatever getBannerInterval returns, with no range
     * check here.
     */
    public final int refreshInterval;

    public BannerAdapter(AdConfig2.AdConfigItem slot, AdParams adParams, EventReporter reporter) {
        super(slot, reporter);
        refreshInterval = adParams == null ? 30 : adParams.getBannerInterval();
    }


    @Override
    public void attach(Context context, LoadCallback callback) {
        // The callback is stored directly, and the listener's load callbacks read it through
        // BannerAdapter.this.
        this.callback = callback;
        bannerView = new BannerView(context);
        bannerView.setAdId(getCodeId());
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        bannerView.setBannerRefresh(refreshInterval);
        bannerView.setAdListener(new AdListener() {
            // Success only notifies the callback; the provider is built later in setListener.
            public void onAdLoaded() {
                if (BannerAdapter.this.callback != null) {
                    BannerAdapter.this.callback.onAdLoaded(BannerAdapter.this);
                }
            }

            public void onAdFailed(int errorCode) {
                AdLog.log("onAdFailed " + errorCode + " : " + getCodeId(), 7);
                if (BannerAdapter.this.callback != null) {
                    // The SDK supplies only an int code here, so a fixed load-failed message goes
                    // with it.
                    BannerAdapter.this.callback.onAdFailed(BannerAdapter.this, errorCode, "华为广告加载失败", getPlatform());
                }
            }

            // Opened and leave events are logged or ignored, not forwarded to the listener.
            public void onAdOpened() {
                AdLog.log("onAdOpened", 7);
            }

            @Override
            public void onAdClicked() {
                AdLog.log("onAdClicked", 7);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            public void onAdLeave() {

            }

            @Override
            public void onAdClosed() {
                AdLog.log("onAdClosed", 7);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
    }

    @Override
    public void setListener(IBannerAdListener listener) {
        super.setListener(listener);
        // A provider is created and delivered only when a listener is present; the literal 7
        // matches getPlatform.
        if (listenerHolder.getListener() != null) {
            this.provider = new BannerProvider<>(bannerView, listenerHolder, 7, getEcpm());
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The guard covers destroy being called before attach has created the view.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public int getPlatform() {
        return 7;
    }
}
