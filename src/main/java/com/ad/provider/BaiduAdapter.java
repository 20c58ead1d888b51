/*
 * Adapts the Baidu network to the listener AdLoader interface. Each supported method builds one
 * Baidu provider from the config item, the optional params and the reporter, attaches it with the
 * context and callback, then stamps its end time. preload, reload and release instead report
 * failure at once through the callback, with code -109 and platform 6, the same value getPlatform
 * returns. No state is kept between calls.
 */
package com.ad.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.api.AdConfig2;
import com.ad.api.LoadAdError;
import com.ad.api.AdTask;
import com.ad.baidu.BaiduExpressInterstitialProvider;
import com.ad.baidu.BaiduFeedAd;
import com.ad.baidu.BaiduFeedAdProvider;
import com.ad.baidu.BaiduFullScreenAdProvider;
import com.ad.baidu.BaiduInterstitialVideoProvider;
import com.ad.baidu.BaiduRewardVideoAd;
import com.ad.baidu.BaiduSplashAd;
import com.ad.config.EventReporter;
import com.ad.listener.AdLoader;
import com.ad.listener.LoadCallback;

public class BaiduAdapter implements AdLoader {

    @Override
    public void preload(Context activity, AdConfig2.AdConfigItem mPosId, LoadCallback callback) {
        // Fails synchronously: the callback receives a LoadAdError wrapping the config item before
        // preload returns.
        callback.onAdFailed(new LoadAdError(mPosId), -109, "BD不支持ContentAllianceAd", 6);
    }

    @Override
    public void reload(Context context, AdConfig2.AdConfigItem mPosId, AdParams adParams, LoadCallback loader, EventReporter requestInfo) {
        loader.onAdFailed(new LoadAdError(mPosId), -109, "BD不支持Banner", 6);
    }

    @Override
    public void prefetch(Context context, AdConfig2.AdConfigItem mPosId, AdParams adParams, LoadCallback loader, EventReporter requestInfo) {
        // Reward video provider; adParams is not passed to it.
        BaiduRewardVideoAd mVideo = new BaiduRewardVideoAd(mPosId, requestInfo);
        mVideo.attach(context, loader);
        // The end time is recorded right after attach returns.
        mVideo.setEndTime(System.currentTimeMillis());
    }

    /**
     * adType 13 uses the interstitial video provider. Every other adType, 14 included, uses the
     * express interstitial provider.
     */
    @Override
    public void loadAd(Context activity, AdConfig2.AdConfigItem mPosId, AdParams adParams, LoadCallback loader, EventReporter requestInfo) {
        AdTask mLoadFullScreenVideoAd;
        // Every branch assigns mLoadFullScreenVideoAd, so the setEndTime call below runs on
        // whichever provider was chosen.
        if (mPosId.adType == 13) {
            mLoadFullScreenVideoAd = new BaiduInterstitialVideoProvider(mPosId, adParams, requestInfo);
            ((BaiduInterstitialVideoProvider) mLoadFullScreenVideoAd).attach(activity, loader);
        } else {
            if (mPosId.adType == 14) {
                mLoadFullScreenVideoAd = new BaiduExpressInterstitialProvider(mPosId, adParams, requestInfo);
                ((BaiduExpressInterstitialProvider) mLoadFullScreenVideoAd).attach(activity, loader);
            } else {
                mLoadFullScreenVideoAd = new BaiduExpressInterstitialProvider(mPosId, adParams, requestInfo);
                ((BaiduExpressInterstitialProvider) mLoadFullScreenVideoAd).attach(activity, loader);
            }
        }
        mLoadFullScreenVideoAd.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void loadAdInView(Context context, AdConfig2.AdConfigItem mPosId, AdParams adParams, ViewGroup container, LoadCallback loader, EventReporter requestInfo) {
        BaiduSplashAd mSplashAd = new BaiduSplashAd(mPosId, adParams, requestInfo);
        mSplashAd.attach(context, loader);
        mSplashAd.setEndTime(System.currentTimeMillis());
    }

    /**
     * This loads a feed provider rather than showing anything.
     */
    @Override
    public void show(Context activity, AdConfig2.AdConfigItem posId, AdParams adParams, LoadCallback loader, EventReporter requestInfo) {
        BaiduFeedAdProvider mFeedAdProvider = new BaiduFeedAdProvider(posId, adParams, requestInfo);
        mFeedAdProvider.attach(activity, loader);
        mFeedAdProvider.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void pause(Context context, AdConfig2.AdConfigItem mPosId, AdParams adParams, LoadCallback loader, EventReporter requestInfo) {
        // The full-screen provider is built without adParams.
        BaiduFullScreenAdProvider mFullScreenAdProvider = new BaiduFullScreenAdProvider(mPosId, requestInfo);
        mFullScreenAdProvider.attach(context, loader);
        mFullScreenAdProvider.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void resume(Context context, AdConfig2.AdConfigItem mPosId, AdParams adParams, LoadCallback loader, EventReporter requestInfo) {
        // Builds a feed ad object with params, a different class from the feed provider that show
        // uses.
        BaiduFeedAd mFeedAd = new BaiduFeedAd(mPosId, adParams, requestInfo);
        mFeedAd.attach(context, loader);
        mFeedAd.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void release(Context context, AdConfig2.AdConfigItem mPosId, AdParams adParams, LoadCallback loader, EventReporter requestInfo) {
        // Fails at once, in the same way as preload and reload.
        loader.onAdFailed(new LoadAdError(mPosId), -109, "BD不支持Draw信息流", 6);
    }

    @Override
    public int getPlatform() {
        // 6 matches the platform 6 branches in PlatformInterstitial, which cast to Baidu ad
        // classes.
        return 6;
    }
}
