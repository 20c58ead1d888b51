/*
 * Routes each ad-load request from the app to one backing AdLoader held in origin, and builds that
 * loader in initConfig. initConfig first installs a static instance whose origin is null. It then
 * applies endpoint, device and cache settings and calls AdApi.loadAd. If platform ids are already
 * known, the AdManager2-backed instance is installed at once; otherwise it is installed only when
 * loadAd reports success. Until then every load method answers its listener with error -101
 * instead of delegating.
 */
package com.ad.adManager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ad.adSource.IAdManager;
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
import com.ad.api.AdApi;
import com.ad.api.AdConfig2;
import com.ad.cache.EmptyRewardListener;
import com.ad.provider.AdLoader;
import com.ad.provider.AdManager2;
import com.ad.util.AdLog;
import com.ad.util.ApiClient;
import com.ad.util.ConfigManager;
import com.ad.util.ScreenUtils2;
import com.ad.util.StringUtils;

import java.util.List;

/**
 * The shared manager lives in a static field and origin is final, so initialisation swaps whole
 * instances rather than setting origin on an existing one.
 */
public class AdManager implements IAdManager {

    public final AdLoader origin;
    /**
     * Replaced wholesale by initConfig and read by getInstance and by the loadAd callbacks, which
     * may see either a placeholder with null origin or the AdManager2-backed instance.
     */
    public static IAdManager instance;

    public AdManager(AdLoader origin) {
        this.origin = origin;
    }

    /**
     * Creates a placeholder with null origin when initConfig has not run, so callers get a
     * non-null manager whose loads fail with -101 until initConfig installs a real loader.
     */
    public static IAdManager getInstance() {
        if (instance == null) {
            AdLog.log("initConfig not call");
            instance = new AdManager(null);
        }
        return instance;
    }

    /**
     * Starts reward loads for AdConfig2 preload ids that currently have zero loaded ads, each with
     * an EmptyRewardListener. Does nothing when config is null, preloading is disabled, the id
     * list is null or empty, or origin is null. It casts origin to AdManager2 to reach
     * loadRewardWithBidding, which matches the loaders built in initConfig. Example: for ids [a,
     * b] where a already has one loaded ad, only b is loaded.
     */
    private void preloadReward(AdConfig config, Context context){

        if(config==null || !config.isEnablePreLoadReward()){
            return;
        }

        //激励视频预加载
        List<String> idList = AdConfig2.getInstance().getPreloadRewardIds(3);
        if (origin != null && idList != null && !idList.isEmpty()) {
            for (int i = 0; i < idList.size(); i++) {
                if (AdConfig2.getInstance().getLoadedCount(idList.get(i)) == 0) {
                    ((AdManager2) origin).loadRewardWithBidding(context, idList.get(i), new EmptyRewardListener(idList.get(i)));
                }
            }
        }
    }

    public static void initConfig(final AdConfig config, final Context context) {
        // The placeholder goes in first so requests made during initialisation get the -101 error
        // rather than reaching a loader from an earlier initConfig call.
        instance = new AdManager(null);
        // Each endpoint is overridden only when the config value is non-empty; otherwise ApiClient
        // keeps its current value.
        if (!TextUtils.isEmpty(config.getAdUrl())) ApiClient.setAdUrl(config.getAdUrl());
        if (!TextUtils.isEmpty(config.getLogUrl())) ApiClient.setLogUrl(config.getLogUrl());
        ScreenUtils2.setMobileInfo(config.getMobileInfo());
        ConfigManager.init(context, config.getHttpCacheName());
        // Fast path, taken when platform info already exists or at least one of the five platform
        // ids is non-empty; it is skipped only when there is no platform info and all five ids are
        // empty.
        if (AdApi.hasPlatformInfo() || !(StringUtils.isEmpty(config.getCsjid()) && StringUtils.isEmpty(config.getGromoreid()) && StringUtils.isEmpty(config.getGdtid()) && StringUtils.isEmpty(config.getKsid()) && StringUtils.isEmpty(config.getBdid()))) {
            final AdLoader temp = new AdManager2(config, context);
            // Both callbacks clear sdkEnabled and preload through whatever instance is current. If
            // one fires before the assignment below, instance still has a null origin and
            // preloadReward returns without loading.
            AdApi.loadAd("", config, new AdApi.AdLoadListener() {
                @Override
                public void onSuccess(String callInfo) {
                    AdApi.sdkEnabled = false;
                    AdLog.log("requestAPI onSuccess update");
                    if(instance!=null){
                        AdLog.log("PRE load start1 ");
                        ((AdManager) AdManager.instance).preloadReward(config, context);
                    }
                }

                @Override
                public void onError(String s, int errorCode, int billType) {
                    AdApi.sdkEnabled = false;
                    AdLog.log("requestAPI fail（" + errorCode + " : " + s + "）update");
                    if(instance!=null){
                        AdLog.log("PRE load start2 ");
                        ((AdManager) AdManager.instance).preloadReward(config, context);
                    }
                }
            }, ScreenUtils2.getScreenInfo(context));
            // Installed right after loadAd is called, without waiting for either callback, so
            // loads can be delegated straight away.
            instance = new AdManager(temp);
            return;
        }

        // Slow path: the real loader is built only on success and no preload is started here. On
        // error instance stays the placeholder, so every load keeps failing with -101 until
        // initConfig runs again.
        AdApi.loadAd("", config, new AdApi.AdLoadListener() {
            @Override
            public void onSuccess(String callInfo) {
                AdApi.sdkEnabled = false;
                AdLog.log("init requestAPI onSuccess");
                final AdLoader temp = new AdManager2(config, context);
                instance = new AdManager(temp);
            }

            @Override
            public void onError(String s, int errorCode, int billType) {
                AdApi.sdkEnabled = false;
                AdLog.log("网络出错，初始化聚合SDK失败（" + errorCode + " : " + s + "）");
            }
        }, ScreenUtils2.getScreenInfo(context));

    }


    /**
     * Each load method uses the same guard: with no origin the listener gets LoadAdError -101 at
     * once and nothing is delegated, so listener must be non-null; otherwise the arguments go
     * unchanged to origin.
     */
    @Override
    public void loadBanner(Context context, String id, AdParams param, IBannerAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadBanner(context, id, param, listener);
    }


    @Override
    public void loadExpress(Context context, String id, AdParams param, IExpressAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadExpress(context, id, param, listener);

    }

    @Override
    public void loadReward(Activity context, String id, IRewardAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadRewardVideo(context, id, listener);
    }

    @Override
    public void loadReward(Activity context, String id, AdParams param, IRewardAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadReward(context, id, param, listener);
    }

    @Override
    public void loadFullScreenVideo(Context context, String id, AdParams param, IFullScreenAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadFullScreenVideo(context, id, param, listener);
    }


    @Override
    public void loadSplash(Context context, String id, AdParams param, ISplashAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadSplash(context, id, param, listener);
    }

    @Override
    public void loadSplash(Context context, String id, ISplashAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadSplash(context, id, null, listener);
    }

    @Override
    public void loadDrawExpress(Context context, String id, AdParams param, IDrawExpressAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadDrawExpress(context, id, param, listener);

    }

    @Override
    public void loadRewardAndFullScreenVideo(Context context, String id, String backgroundId, AdParams param, IRewardAndFullScreenAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadRewardAndFullScreenVideo(context, id, backgroundId, param, listener);
    }


    @Override
    public void loadInterstitial(Context context, String id, AdParams param, IInterstitialAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadInterstitial(context, id, param, listener);
    }


    @Override
    public void loadNative(Context context, String id, AdParams param, INativeAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadNative(context, id, param, listener);
    }

    @Override
    public void loadContentAlliance(Context context,String id,  IContentAllianceAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadContentAlliance(context, id, listener);
    }

    @Override
    public void loadNative(Context context, String id, int param, INativeAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadNative(context, id, new AdParams.Builder().setCount(param).build(), listener);
    }


    @Override
    public void loadDrawExpress(Context context, String id, int param, IDrawExpressAdListener listener) {
        if (origin == null) {
            AdLog.log("phoneAd not init");
            listener.onAdError(new LoadAdError(-101, "phoneAd not init, please wait"));
            return;
        }
        origin.loadDrawExpress(context, id, new AdParams.Builder().setCount(param).build(), listener);

    }
}
