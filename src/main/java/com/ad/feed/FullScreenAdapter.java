package com.ad.feed;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adSource.INativeProvider;
import com.ad.adlistener.INativeAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.NativeAdWrapper;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * GDT (platform 1) self-rendered (native) task: loads up to count NativeUnifiedADData and, once
 * the listener is set, wraps each in a provider.NativeAdWrapper and hands the list on.
 */
public class FullScreenAdapter extends AdTask<INativeAdListener, INativeProvider> implements NativeUnifiedAD.NativeADUnifiedListener {
    public final int count;
    public List<NativeUnifiedADData> ads;

    public FullScreenAdapter(AdConfig2.AdConfigItem slot, AdParams params, EventReporter reporter) {
        super(slot, reporter);
        count = params == null || params.getCount() > 3 || params.getCount() <= 0 ? weight : params.getCount();
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        new NativeUnifiedAD(context, getCodeId(), this).loadData(count);
    }

    @Override
    public void setListener(INativeAdListener listener) {
        super.setListener(listener);
        providers = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            providers.add(new NativeAdWrapper(i, startTime, ads.get(i), listenerHolder, reporter, slot, getEcpm()));
        }
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoadList(providers);
        }
    }

    @Override
    public int getPlatform() {
        return 1;
    }

    @Override
    public float getEcpm() {
        if (slot.priceType == 3 && ads != null && !ads.isEmpty() && ads.get(0).getECPM() > 0) {
            return ads.get(0).getECPM();
        }
        if (slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        }
        return super.getEcpm();
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (list == null || list.isEmpty()) {
            onNoAD(new AdError(-301, "加载无效"));
            return;
        }
        ads = list;
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        if (callback != null) {
            callback.onAdFailed(this, error.getErrorCode(), error.getErrorMsg(), getPlatform());
        }
    }
}
