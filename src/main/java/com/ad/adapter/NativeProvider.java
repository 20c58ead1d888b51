/*
 * Loads a batch of KsAdSDK native ads and exposes each one to the framework as its own
 * KsNativeProvider. The constructor derives the count, width and height limits from the request
 * parameters or from defaults. attach validates the code id and builds the scene from those
 * limits. onNativeAdLoad stores the list, records its size and reports success through the
 * LoadCallback stored in attach. setListener wraps every ad and hands the whole list to the
 * listener, and price reads and bid pushes use the first ad or all ads respectively.
 */
package com.ad.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ad.adManager.AdParams;
import com.ad.adSource.INativeProvider;
import com.ad.adlistener.INativeAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.KsNativeProvider;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class NativeProvider extends AdTask<INativeAdListener, INativeProvider> implements KsLoadManager.NativeAdListener {
    /**
     * Number of ads requested, between 1 and 3 when set from parameters; otherwise it falls back
     * to the inherited weight value.
     */
    public final int countLimit;
    /**
     * -1 means no width is set on the scene.
     */
    public final int widthLimit;
    /**
     * The height requested from the SDK, 400 unless the parameters give a positive value.
     */
    public final int heightLimit;
    public List<KsNativeAd> nativeAds;

    public NativeProvider(AdConfig2.AdConfigItem slot, AdParams params, EventReporter reporter) {
        super(slot, reporter);
        this.reporter = reporter;
        if (params == null) {
            countLimit = weight;
            widthLimit = -1;
            heightLimit = 400;
        } else {
            // A count of 2 is kept, while 0 or 5 falls back to weight.
            countLimit = params.getCount() <= 3 && params.getCount() > 0 ? params.getCount() : weight;
            widthLimit = params.getWidth() > 0 ? params.getWidth() : -1;
            heightLimit = params.getHeight() > 0 ? params.getHeight() : 400;
        }
    }

    @Override
    public void onEcpmChanged(float newEcpm) {
        // Every loaded ad gets the same truncated bid, and only for price type 3.
        if (nativeAds != null && !nativeAds.isEmpty() && slot != null && slot.priceType == 3) {
            for (KsNativeAd ksNativeAd : nativeAds) {
                ksNativeAd.setBidEcpm((int) newEcpm);
            }
        }
    }

    @Override
    public void attach(Context mContext, LoadCallback callback) {
        this.context = mContext;
        this.callback = callback;

        // Non-digit or empty ids are rejected with -102 because Long.parseLong needs digits.
        if (TextUtils.isEmpty(getCodeId()) || !TextUtils.isDigitsOnly(getCodeId())) {
            if (callback != null) {
                callback.onAdFailed(this, -102, "广告位格式错误", getPlatform());
            }
            return;
        }

        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(getCodeId()))
                .height(heightLimit)
                .adNum(countLimit);
        // The width is added only when positive, so the -1 default leaves it unset.
        if (widthLimit > 0) {
            builder.width(widthLimit);
        }
        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, this);
    }

    @Override
    public void setListener(INativeAdListener listener) {
        super.setListener(listener);

        // Each wrapper gets its index, the shared start time and one price from getEcpm, which
        // reads only the first ad. With no ads, an empty list is delivered.
        List<INativeProvider> list = new ArrayList<>();
        if (nativeAds != null && !nativeAds.isEmpty()) {
            for (int i = 0; i < nativeAds.size(); ++i) {
                list.add(new KsNativeProvider(i, startTime, nativeAds.get(i), listenerHolder, reporter, slot, getEcpm()));
            }
        }
        providers = list;
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoadList(providers);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Later getEcpm and onEcpmChanged calls then take their no-ad paths.
        nativeAds = null;
    }

    @Override
    public int getPlatform() {
        return 3;
    }

    @Override
    public float getEcpm() {
        // Types 1 and 2 use a single configured price, for example {30} gives 30. Type 3 uses the
        // first ad's SDK ecpm when it is at least 1. Everything else falls back to the base value.
        switch (slot.priceType) {
            case 1:
            case 2:
                if (slot.prices != null && slot.prices.length == 1) {
                    return slot.prices[0];
                }
                break;
            case 3:
                if (nativeAds != null && !nativeAds.isEmpty() && nativeAds.get(0) != null) {
                    int ecpm = nativeAds.get(0).getECPM();
                    return ecpm < 1 ? super.getEcpm() : ecpm;
                }
                break;
        }
        return super.getEcpm();
    }

    @Override
    public void onError(int i, String msg) {
        // The SDK error is forwarded unchanged.
        if (callback != null) {
            callback.onAdFailed(this, i, msg, getPlatform());
        }
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // A null or empty list is reported as -301 and leaves any earlier list in place.
        if (list == null || list.isEmpty()) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }

        nativeAds = list;
        // level is set to the number of ads returned, so three ads give a level of 3.
        level = nativeAds.size();
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }
}
