/*
 * Declares the load entry points for each ad format: reward video, splash, express, interstitial,
 * full-screen video, native, banner, draw express and content alliance. Every method is void, so
 * each call reports its outcome only through the typed listener it is given. Only the reward
 * loaders require an Activity; the others accept any Context. Several formats offer an overload
 * with or without an AdParams bundle.
 */
package com.ad.adSource;

import android.app.Activity;
import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adlistener.IBannerAdListener;
import com.ad.adlistener.IContentAllianceAdListener;
import com.ad.adlistener.IDrawExpressAdListener;
import com.ad.adlistener.IExpressAdListener;
import com.ad.adlistener.IFullScreenAdListener;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.adlistener.INativeAdListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.adlistener.IRewardAndFullScreenAdListener;
import com.ad.adlistener.ISplashAdListener;

public interface IAdManager {

    void loadReward(Activity activity, String codeId, IRewardAdListener listener);

    void loadReward(Activity activity, String codeId, AdParams adParams, IRewardAdListener listener);

    /**
     * Takes separate code ids for the reward slot and the full-screen slot and reports both
     * through one listener, whose full-screen side is typed as IInterstitialProvider rather than
     * IFullScreenProvider.
     */
    void loadRewardAndFullScreenVideo(Context context, String codeIdReward, String codeIdFullScreen, AdParams adParams, IRewardAndFullScreenAdListener listener);

    void loadSplash(Context context, String codeId, AdParams adParams, ISplashAdListener listener);

    void loadSplash(Context context, String codeId, ISplashAdListener listener);

    void loadExpress(Context context, String codeId, AdParams adParams, IExpressAdListener listener);

    void loadInterstitial(Context context, String codeId, AdParams adParams, IInterstitialAdListener listener);

    void loadFullScreenVideo(Context context, String codeId, AdParams adParams, IFullScreenAdListener listener);

    void loadNative(Context context, String codeId, AdParams adParams, INativeAdListener listener);

    /**
     * Native and draw express loaders accept a plain request count in place of AdParams.
     */
    void loadNative(Context context, String codeId, int count, INativeAdListener listener);

    void loadBanner(Context context, String codeId, AdParams adParams, IBannerAdListener listener);

    void loadDrawExpress(Context context, String codeId, AdParams adParams, IDrawExpressAdListener listener);

    void loadDrawExpress(Context context, String codeId, int count, IDrawExpressAdListener listener);

    void loadContentAlliance(Context context, String codeId, IContentAllianceAdListener listener);
}
