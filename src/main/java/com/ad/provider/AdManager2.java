/*
 * Builds the ad entry point. The constructor stores a request id once and initializes each ad SDK
 * that the AdConfig enables and whose entry class is present. It then creates one loader per ad
 * format, and each loader receives this manager. Every public load call passes its arguments to
 * the matching loader, together with a new EventReporter made for that position id. The SDK init
 * steps pass this manager to per-network registrars, and initialize collects adapters into the
 * shared platforms list. The init methods read, and may clear, enable flags on the shared config,
 * so config must be assigned before they run.
 */
package com.ad.provider;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ad.adManager.AdConfig;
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
import com.ad.adapter.ProviderUtils;
import com.ad.api.AdConfig2;
import com.ad.api.BannerAdLoader;
import com.ad.api.ContentAllianceAdLoader;
import com.ad.api.DrawExpressAdLoader;
import com.ad.api.ExpressAdLoader;
import com.ad.api.FullScreenAdLoader;
import com.ad.api.InterstitialAdLoader;
import com.ad.api.NativeAdLoader;
import com.ad.api.RewardAdLoader;
import com.ad.api.SplashAdLoader;
import com.ad.baidu.BaiduAdRegistrar;
import com.ad.config.EventReporter;
import com.ad.csj.CsjAdRegistrar;
import com.ad.feed.GdtAdRegistrar;
import com.ad.gromore.InterstitialAdDefaults;
import com.ad.listener.AdLoader;
import com.ad.mediation.AdListenerHelper;
import com.ad.util.AdLog;
import com.ad.util.ConfigManager;
import com.ad.util.ScreenUtils2;
import com.ad.util.StringUtils;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.huawei.hms.ads.HwAds;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the provider AdLoader interface, which is a different type from the imported listener
 * AdLoader used as the element type of platforms.
 */
public class AdManager2 implements com.ad.provider.AdLoader {
    public final AdConfig config;
    public final SplashAdLoader splashLoader;
    public final RewardAdLoader rewardLoader;
    public final NativeAdLoader nativeLoader;
    public final BannerAdLoader bannerLoader;
    public final FullScreenAdLoader fullScreenLoader;
    public final ContentAllianceAdLoader contentLoader;
    public final InterstitialAdLoader interstitialLoader;
    public final ExpressAdLoader expressLoader;
    public final DrawExpressAdLoader drawLoader;
    /**
     * Adapters passed to initialize, kept in call order; add does no check, so duplicates are
     * kept, and getPlatforms exposes this same list.
     */
    public List<AdLoader> platforms = new ArrayList<>();

    public AdManager2(AdConfig config, Context context) {
        this.config = config;
        // A request id is generated only when the stored one is empty, so a later construction
        // that finds a non-empty stored value keeps it.
        if (StringUtils.isEmpty(ConfigManager.getInstance().getString(ConfigManager.KEY_REQUEST_ID, ""))) {
            ConfigManager.getInstance().putString(ConfigManager.KEY_REQUEST_ID, generateRequestId(config.getAppKey()));
        }
        if (config.isDebug()) {
            AdLog.setDebug(true);
        }
        // The init order is fixed: Gromore, Pangle, Adnet, Baidu, KuaiShou, Huawei. Each step
        // reads only config, which is assigned above; the final loader fields are still unassigned
        // at this point.
        initGromore(context);
        initPangle(context);
        initAdnet(context);
        initBaidu(context);
        initKuaiShou(context);
        initHuawei(context);
        // The AdConfig2 singleton receives the config after every SDK step has run and before any
        // loader exists.
        AdConfig2.getInstance().init(null, config, null);
        // The loaders are created only after all SDK setup steps have run, and each one is given
        // this manager.
        rewardLoader = new RewardAdLoader(this);
        splashLoader = new SplashAdLoader(this);
        bannerLoader = new BannerAdLoader(this);
        nativeLoader = new NativeAdLoader(this);
        drawLoader = new DrawExpressAdLoader(this);
        contentLoader = new ContentAllianceAdLoader(this);
        fullScreenLoader = new FullScreenAdLoader(this);
        interstitialLoader = new InterstitialAdLoader(this);
        expressLoader = new ExpressAdLoader(this);
        // initTime is stamped last, after every loader has been constructed.
        AdConfig2.getInstance().initTime = System.currentTimeMillis();
    }

    /**
     * Bidding-aware reporter: loadRewardWithBidding passes true and loadReward passes false.
     */
    public final EventReporter createRequestInfo(String posId, boolean isBidding) {
        return new EventReporter(posId, isBidding);
    }

    /**
     * Reporter built from the position id alone; most of the load methods below use it.
     */
    public final EventReporter createDefaultRequestInfo(String posId) {
        return new EventReporter(posId);
    }

    /**
     * 个性化广告推荐，true为开启个性化
     */
    public static String buildPersonalAdsConfig(boolean isOpenCsjP) {
        // Maps the flag to "1" or "0". For example, false yields
        // [{"name":"personal_ads_type","value":"0"}]. Any JSON failure returns an empty string
        // instead.
        String value = "";
        if (isOpenCsjP) {
            value = "1";
        } else {
            value = "0";
        }
        JSONArray array;
        try {
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", value);
            array = new JSONArray();
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public final String generateRequestId(String appKey) {
        // Seeds a new Random from the uptime clock and draws a value from 0 to 99999. The chain
        // below left-pads it to five digits, so 42 becomes "00042". The id is then the current
        // millis, followed by appKey, followed by those five digits.
        String randomNum = new Random(SystemClock.elapsedRealtime()).nextInt(100000) + "";
        return System.currentTimeMillis() + appKey + (randomNum.length() == 1 ? "0000" + randomNum : (randomNum.length() == 2 ? "000" + randomNum : (randomNum.length() == 3 ? "00" + randomNum : (randomNum.length() == 4 ? "0" + randomNum : (randomNum.length() == 5 ? randomNum : "00000")))));
    }

    /**
     * Returns the live list, not a copy, so callers see later registrations and their own changes
     * reach the manager's list.
     */
    public List<AdLoader> getPlatforms() {
        return platforms;
    }

    @Override
    public void initialize(AdLoader adapter) {
        platforms.add(adapter);
    }

    public final void initBaidu(Context context) {
        // If the enable flag is set but ScreenUtils2.hasClass reports false for the SDK class, the
        // flag is cleared so the steps below skip Baidu.
        if (config.isEnableBD() && !ScreenUtils2.hasClass("com.baidu.mobads.sdk.api.BDAdConfig")) {
            config.setEnableBD(false);
        }
        // The not-init path registers the Baidu adapter and returns before the enable check. So it
        // registers even when Baidu is disabled, and it never initializes the SDK.
        if (config.isNotInitBD()) {
            BaiduAdRegistrar.registerAdapter(this);
            return;
        }
        if (config.isEnableBD()) {
            String bdid = config.getBdid();
            // The id from config wins; an empty one falls back to the value ConfigManager stores
            // under this key. If both are empty, only an error is logged and no adapter is
            // registered.
            bdid = StringUtils.isEmpty(bdid) ? ConfigManager.getInstance().getString("6i", "") : bdid;
            if (StringUtils.isEmpty(bdid)) {
                AdLog.error("百度初始化需要传入id", -1);
            } else {
                BDAdConfig.Builder builder = new BDAdConfig.Builder().setAppsid(bdid);
                if (!TextUtils.isEmpty(config.getAppName())) {
                    builder.setAppName(config.getAppName());
                }
                // The SDK is initialized before the adapter is registered, and registration
                // happens only on this non-empty-id path.
                builder.build(context).init();
                BaiduAdRegistrar.registerAdapter(this);
                AdLog.debug("bd init done  ");
            }
        }
    }

    public final void initKuaiShou(Context context) {
        // KuaiShou follows the same order as Baidu: class check, then a not-init path that still
        // attaches the listener, then the id fallback, then SDK init.
        if (config.isEnableKuaiShou() && !ScreenUtils2.hasClass("com.kwad.sdk.api.KsAdSDK")) {
            config.setEnableKuaiShou(false);
        }
        if (config.isNotInitKs()) {
            ProviderUtils.attachDefaultListener(this);
            return;
        }
        if (config.isEnableKuaiShou()) {
            String ksid = config.getKsid();
            ksid = StringUtils.isEmpty(ksid) ? ConfigManager.getInstance().getString("3i", "") : ksid;
            if (StringUtils.isEmpty(ksid)) {
                AdLog.error("快手初始化需要传入id", -1);
            } else {
                SdkConfig.Builder builder = new SdkConfig.Builder();
                builder.appId(ksid).showNotification(true).debug(config.isDebug());
                if (!TextUtils.isEmpty(config.getAppName())) {
                    builder.appName(config.getAppName());
                }
                KsAdSDK.init(context, builder.build());
                ProviderUtils.attachDefaultListener(this);
                AdLog.debug("快手 init done");
                KsAdSDK.getLoadManager();
            }
        }
    }

    public final void initHuawei(Context context) {
        // Huawei has no not-init path and needs no id. Once the enable flag survives the class
        // check, HwAds.init runs and the listener is attached.
        if (config.isEnableHW() && !ScreenUtils2.hasClass("com.huawei.hms.ads.HwAds")) {
            config.setEnableHW(false);
        }
        if (config.isEnableHW()) {
            HwAds.init(context);
            AdListenerHelper.attachDefaultListener(this);
        }
    }

    public final void initAdnet(Context context) {
        if (config.isEnableAdnet() && !ScreenUtils2.hasClass("com.qq.e.comm.managers.GDTAdSdk")) {
            config.setEnableAdnet(false);
        }
        // The not-init path registers through GdtAdRegistrar without calling GDTAdSdk.init,
        // whatever the enable flag says.
        if (config.isNotInitAdnet()) {
            GdtAdRegistrar.register(this);
            return;
        }
        if (config.isEnableAdnet()) {
            String gdtid = config.getGdtid();
            gdtid = StringUtils.isEmpty(gdtid) ? ConfigManager.getInstance().getString("1i", "") : gdtid;
            if (StringUtils.isEmpty(gdtid)) {
                AdLog.error("广点通初始化需要传入id", -1);
            } else {
                GDTAdSdk.init(context, gdtid);
                GdtAdRegistrar.register(this);
                AdLog.debug("广点通 init done");
            }
        }
    }

    /**
     * Returns true only when GMMediationAdSdk.initialize ran. A disabled flag, a missing class or
     * an empty id all give false, and unlike the other steps there is no not-init path.
     */
    public final boolean initGromore(Context context) {
        if (config.isEnableGromore() && !ScreenUtils2.hasClass("com.bytedance.msdk.api.v2.GMMediationAdSdk")) {
            config.setEnableGromore(false);
        }
        if (config.isEnableGromore()) {
            String gromoreid = config.getGromoreid();
            gromoreid = StringUtils.isEmpty(gromoreid) ? ConfigManager.getInstance().getString("8i", "") : gromoreid;
            if (StringUtils.isEmpty(gromoreid)) {
                AdLog.error("gromore初始化需要传入id", -1);
            } else {
                // A fixed app name is set first and replaced below when config supplies a
                // non-empty one. The privacy config is a fresh default GMPrivacyConfig.
                GMAdConfig.Builder builder = new GMAdConfig.Builder().setAppId(gromoreid).setAppName("APP媒体").setDebug(config.isDebug()).setOpenAdnTest(false).setPangleOption(new GMPangleOption.Builder().setAllowShowNotify(true).setDirectDownloadNetworkType(4, 3).setNeedClearTaskReset().build()).setPrivacyConfig(new GMPrivacyConfig());
                if (!TextUtils.isEmpty(config.getAppName())) {
                    builder.setAppName(config.getAppName());
                }
                GMMediationAdSdk.initialize(context, builder.build());
                InterstitialAdDefaults.registerDefaultListener(this);
                AdLog.debug("gromore init done  ");
                return true;
            }
        }
        return false;
    }

    public final void initPangle(Context context) {
        if (config.isEnablePangle() && !ScreenUtils2.hasClass("com.bytedance.sdk.openadsdk.TTAdSdk")) {
            config.setEnablePangle(false);
        }
        // The not-init path registers the CSJ adapter without initializing TTAdSdk, whatever the
        // enable flag says.
        if (config.isNotInitPangel()) {
            CsjAdRegistrar.register(this);
            return;
        }
        if (config.isEnablePangle()) {
            String csjid = config.getCsjid();
            csjid = StringUtils.isEmpty(csjid) ? ConfigManager.getInstance().getString("2i", "") : csjid;
            if (StringUtils.isEmpty(csjid)) {
                AdLog.error("穿山甲初始化需要传入id", -1);
            } else {
                TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(csjid).useTextureView(true).allowShowNotify(true).debug(false).supportMultiProcess(false).needClearTaskReset();
                // A null or empty network-type array from config falls back to the fixed list
                // here; any non-empty array replaces that list entirely.
                if (config.getCsjDirectDownloadNetworkType() == null || config.getCsjDirectDownloadNetworkType().length == 0) {
                    builder.directDownloadNetworkType(4, 5, 3, 6);
                } else {
                    builder.directDownloadNetworkType(config.getCsjDirectDownloadNetworkType());
                }
                // Custom csjData takes priority. Only when it is absent and personalization is off
                // does the built personal-ads JSON with value "0" get passed. With personalization
                // on and no csjData, data is not set at all.
                if (!TextUtils.isEmpty(config.getCsjData())) {
                    builder.data(config.getCsjData());
                } else if (!config.getIsOpenCsjP()) {
                    builder.data(buildPersonalAdsConfig(config.getIsOpenCsjP()));
                }
                if (!TextUtils.isEmpty(config.getAppName())) {
                    builder.appName(config.getAppName());
                }
                if (config.getCsjController() != null) {
                    builder.customController(config.getCsjController());
                }
                // The init callback only logs. Registration below happens straight after the call,
                // without waiting for success or fail.
                TTAdSdk.init(context, builder.build(), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        AdLog.info("csj done synch", -1);
                    }

                    @Override
                    public void fail(int i, String s) {
                        AdLog.warn("csj fail synch" + i + s, -1);
                    }
                });
                CsjAdRegistrar.register(this);
                AdLog.debug("穿山甲 init done  ");
            }
        }
    }


    public AdConfig getConfig() {
        return config;
    }

    @Override
    public void loadFullScreenVideo(Context context, String posId, AdParams params, IFullScreenAdListener listener) {
        // Each load call creates a fresh EventReporter, so reporters are not shared between
        // requests.
        fullScreenLoader.load(context, posId, params, listener, createDefaultRequestInfo(posId));
    }

    @Override
    public void loadInterstitial(Context activity, String posId, AdParams params, IInterstitialAdListener interstitialAdListener) {
        interstitialLoader.load(activity, posId, params, interstitialAdListener, createDefaultRequestInfo(posId));
    }

    @Override
    public void loadSplash(Context activity, String posId, AdParams params, ISplashAdListener splashAdListener) {
        // null fills the argument between params and the listener.
        splashLoader.load(activity, posId, params, null, splashAdListener, createDefaultRequestInfo(posId));
    }

    @Override
    public void loadBanner(Context activity, String posId, AdParams params, IBannerAdListener bannerAdListener) {
        bannerLoader.load(activity, posId, params, bannerAdListener, createDefaultRequestInfo(posId));
    }

    @Override
    public void loadNative(Context activity, String posId, AdParams params, INativeAdListener nativeAdListener) {
        nativeLoader.load(activity, posId, params, nativeAdListener, createDefaultRequestInfo(posId));
    }

    /**
     * Bidding variant: it passes no AdParams and uses a reporter created with isBidding true.
     */
    public void loadRewardWithBidding(Context activity, String posId, IRewardAdListener rewardAdListener) {
        rewardLoader.load(activity, posId, null, rewardAdListener, createRequestInfo(posId, true));
    }

    @Override
    public void loadReward(Context activity, String posId, AdParams params, IRewardAdListener rewardAdListener) {
        rewardLoader.load(activity, posId, params, rewardAdListener, createRequestInfo(posId, false));
    }

    @Override
    public void loadRewardVideo(Context context, String posId, IRewardAdListener rewardAdListener) {
        // Unlike loadReward, this passes null params and uses the default reporter.
        rewardLoader.load(context, posId, null, rewardAdListener, createDefaultRequestInfo(posId));
    }

    @Override
    public void loadDrawExpress(Context context, String posId, AdParams params, IDrawExpressAdListener expressAdListener) {
        drawLoader.load(context, posId, params, expressAdListener, createDefaultRequestInfo(posId));
    }

    @Override
    public void loadExpress(Context context, String posId, AdParams params, IExpressAdListener expressAdListener) {
        expressLoader.load(context, posId, params, expressAdListener, createDefaultRequestInfo(posId));
    }

    @Override
    public void loadContentAlliance(Context context, String posId, IContentAllianceAdListener listener) {
        // Content alliance skips both AdParams and the EventReporter.
        contentLoader.load(context, posId, listener);
    }

    @Override
    public void loadRewardAndFullScreenVideo(Context context, String rewardPosId, final String fsPosId, AdParams params, final IRewardAndFullScreenAdListener rewardAndFullScreenAdListener) {
        // The reporter is keyed by the reward position id only; fsPosId goes to the loader
        // unchanged.
        rewardLoader.loadRewardAndFullScreen(context, rewardPosId, fsPosId, params, rewardAndFullScreenAdListener, createDefaultRequestInfo(rewardPosId));
    }
}
