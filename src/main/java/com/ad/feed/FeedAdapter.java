package com.ad.feed;

import android.content.Context;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.ISplashProvider;
import com.ad.adlistener.ISplashAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.SplashAdResult;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT (platform 1) splash task: fetches a SplashAD and, once the listener is set, hands it to a
 * SplashAdResult; the splash events reach the listener.
 */
public class FeedAdapter extends AdTask<ISplashAdListener, ISplashProvider> implements SplashADListener {
    public SplashAD splashAD;

    public FeedAdapter(AdConfig2.AdConfigItem slot, EventReporter reporter) {
        super(slot, reporter);
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        splashAD = new SplashAD(context, getCodeId(), this, getTimeout());
        splashAD.fetchAdOnly();
    }

    @Override
    public void setListener(ISplashAdListener listener) {
        super.setListener(listener);
        provider = new SplashAdResult<>(splashAD, getPlatform(), listenerHolder, getEcpm());
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public int getPlatform() {
        return 1;
    }

    @Override
    public float getEcpm() {
        if (slot.priceType == 3 && splashAD != null && splashAD.getECPM() > 0) {
            return splashAD.getECPM();
        }
        if (slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        }
        return super.getEcpm();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        if (callback != null) {
            callback.onAdFailed(this, error.getErrorCode(), error.getErrorMsg(), getPlatform());
        } else if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdError(new LoadAdError(error.getErrorCode(), error.getErrorMsg()));
        }
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADExposure() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdExpose();
        }
    }

    @Override
    public void onADClicked() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClick();
        }
    }

    @Override
    public void onADTick(long millisLeft) {
    }

    @Override
    public void onADDismissed() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClose();
        }
    }
}
