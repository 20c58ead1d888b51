/*
 * Loads Baidu feed ads for one configured slot and fits them into the shared AdTask flow. attach
 * creates a BaiduNativeManager and starts a load, passing this object as the feed listener.
 * onNativeLoad keeps at most maxCount responses and reports success or failure through the
 * LoadCallback. setListener then wraps each kept response in a BaiduNativeAd and passes the list
 * to the listener, so it must come after a successful load. getEcpm prices the task from the slot
 * config or from the first response, and the two bidding hooks report results to every kept
 * response when the slot's priceType is 3.
 */
package com.ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.ad.adManager.AdParams;
import com.ad.adSource.INativeProvider;
import com.ad.adlistener.INativeAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.BaiduNativeAd;
import com.ad.util.AdLog;
import com.ad.util.StringUtils;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedAd extends AdTask<INativeAdListener, INativeProvider> implements BaiduNativeManager.FeedAdListener {

    /**
     * Responses kept from the last successful load, capped at maxCount; null before loading and
     * after destroy.
     */
    public List<NativeResponse> responses;
    /**
     * Upper bound on how many responses are kept, fixed in the constructor.
     */
    public int maxCount;


    public BaiduNativeManager nativeManager;
    /**
     * Passed to every BaiduNativeAd built in setListener; the constructor overwrites it from
     * params when params are given.
     */
    public boolean autoPlay = true;

    /**
     * The local weight shadows the inherited field of the same name, so this.weight below reads
     * the superclass value.
     */
    public BaiduFeedAd(AdConfig2.AdConfigItem slotId, AdParams params, EventReporter reporter) {
        super(slotId, reporter);
        this.reporter = reporter;
        int weight;
        if (params != null) {
            enabled = params.isDownloadConfirm();
            autoPlay = params.isBdAutoPlay();
            // Only a requested count from 1 to 3 is used; a count of 2 gives maxCount 2, while 0
            // or 5 falls back to the inherited weight.
            if (params.getCount() <= 3 && params.getCount() > 0) {
                weight = params.getCount();
            } else weight = this.weight;
        } else weight = this.weight;
        maxCount = weight;
    }

    /**
     * With priceType 1 the slot's single configured price is used, with 2 or 3 the first
     * response's ECPM level, and any case that yields nothing falls through to the superclass
     * value.
     */
    @Override
    public float getEcpm() {
        // A prices array of any length other than 1 is ignored here.
        if (slot.priceType == 1) {
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
        } else if (slot.priceType == 2) {
            // Only the first response is read, because every kept response is treated as having
            // one shared price.
            if (responses != null && !responses.isEmpty() && responses.get(0) != null) {
                String ecpmLevel = responses.get(0).getECPMLevel();
                // The digit check keeps Integer.parseInt from seeing signs or letters, so "120"
                // gives 120 and "abc" falls through.
                if (!TextUtils.isEmpty(ecpmLevel) && TextUtils.isDigitsOnly(ecpmLevel)) {
                    int e = Integer.parseInt(ecpmLevel);
                    return e >= 0 ? e : 1;
                }
            }
        } else if (slot.priceType == 3) {
            if (responses != null && !responses.isEmpty() && responses.get(0) != null) {
                if (!StringUtils.isEmpty(responses.get(0).getECPMLevel())) {
                    // With priceType 3 the level is parsed directly, and only if parsing throws is
                    // the digit check tried before falling through.
                    try {
                        int e = Integer.parseInt(responses.get(0).getECPMLevel());
                        return e >= 0 ? e : 1;
                    } catch (Exception e) {
                        String ecpmLevel = responses.get(0).getECPMLevel();
                        if (!TextUtils.isEmpty(ecpmLevel) && TextUtils.isDigitsOnly(ecpmLevel)) {
                            int price = Integer.parseInt(ecpmLevel);
                            return price >= 0 ? price : 1;
                        }
                    }
                }
            }
        }
        return super.getEcpm();
    }

    @Override
    public int getPlatform() {
        return 6;
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        nativeManager = new BaiduNativeManager(context, getCodeId());
        // This object is the listener, so results arrive in onNativeLoad, onNativeFail or onNoAd.
        nativeManager.loadFeedAd(null, this);
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        if (list != null && !list.isEmpty()) {
            // With 5 responses and maxCount 3 only the first 3 are kept; subList returns a view
            // backed by the SDK's list.
            if (list.size() > maxCount) {
                responses = list.subList(0, maxCount);
            } else responses = list;
            // level records how many responses were kept.
            level = responses.size();
            if (callback != null) callback.onAdLoaded(this);
        } else {
            // A null or empty result counts as a failure with code -301, not as a load.
            if (callback != null)
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
        }
    }

    @Override
    public void onNativeFail(int i, String s) {
        AdLog.logError("onNativeFail " + i + s, getPlatform());
        if (callback != null) callback.onAdFailed(this, i, s, getPlatform());
    }

    @Override
    public void onNoAd(int i, String s) {
        AdLog.logError("onNoAd " + i + s, getPlatform());
        if (callback != null) callback.onAdFailed(this, i, s, getPlatform());
    }

    @Override
    public void onVideoDownloadSuccess() {
        AdLog.log("onVideoDownloadSuccess");
    }

    @Override
    public void onVideoDownloadFailed() {
        AdLog.log("onVideoDownloadFailed");
    }

    @Override
    public void onLpClosed() {
        AdLog.log("onLpClosed");
    }

    /**
     * Builds a fresh provider list on each call; if nothing was loaded the listener receives an
     * empty list.
     */
    @Override
    public void setListener(INativeAdListener listener) {
        super.setListener(listener);
        List<INativeProvider> list = new ArrayList<>();
        if (responses != null && !responses.isEmpty()) {
            for (int i = 0; i < responses.size(); i++) {
                // Each wrapper gets its index in the kept list and the current ECPM; the cast
                // assumes every response is an XAdNativeResponse.
                list.add(new BaiduNativeAd(i, startTime, context, (XAdNativeResponse) responses.get(i), listenerHolder, reporter, slot, getEcpm(),enabled,autoPlay));
            }
        }
        providers = list;
        // The listener is read back from listenerHolder after super.setListener, so a null
        // listener gets no callback.
        if (listenerHolder.getListener() != null) listenerHolder.getListener().onAdLoadList(providers);
    }

    /**
     * Clearing responses makes getEcpm and both bidding hooks treat the task as empty afterwards.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (responses != null && !responses.isEmpty()) {
            for (NativeResponse r : responses) {
            }
            responses = null;
        }
    }

    /**
     * Bidding results go to the SDK only for priceType 3; price 1 sends one code string and any
     * other value sends the other.
     */
    @Override
    public void onLevelChanged(int price) {
        if (responses != null && !responses.isEmpty()) {
            if (slot != null && slot.priceType == 3) {
                for (NativeResponse response : responses) {
                    ((XAdNativeResponse) response).biddingFail(price == 1 ? "203" : "100");
                }
                AdLog.log("广告位 " + slot.codeId + "   竞价失败");
            }
        }
    }

    /**
     * For a bid of 100 each response is told it won at 90.0; the float minus a double product
     * gives a double before it becomes a string.
     */
    @Override
    public void onEcpmChanged(float ecpm) {
        if (responses != null && !responses.isEmpty()) {
            // 以出价的九折上报竞价成功
            if (slot != null && slot.priceType == 3) for (NativeResponse response : responses) {
                ((XAdNativeResponse) response).biddingSuccess(String.valueOf(ecpm-ecpm*0.1));
            };
        }
    }
}
