/*
 * Connects the shared ad pipeline to the Sigmob SDK. For each format, a load method builds an SDK
 * request for adData.sid and attaches a listener carrying position, aggregation, adData and the
 * response listener. It then starts loading and returns whether the request was issued.
 * Full-screen, reward and splash ad objects are also stored in SigmobConfig maps under
 * position.position + adData.sid. The matching render method later receives the loaded ad as an
 * Object, checks its SDK type and either shows it or builds a native view. Feed-template and both
 * interstitial formats are declined with false from their load and render methods.
 */
package com.elneren.get.sigmob;

import android.text.TextUtils;
import android.view.View;

import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.LubanNativeFeedView;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.FeedInfo;
import com.elneren.get.model.Parameters;
import com.elneren.get.sigmob.listener.SigmobInterstitialAdListener;
import com.elneren.get.sigmob.listener.SigmobNativeADMediaListener;
import com.elneren.get.sigmob.listener.SigmobNativeAdLoadListener;
import com.elneren.get.sigmob.listener.SigmobNativeRenderListener;
import com.elneren.get.sigmob.listener.SigmobRewardVideoListener;
import com.elneren.get.sigmob.listener.SigmobSplashADListener;
import com.elneren.get.sigmob.manager.SigmobSdkManager;
import com.elneren.get.sigmob.utils.SigmobConfig;
import com.elneren.get.view.NativeSplashView;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.daldania.basecommon.utils.RandomUtils;

import java.util.HashMap;

public class LbSigmob extends LbCommonAdIsvr {


    public static final String TAG = "lb_ad_sigmob";




    /**
     * 初始化广告平台sdk，并且添加初始化回调
     */
    @Override
    public void checkAdnInitStatus(Parameters position, AdData adData, LubanCommonLbSdk.OnInitListener listener) {
        // The key is plain string concatenation: position "home" and sid "123" give "home123". The
        // same key form indexes the SigmobConfig maps below.
        String sid = position.position + adData.sid;
        SigmobSdkManager.getInstance().init(sid,listener);
    }

    @Override
    public void onAdListener() {
        // 注册广告生命周期回调函数
        super.onAdListener(10,this);
    }
    /**
     * load 广告数据
     */
    @Override
    public boolean onAdLoadFeedNative(final Parameters position, Aggregation aggregation,
                                      AdData adData, CvsaOnAdResponseListener listener) {
        // Any exception while building or starting the request is printed and turned into false.
        // True only means loading started; the result arrives through SigmobNativeAdLoadListener.
        try{
            HashMap<String, Object> options = new HashMap<>();
            // Scene fields are converted to strings by concatenating with an empty string.
            options.put("scene_id", "" + position.scenes);
            options.put("scene_desc", "" + position.position);

            WindNativeAdRequest request = new WindNativeAdRequest(adData.sid,null,options);
            WindNativeUnifiedAd nativeUnifiedAD = new WindNativeUnifiedAd(request);
            nativeUnifiedAD.setNativeAdLoadListener(new SigmobNativeAdLoadListener(position,aggregation,adData,listener));
            nativeUnifiedAD.loadAd(1);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean onAdLoadFeedTemplate(Parameters position, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }



    // 全屏视频
    @Override
    public boolean onAdLoadFullVideo(Parameters position, Aggregation aggregation,
                                     AdData adData, CvsaOnAdResponseListener listener) {

        try{
            HashMap<String, Object> options = new HashMap<>();
            options.put("scene_id", "" + position.scenes);
            options.put("scene_desc", "" + position.position);
            WindInterstitialAdRequest adRequest = new WindInterstitialAdRequest(adData.sid,null, options);
            // Despite its name, the variable holds an interstitial ad object; onAdRenderFullVideo
            // later shows it.
            WindInterstitialAd windRewardedVideoAd = new WindInterstitialAd(adRequest);
            windRewardedVideoAd.setWindInterstitialAdListener(new SigmobInterstitialAdListener(position,aggregation,adData,listener));
            windRewardedVideoAd.loadAd();

            String sid =  position.position + adData.sid;
            // Stored only after loadAd returns, unlike the reward and splash paths, which store
            // first. If construction or loadAd throws, nothing is stored and false is returned.
            SigmobConfig.mapWindInterstitialAd.put(sid,windRewardedVideoAd);

            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    // 激励视频
    @Override
    public boolean onAdLoadReward(Parameters position,Aggregation aggregation,
                                  AdData adData, CvsaOnAdResponseListener listener) {
        try{
            String msg = "onAdLoadReward,sid:" + adData.sid;

            HashMap<String, Object> options = new HashMap<String, Object>();
            // Unlike the other loads, this request carries an empty string and no scene options.
            // Scene data is sent only at show time in onAdRenderReward.
            WindRewardAdRequest windRewardAdRequest = new WindRewardAdRequest(adData.sid, "", options);
            WindRewardVideoAd mWindRewardVideoAd = new WindRewardVideoAd(windRewardAdRequest);

             String sid =  position.position + adData.sid;
             // Stored before the listener is attached and before loading, so the ad is already in
             // the map when any load callback runs.
             SigmobConfig.mapRewardVideoAD.put(sid,mWindRewardVideoAd);
             mWindRewardVideoAd.setWindRewardVideoAdListener(new SigmobRewardVideoListener(position,aggregation,adData,listener));
             mWindRewardVideoAd.loadAd();
             return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    // 开屏
    @Override
    public boolean onAdLoadSplash(final Parameters position, Aggregation aggregation,
                                  AdData adData,  CvsaOnAdResponseListener listener) {
        try{
            HashMap<String, Object> options = new HashMap<>();

            options.put("scene_id", "" + position.scenes);
            options.put("scene_desc", "" + position.position);

            WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(adData.sid, null, options);
            windSplashAdRequest.setDisableAutoHideAd(true);
            windSplashAdRequest.setFetchDelay(5);
            SigmobSplashADListener splashADListener = new SigmobSplashADListener(position,aggregation,adData,listener);

            // The listener is passed to the constructor here rather than set afterwards, as the
            // other loads do.
            WindSplashAD splashAD = new WindSplashAD(windSplashAdRequest, splashADListener);

            String sid =  position.position + adData.sid;
            // Stored before loadAd, so the map entry exists even if loading later fails.
            SigmobConfig.mapWindSplashAD.put(sid,splashAD);
            splashAD.loadAd();

            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }



    // 插屏的自渲染广告
    @Override
    public boolean onAdLoadInterstitialNative(Parameters position, Aggregation aggregation,
                                              AdData adData,  CvsaOnAdResponseListener listener) {
        return false;
    }

    // 插屏的模板广告
    @Override
    public boolean onAdLoadInterstitialTemplate(Parameters position, Aggregation aggregation,
                                                AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }




    /**
     * 自渲染广告 信息流
     * @return  是否渲染成功
     */
    @Override
    public boolean onAdRenderFeedNative(final Parameters position, Aggregation aggregation,
                                        AdData adData,  Object ad) {
        // Any other ad type is not rendered, and the method returns false.
        if(ad instanceof WindNativeAdData){
            WindNativeAdData nativeAdData = (WindNativeAdData)ad;
            FeedInfo feedInfo = new FeedInfo();

            feedInfo.title = nativeAdData.getTitle();

            feedInfo.desc = nativeAdData.getDesc();
            feedInfo.iconUrl = nativeAdData.getIconUrl();
            // The pattern type decides whether a media view or image views are bound below.
            int nativePattern = nativeAdData.getAdPatternType();
            // 点击区域
            final int randomNum = RandomUtils.getRandomNum(100);
            // Button text precedence: the CTA text first, then a non-empty position.btn_text
            // overrides it. "立即查看" is used only when both are empty. E.g.
            // CTA "下载" with empty btn_text gives "下载".
            if(!TextUtils.isEmpty(nativeAdData.getCTAText())){
                feedInfo.btnText = nativeAdData.getCTAText();
            }
            if(!TextUtils.isEmpty(position.btn_text)){
                feedInfo.btnText = position.btn_text;
            }
            if(TextUtils.isEmpty(feedInfo.btnText)){
                feedInfo.btnText = "立即查看";
            }
            // True only when prob_click is positive and at least randomNum. For example,
            // prob_click 30 with randomNum 25 gives true and with 40 gives false; prob_click 0
            // always gives false.
            final boolean isGdtAd = (aggregation.prob_click > 0 && aggregation.prob_click >= randomNum) ? true : false;
            // 设置不喜欢按钮事件回调
            nativeAdData.setDislikeInteractionCallback(
                    AxsBaseAdCommonUtils.getActivity(position),
                    new WindNativeAdData.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int which, String value, boolean enforce) {
                           try{
                               // With a null parent view there is nothing to clear, so the
                               // selection has no effect.
                               if(position.parentView != null){
                                   position.parentView.removeAllViews();
                                   position.parentView.setVisibility(View.GONE);
                               }
                           }catch (Exception e){
                               e.printStackTrace();
                           }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });

            // Splash-styled aggregations get a NativeSplashView; all others get a
            // LubanNativeFeedView. Both use ratio 1.78 and the same click flag.
            if(aggregation.isSplashStyle()){
                NativeSplashView nativeSplashView = new NativeSplashView(position,aggregation,adData,feedInfo, 1.78f,isGdtAd);

                SigmobNativeRenderListener renderListener = new SigmobNativeRenderListener(position,aggregation,adData);
                // The view is added to the parent before binding, so the container passed to
                // bindViewForInteraction already holds the click and creative views.
                position.parentView.addView(nativeSplashView.getViewGroup());

                nativeAdData.bindViewForInteraction(position.parentView,nativeSplashView.getClickViewList(),nativeSplashView.getCreativeViewList(),
                        position.parentView, renderListener);
                // 视频类型绑定媒体视图，类型 0、2、3 绑定图片
                if (nativePattern == 1) {
                    SigmobNativeADMediaListener mediaListener = new SigmobNativeADMediaListener();
                    nativeAdData.bindMediaView(nativeSplashView.getVideoView(), mediaListener);
                } else if (nativePattern == 0 || nativePattern == 2 || nativePattern == 3) {
                    // Pattern values other than 0 to 3 bind neither a media view nor images.
                    nativeAdData.bindImageViews(nativeSplashView.getImageViewList(), 0);
                }
            }else{
                LubanNativeFeedView nativeFeedView =  new LubanNativeFeedView(position,feedInfo, 1.78f,isGdtAd);

                position.parentView.addView(nativeFeedView.getViewGroup());

                SigmobNativeRenderListener renderListener = new SigmobNativeRenderListener(position,aggregation,adData);

                nativeAdData.bindViewForInteraction(position.parentView,nativeFeedView.getClickViewList(),nativeFeedView.getCreativeViewList(),
                        position.parentView, renderListener);
                // 视频类型绑定媒体视图，类型 0、2、3 绑定图片
                if (nativePattern == 1) {
                    SigmobNativeADMediaListener mediaListener = new SigmobNativeADMediaListener();
                    nativeAdData.bindMediaView(nativeFeedView.getVideoView(), mediaListener);
                } else if (nativePattern == 0 || nativePattern == 2 || nativePattern == 3) {
                    // Same branch rule as the splash style: only 0, 2 and 3 bind images, and any
                    // other value besides 1 binds nothing.
                    nativeAdData.bindImageViews(nativeFeedView.getImageViewList(), 0);
                }
                // doEnd is called only in this feed branch; the splash-style branch returns
                // without it.
                doEnd(position, adData);
            }
            // Returns true once views are bound; the SDK's own render outcome arrives later
            // through SigmobNativeRenderListener.
            return true;
        }
        return false;
    }


    @Override
    public boolean onAdRenderFeedTemplate(Parameters position, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialNative(Parameters position, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialTemplate(Parameters position, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }

    @Override
    public boolean onAdRenderFullVideo(Parameters position, Aggregation aggregation, AdData adData, Object ad) {
        // Only a WindInterstitialAd, the type created by onAdLoadFullVideo, is shown; any other
        // object returns false.
        if(ad instanceof WindInterstitialAd){
            WindInterstitialAd windInterstitialAd = (WindInterstitialAd)ad;
            HashMap<String, String> options = new HashMap<String, String>();
            options.put("scene_id", "" + position.scenes);
            options.put("scene_desc", "" + position.position);
            // Scene id and position go with the show call as string options, matching the
            // load-time options.
            windInterstitialAd.show(options);
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdRenderReward(Parameters position, Aggregation aggregation,
                                    AdData adData, Object ad) {
         // Only a WindRewardVideoAd, the type created by onAdLoadReward, is shown; any other
         // object returns false.
         if(ad instanceof WindRewardVideoAd){
             WindRewardVideoAd windRewardedVideoAD = (WindRewardVideoAd)ad;
             HashMap<String, String> options = new HashMap<String, String>();
             options.put("scene_id", "" + position.scenes);
             options.put("scene_desc", "" + position.position);
             // This is the only point where the reward path sends scene options, since its load
             // request carried none.
             windRewardedVideoAD.show(options);
             return true;
         }
        return false;
    }

    @Override
    public boolean onAdRenderSplash(final Parameters position, Aggregation aggregation, AdData adData, Object ad) {

        try{
            // Any other object falls through and returns false.
            if(ad instanceof WindSplashAD){
                final WindSplashAD windSplashAD = (WindSplashAD)ad;
                // The show is posted on the parent view and runs 300 ms later, so true is returned
                // before the splash appears. An exception inside the delayed run is not caught by
                // this try block.
                position.parentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        windSplashAD.show(position.parentView);
                    }
                },300);

                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

}
