/*
 * Loads Baidu native feed ads through BaiduNativeManager and turns each returned NativeResponse
 * into an ExpressProvider, under platform id 6. attach starts the request with this object as the
 * FeedAdListener. onNativeLoad trims the list to maxCount, records its size in level and reports
 * success to the LoadCallback; failures go to the same callback. setListener then wraps every kept
 * response, wires its dislike button to the matching provider's close event and hands the whole
 * list to onAdLoadList. The nativeResponses list is shared by bidding, pricing and setListener,
 * and destroy clears it.
 */
package com.ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.ad.adManager.AdParams;
import com.ad.adSource.IExpressProvider;
import com.ad.adlistener.IExpressAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.util.StringUtils;
import com.ad.provider.ExpressProvider;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedAdProvider extends AdTask<IExpressAdListener, IExpressProvider> implements BaiduNativeManager.FeedAdListener {


    /**
     * Responses kept by onNativeLoad, possibly a subList view of the SDK's list; null before a
     * successful load and after destroy.
     */
    public List<NativeResponse> nativeResponses;

    public int maxCount;
    public BaiduNativeManager nativeManager;

    public BaiduFeedAdProvider(AdConfigItem slot, AdParams adParams, EventReporter reporter) {
        super(slot, reporter);
        this.reporter = reporter;
        // Uses the requested count only when it is 1 to 3. A null adParams, 0, a negative count or
        // anything above 3 falls back to the inherited weight, e.g. count 2 keeps 2 while count 5
        // uses weight.
        maxCount = adParams == null || adParams.getCount() > 3 || adParams.getCount() <= 0 ? weight : adParams.getCount();
    }

    @Override
    public void onEcpmChanged(float ecPrice) {
        if (nativeResponses != null && !nativeResponses.isEmpty() && slot != null && slot.priceType == 3) {
            // Win is reported on every kept response, each cast to XAdNativeResponse, all with the
            // same lowered price (ecPrice 10.0 gives "9.0").
            for (NativeResponse nativeResponse : nativeResponses) {
                XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
                xAdNativeResponse.biddingSuccess(ecPrice - (ecPrice * 0.1) + "");
            }
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (nativeResponses != null && !nativeResponses.isEmpty() && slot != null && slot.priceType == 3) {
            for (NativeResponse nativeResponse : nativeResponses) {
                XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
                // Level 1 sends "203" to each response, other levels "100".
                xAdNativeResponse.biddingFail(level == 1 ? "203" : "100");
            }
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }


    @Override
    public void attach(Context context, final LoadCallback callback) {
        super.attach(context, callback);
        nativeManager = new BaiduNativeManager(context, getCodeId());
        nativeManager.loadFeedAd(null, this);
    }

    @Override
    public void setListener(IExpressAdListener listener) {
        super.setListener(listener);
        // Always delivers a list, empty when nothing was loaded, and stores it in providers before
        // notifying the listener.
        final List<IExpressProvider> providers = new ArrayList<>();
        if (nativeResponses != null && !nativeResponses.isEmpty()) {


            for (int i = 0; i < nativeResponses.size(); i++) {
                // Each provider gets its index i, the task's startTime and the same getEcpm value,
                // which is read from the first response only.
                final IExpressProvider provider = new ExpressProvider<>(i, startTime, nativeResponses.get(i), getPlatform(), listenerHolder, reporter, slot, getEcpm());
                providers.add(provider);
                ((XAdNativeResponse) nativeResponses.get(i)).setAdDislikeListener(new NativeResponse.AdDislikeListener() {
                    @Override
                    public void onDislikeClick() {
                        // A dislike click is forwarded as a close of that specific provider, and
                        // only if its interaction listener has been set.
                        AdLog.log("onDislikeClick", getPlatform());
                        if (provider.getInteractionListener() != null)
                            provider.getInteractionListener().onAdClose(provider);
                    }
                });
            }
        }
        this.providers = providers;
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdLoadList(providers);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the list makes later bidding calls and getEcpm skip the SDK responses.
        nativeResponses = null;
    }

    @Override
    public int getPlatform() {
        return 6;
    }

    @Override
    public float getEcpm() {
        // Only the first response is priced: priceType 1 returns the single configured price, and
        // 2 and 3 parse the first response's ECPM level, e.g. "80" gives 80.0. Anything else uses
        // the base value.
        if (slot.priceType == 1 && slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        } else if (slot.priceType == 2 && nativeResponses != null && !nativeResponses.isEmpty() && nativeResponses.get(0) != null) {
            String value = nativeResponses.get(0).getECPMLevel();
            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                int price = Integer.parseInt(value);
                return price < 0 ? 1 : price;
            }
        } else if (slot.priceType == 3 && nativeResponses != null && !nativeResponses.isEmpty() && nativeResponses.get(0) != null && !StringUtils.isEmpty(nativeResponses.get(0).getECPMLevel())) {
            try {
                int ecPriceLevel = Integer.parseInt(nativeResponses.get(0).getECPMLevel());
                return ecPriceLevel < 0 ? 1 : ecPriceLevel;
            } catch (Exception e) {
                String value = nativeResponses.get(0).getECPMLevel();
                if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                    int price = Integer.parseInt(value);
                    return price < 0 ? 1 : price;
                }
            }
        }
        return super.getEcpm();
    }

    @Override
    public void onLpClosed() {
        AdLog.log("onLpClosed");
    }

    @Override
    public void onNativeFail(int errorCode, String message) {
        AdLog.log("onNativeFail " + errorCode + "" + message, getPlatform());
        if (callback != null)
            callback.onAdFailed(this, errorCode, message, getPlatform());

    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        // A null or empty list counts as a failed load with code -301 rather than a success with
        // no ads.
        if (list == null || list.isEmpty()) {
            if (callback != null)
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            return;
        }
        // subList keeps the first maxCount responses: 5 responses with maxCount 3 keep indices 0
        // to 2, and level becomes 3.
        nativeResponses = list.size() > maxCount ? list.subList(0, maxCount) : list;
        level = nativeResponses.size();
        if (callback != null)
            callback.onAdLoaded(this);
    }

    @Override
    public void onNoAd(int errorCode, String message) {
        AdLog.log("onNoAd " + errorCode + "" + message, getPlatform());
        if (callback != null)
            callback.onAdFailed(this, errorCode, message, getPlatform());
    }

    @Override
    public void onVideoDownloadFailed() {
        AdLog.log("onVideoDownloadFailed");
    }

    @Override
    public void onVideoDownloadSuccess() {
        AdLog.log("onVideoDownloadSuccess");
    }

}
