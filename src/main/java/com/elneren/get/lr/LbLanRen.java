/*
 * Connects the ad SDK behind AdManager to the common LbCommonAdIsvr flow under the number 9. Each
 * ad type has a load method and a render method. The load method builds a type-specific listener
 * and asks AdManager to load with adData.sid. The render method accepts the loaded object only if
 * it implements the matching provider interface, and returns false otherwise. Splash, native-feed
 * and interstitial providers are kept in LrConfig maps, and a new native or interstitial load
 * destroys the stored one first. checkValidity answers availability queries through AdValidity.
 */
package com.elneren.get.lr;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;

import com.ad.adManager.AdManager;
import com.ad.adManager.AdParams;
import com.ad.adSource.IExpressProvider;
import com.ad.adSource.IFullScreenProvider;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adSource.INativeProvider;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adSource.ISplashProvider;
import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.OnValidityListener;
import com.elneren.get.common.manager.AdValidity;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.lr.listener.LrFeedIsvrAdRenderListener;
import com.elneren.get.lr.listener.LrFeedListener;
import com.elneren.get.lr.listener.LrFullScreenVideoAdlistener;
import com.elneren.get.lr.listener.LrInterstitialIsvrAdListener;
import com.elneren.get.lr.listener.LrNativeFeedListener;
import com.elneren.get.lr.listener.LrNativeFeedRenderListener;
import com.elneren.get.lr.listener.LrRewardListener;
import com.elneren.get.lr.listener.LrSplashListener;
import com.elneren.get.lr.utils.LrActivityLifeCycleCallbacks;
import com.elneren.get.lr.utils.LrAdManagerHolder;
import com.elneren.get.lr.utils.LrConfig;
import com.elneren.get.lr.view.LrNativeFeed;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.daldania.basecommon.utils.BaseCommonUtil;

public class LbLanRen extends LbCommonAdIsvr implements OnValidityListener {
    public static final String TAG = "lb_ad_LanRen_Log";

    @Override
    public void onAdListener() {
        // Both registrations use 9. Changing one without the other would list this adapter under
        // two different numbers.
        onAdListener(9, this);
        AdValidity.getInstance().registerValidityListener(9, this);
        // A failure here is only printed. The two registrations above have already taken effect by
        // then.
        try {
            Application application = BaseCommonUtil.getApp();
            application.registerActivityLifecycleCallbacks(new LrActivityLifeCycleCallbacks());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onAdLoadReward(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        // An exception from building the listener or from loadReward returns false instead of
        // propagating. A true result only means the request was sent, and the outcome arrives
        // later through lrRewardListener.
        try {
            LrRewardListener lrRewardListener = new LrRewardListener(parameters, aggregation, adData, cvsaOnAdResponseListener);
            // Load calls use getLoadActivity while show calls use getActivity. Every load method
            // in this class follows that split.
            AdManager.getInstance().loadReward(AxsBaseAdCommonUtils.getLoadActivity(parameters), adData.sid, lrRewardListener);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onAdRenderReward(Parameters parameters, Aggregation aggregation, AdData adData, Object videoAd) {
        // Any other object type returns false and nothing is shown.
        if (videoAd instanceof IRewardVideoProvider) {
            ((IRewardVideoProvider) videoAd).show(AxsBaseAdCommonUtils.getActivity(parameters), null);
            return true;
        }
        return false;
    }


    @Override
    public boolean onAdLoadSplash(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        // Unlike the reward load, this call has no try/catch, so an exception here reaches the
        // caller instead of returning false.
        LrSplashListener lrSplashListener = new LrSplashListener(parameters, aggregation, adData, cvsaOnAdResponseListener);
        AdManager.getInstance().loadSplash(AxsBaseAdCommonUtils.getActivity(parameters), adData.sid, lrSplashListener);
        return true;
    }

    @Override
    public boolean onAdRenderSplash(Parameters parameters, Aggregation aggregation, AdData adData, Object splashAd) {
        try {
            if (splashAd instanceof ISplashProvider) {
                ISplashProvider iSplashProvider = (ISplashProvider) splashAd;
                Activity activity = null;
                // The activity lookup and caching have their own try block, so a failure there
                // still lets show run, possibly with a null activity.
                try {
                    activity = AxsBaseAdCommonUtils.getActivity(parameters);
                    // The key is the activity's class name, so a later splash in any instance of
                    // the same Activity class replaces the stored provider.
                    String key = activity.getClass().getName();
                    LrConfig.mapSplashAD.put(key, iSplashProvider);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If show throws, for example because activity stayed null, the outer catch turns
                // that into a false result.
                iSplashProvider.show(activity, parameters.parentView);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean onAdLoadFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        AdParams.Builder builder = new AdParams.Builder();
        // Both sizes start at 0, so a null parameters object falls through to the defaults below.
        float mWidth = 0;
        float mHeight = 0;
        if (parameters != null) {
            mWidth = parameters.width;
            mHeight = parameters.height;
        }
        // A missing or non-positive width picks a default from Build.DEVICE: "HWCLT" gives 250,
        // "osborn" gives 320, and any other device gives 280. For example, a width of 0 on an
        // unlisted device becomes 280.
        if (mWidth <= 0) {
            int defaultWidth = 280;
            String buildDevice = Build.DEVICE;
            if (buildDevice.equals("HWCLT")) {
                defaultWidth = 250;
            } else if (buildDevice.equals("osborn")) {
                defaultWidth = 320;
            }
            mWidth = defaultWidth;
        }
        // A negative height is clamped to 0, and 0 is kept as it is. Either way, the builder
        // receives a height of 0.
        if (mHeight <= 0) {
            mHeight = 0;
        }
        // The cast truncates, so a width of 300.7 becomes 300.
        builder.width = (int) mWidth;
        builder.height = (int) mHeight;
        LrFeedListener feedListener = new LrFeedListener(parameters, aggregation, adData, cvsaOnAdResponseListener);
        AdManager.getInstance().loadExpress(AxsBaseAdCommonUtils.getLoadActivity(parameters), adData.sid, builder.build(), feedListener);
        return true;
    }

    @Override
    public boolean onAdLoadFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        LrNativeFeedListener lrNativeFeedListener = new LrNativeFeedListener(parameters, aggregation, adData, cvsaOnAdResponseListener);
        // Before a new native load, the provider stored for this activity class by
        // onAdRenderFeedNative is destroyed and removed. This keeps at most one native provider
        // per activity class in the map. A failure here is only printed, and the load still goes
        // ahead.
        try {
            Activity activity = AxsBaseAdCommonUtils.getActivity(parameters);
            if (activity != null) {
                String key = activity.getClass().getName();
                if (LrConfig.mapINativeProvider.containsKey(key)) {
                    INativeProvider lastNative = LrConfig.mapINativeProvider.get(key);
                    lastNative.destroy();
                    LrConfig.mapINativeProvider.remove(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdManager.getInstance().loadNative(AxsBaseAdCommonUtils.getLoadActivity(parameters), adData.sid, 1, lrNativeFeedListener);
        return true;
    }

    @Override
    public boolean onAdRenderFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object o) {
        if (o instanceof IExpressProvider) {
            IExpressProvider expressProvider = (IExpressProvider) o;
            // The old children are cleared so the express ad is bound into an empty container, and
            // the container is made visible before binding.
            if (parameters.parentView.getChildCount() > 0) {
                parameters.parentView.removeAllViews();
            }
            parameters.parentView.setVisibility(View.VISIBLE);
            expressProvider.onBindView(AxsBaseAdCommonUtils.getActivity(parameters), parameters.parentView);
            // The interaction listener is attached after binding, and doEnd runs only after both
            // steps.
            LrFeedIsvrAdRenderListener renderListener = new LrFeedIsvrAdRenderListener(parameters, aggregation, adData);
            expressProvider.addInteractionListener(renderListener);
            doEnd(parameters, adData);
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdRenderFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, Object o) {
        LrNativeFeed nativeFeed;
        if (o instanceof INativeProvider) {
            try {
                INativeProvider nativeProvider = (INativeProvider) o;
                try {
                    Activity activity = AxsBaseAdCommonUtils.getActivity(parameters);
                    if (activity != null) {
                        String key = activity.getClass().getName();
                        String log = "Render,key:" + key;
                        // The provider is stored under the activity class name so that the next
                        // onAdLoadFeedNative for that class can destroy it.
                        LrConfig.mapINativeProvider.put(key, nativeProvider);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nativeFeed = new LrNativeFeed(parameters, aggregation, adData, nativeProvider);
                nativeFeed.render();
                nativeProvider.addInteractionListener(new LrNativeFeedRenderListener(parameters, aggregation, adData));
                // For a splash-style aggregation, doEnd is not called at this point.
                if (!aggregation.isSplashStyle()) {
                    doEnd(parameters, adData);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onAdLoadInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        try {
            // The key is the position followed by the sid. For example, position 2 and sid "77"
            // give "277". The same key is used when the ad is stored in
            // onAdRenderInterstitialTemplate.
            String key = parameters.position + adData.sid;
            if (LrConfig.mapIInterstitialrProvider.containsKey(key)) {
                // An interstitial still stored under the same key is destroyed and removed before
                // a new one is requested.
                IInterstitialProvider iInterstitialProvider = LrConfig.mapIInterstitialrProvider.get(key);
                iInterstitialProvider.destroy();
                LrConfig.mapIInterstitialrProvider.remove(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LrInterstitialIsvrAdListener lrInterstitialIsvrAdListener = new LrInterstitialIsvrAdListener(parameters, aggregation, adData, cvsaOnAdResponseListener);
        AdManager.getInstance().loadInterstitial(AxsBaseAdCommonUtils.getLoadActivity(parameters), adData.sid, null, lrInterstitialIsvrAdListener);
        return true;
    }

    @Override
    public boolean onAdLoadInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        // This adapter does not support native interstitials: both this load and its render return
        // false.
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, Object o) {
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object interstitialAd) {
        if (interstitialAd instanceof IInterstitialProvider) {
            IInterstitialProvider iInterstitialProvider = (IInterstitialProvider) interstitialAd;
            iInterstitialProvider.show(AxsBaseAdCommonUtils.getActivity(parameters));
            try {
                String key = parameters.position + adData.sid;
                // The provider is stored after show, so the next onAdLoadInterstitialTemplate with
                // the same position and sid destroys it.
                LrConfig.mapIInterstitialrProvider.put(key, iInterstitialProvider);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }


    @Override
    public boolean onAdLoadFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        // Full-screen video keeps no stored provider, so nothing is destroyed before loading. The
        // third argument to loadFullScreenVideo is null.
        LrFullScreenVideoAdlistener lrInterstitialIsvrAdListener = new LrFullScreenVideoAdlistener(parameters, aggregation, adData, cvsaOnAdResponseListener);
        AdManager.getInstance().loadFullScreenVideo(AxsBaseAdCommonUtils.getLoadActivity(parameters), adData.sid, null, lrInterstitialIsvrAdListener);
        return true;
    }

    @Override
    public boolean onAdRenderFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, Object fullVideoObj) {
        if (fullVideoObj instanceof IFullScreenProvider) {
            IFullScreenProvider iFullScreenProvider = (IFullScreenProvider) fullVideoObj;
            iFullScreenProvider.show(AxsBaseAdCommonUtils.getActivity(parameters), null);
            return true;
        }
        return false;
    }

    @Override
    public void checkAdnInitStatus(Parameters parameters, AdData adData, LubanCommonLbSdk.OnInitListener onInitListener) {
        // Initialisation is handed entirely to LrAdManagerHolder. The parameters and adData
        // arguments are not used.
        LrAdManagerHolder.getInstance().init(onInitListener);
    }

    // 1: available, 2: not available, 0: unknown provider type
    @Override
    public int checkValidity(Object iAdProvider) {
        // The five interfaces are tested in this order, and the first match decides the result.
        // IRewardVideoProvider is not tested, so such an object gets 0 unless it also implements
        // one of the five.
        if (iAdProvider instanceof ISplashProvider) {
            if (((ISplashProvider) iAdProvider).isAdAvailable()) {
                return 1;
            }
        } else if (iAdProvider instanceof IExpressProvider) {
            if (((IExpressProvider) iAdProvider).isAdAvailable()) {
                return 1;
            }
        } else if (iAdProvider instanceof INativeProvider) {
            if (((INativeProvider) iAdProvider).isAdAvailable()) {
                return 1;
            }
        } else if (iAdProvider instanceof IInterstitialProvider) {
            if (((IInterstitialProvider) iAdProvider).isAdAvailable()) {
                return 1;
            }
        } else if (iAdProvider instanceof IFullScreenProvider) {
            if (((IFullScreenProvider) iAdProvider).isAdAvailable()) {
                return 1;
            }
        } else {
            return 0;
        }

        // This line is reached only by a provider of a known type whose isAdAvailable returned
        // false.
        return 2;
    }


}
