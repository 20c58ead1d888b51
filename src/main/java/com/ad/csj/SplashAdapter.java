/*
 * Loads one splash ad through the splash SDK and adapts its callbacks to the shared ad-task
 * pipeline. attach builds the slot request and starts loading, with this object as the SDK
 * listener; onSplashAdLoad, onError or onTimeout then report to the load callback. Once the ad is
 * loaded, setListener connects its click, show, skip, time-over, download and click-eye events to
 * the listener holder and publishes a SplashAdResult. Bidding results arrive through onEcpmChanged
 * and onLevelChanged, which act only while splashAd is held and the slot's priceType is 3.
 */
package com.ad.csj;

import android.content.Context;
import android.view.View;

import com.ad.adManager.AdParams;
import com.ad.adSource.ISplashProvider;
import com.ad.adlistener.ISplashAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.SplashAdResult;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.Map;

/**
 * Acts as both the task and the SDK load listener, so the loaded ad is kept in splashAd and later
 * steps read it from there.
 */
public class SplashAdapter extends AdTask<ISplashAdListener, ISplashProvider>
   implements TTAdNative.SplashAdListener {

   /**
    * Null until onSplashAdLoad and null again after destroy; setListener, the priceType 3 branch
    * of getEcpm and both bidding callbacks check it before use.
    */
   public TTSplashAd splashAd;
   /**
    * Set to true when the click-eye animation starts; nothing in this class clears it.
    */
   public boolean splashAnimating;
   public AdParams adParams;

   public SplashAdapter(AdConfig2.AdConfigItem slot, AdParams adParams, EventReporter reporter) {
      super(slot, reporter);
      // With null adParams nothing is copied and the field stays null, so attach falls back to its
      // 1080x1920 defaults.
      if (adParams != null) {
         adParams.getCsjSplashButtonType();
         state = adParams.getCsjDownloadType();
         // Read again in attach to choose the SDK load type.
         fallbackIndex = adParams.getCsjAdLoadType();
         this.adParams = adParams;
      }
   }

   /**
    * Reports a won bid at 90% of the given eCPM: for ecpm 200 the SDK receives win(180.0).
    */
   @Override public void onEcpmChanged(float ecpm) {
      if (splashAd != null && slot != null && slot.priceType == 3) {
         double price = ecpm;
         splashAd.win(price - 0.1 * price);
      }
   }

   @Override public void onLevelChanged(int level) {
      if (splashAd != null && slot != null && slot.priceType == 3) {
         // Level 1 gives loss reason "102" and any other level gives "2"; the other loss arguments
         // are passed as null.
         int loseReason = level == 1 ? 102 : 2;
         splashAd.loss(null, String.valueOf(loseReason), null);
         AdLog.log("广告位 " + slot.codeId + "   竞价失败");
      }
   }

   /**
    * Builds the slot request and starts an asynchronous load; the result comes back to
    * onSplashAdLoad, onError or onTimeout on this object.
    */
   @Override public void attach(Context context, LoadCallback callback) {
      super.attach(context, callback);
      TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
      AdSlot.Builder builder = new AdSlot.Builder();
      builder.setCodeId(getCodeId());
      // Uses the adParams width and height only when each is positive, else 1080x1920 px; the
      // express size is first set to the same values converted to dp.
      builder.setImageAcceptedSize(
         adParams != null && adParams.getCsjImageAcceptedSizeWidth() > 0 ? adParams.getCsjImageAcceptedSizeWidth() : 1080,
         adParams != null && adParams.getCsjImageAcceptedSizeHeight() > 0 ? adParams.getCsjImageAcceptedSizeHeight() : 1920)
         .setExpressViewAcceptedSize(ScreenUtils2.px2dp(context, adParams != null && adParams.getCsjImageAcceptedSizeWidth() > 0 ? adParams.getCsjImageAcceptedSizeWidth() : 1080), ScreenUtils2.px2dp(context, adParams != null && adParams.getCsjImageAcceptedSizeHeight() > 0 ? adParams.getCsjImageAcceptedSizeHeight() : 1920));
      // An explicit express size replaces the derived one only when both dimensions are positive,
      // and it is passed without conversion.
      if (adParams != null && adParams.getCsjExpressViewAcceptedSizeHeight() > 0 && adParams.getCsjExpressViewAcceptedSizeWidth() > 0) {
         builder.setExpressViewAcceptedSize(adParams.getCsjExpressViewAcceptedSizeWidth(), adParams.getCsjExpressViewAcceptedSizeHeight());
      }
      // fallbackIndex 1 asks for a normal load and 2 for a preload; any other value leaves the SDK
      // default.
      if (fallbackIndex == 1) {
         builder.setAdLoadType(TTAdLoadType.LOAD);
      } else if (fallbackIndex == 2) {
         builder.setAdLoadType(TTAdLoadType.PRELOAD);
      }
      // 3500 is the load timeout in milliseconds handed to the SDK; running past it leads to
      // onTimeout.
      adNative.loadSplashAd(builder.build(), this, 3500);
   }

   /**
    * Must run after onSplashAdLoad: while splashAd is null it only stores the listener and
    * returns, so no provider is built and onAdLoad is not fired.
    */
   @Override public void setListener(ISplashAdListener listener) {
      super.setListener(listener);
      if (splashAd == null)
         return;

      // Each handler looks up the listener when the event fires, so a listener replaced later
      // still receives the events that follow.
      splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
         @Override public void onAdClicked(View view, int i) {
            AdLog.log("onAdClicked", 2);
            AdLog.log("isSupportFloat", 2);
            if (listenerHolder.getListener() != null) {
               listenerHolder.getListener().onAdClick();
            }
         }

         @Override public void onAdShow(View view, int i) {
            AdLog.log("onAdShow", 2);
            if (listenerHolder.getListener() != null) {
               listenerHolder.getListener().onAdExpose();
            }
         }

         @Override public void onAdSkip() {
            AdLog.log("onAdSkip", 2);
            if (listenerHolder.getListener() != null) {
               listenerHolder.getListener().onAdClickSkip();
            }
         }

         // The countdown running out is reported to the listener as a close.
         @Override public void onAdTimeOver() {
            AdLog.log("onAdTimeOver", 2);
            if (listenerHolder.getListener() != null) {
               listenerHolder.getListener().onAdClose();
            }
         }
      });

      // 4: the ad downloads an app
      if (splashAd.getInteractionType() == 4) {
         // Download progress is only logged; no listener is told about it.
         splashAd.setDownloadListener(new TTAppDownloadListener() {
            public boolean downloadStarted = false;

            @Override public void onIdle() {

            }

            @Override public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
               AdLog.log("onDownloadActive", 2);
               if (!downloadStarted) {
                  downloadStarted = true;
               }
            }

            @Override public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
               AdLog.log("onDownloadPaused", 2);
            }

            @Override public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
               AdLog.log("onDownloadFailed", 2);
            }

            @Override public void onDownloadFinished(long totalBytes, String fileName, String appName) {
               AdLog.log("onDownloadFinished", 2);
            }

            @Override public void onInstalled(String fileName, String appName) {
               AdLog.log("onInstalled", 2);
            }
         });
      }

      splashAd.setSplashClickEyeListener(new ISplashClickEyeListener() {

         @Override public boolean isSupportSplashClickEye(boolean support) {
            AdLog.log("isSupportSplashClickEye ： " + support);   //是否支持开屏点睛
            // Returning false declines click-eye mode whatever support value the SDK passes in.
            return false;
         }

         @Override public void onSplashClickEyeAnimationFinish() {
            AdLog.log("onSplashClickEyeAnimationFinish ");
            if (listenerHolder.getListener() != null) {
               listenerHolder.getListener().onCloseSplashFloat();
            }
         }

         @Override public void onSplashClickEyeAnimationStart() {
            AdLog.log("onSplashClickEyeAnimationStart ");
            splashAnimating = true;
            if (listenerHolder.getListener() != null) {
               listenerHolder.getListener().onSupportSplashAnim();
            }
         }
      });

      // The provider captures getEcpm at this moment, so with priceType 3 it carries the price
      // taken from the loaded ad's extra info.
      this.provider = new SplashAdResult<>(splashAd, getPlatform(), listenerHolder, getEcpm());

      if (listenerHolder.getListener() != null) {
         listenerHolder.getListener().onAdLoad(provider);
      }
   }

   /**
    * Dropping splashAd turns later bidding callbacks into no-ops and makes getEcpm return the base
    * value when priceType is 3.
    */
   @Override public void destroy() {
      super.destroy();
      splashAd = null;
   }

   @Override public int getPlatform() {
      // 2 is the platform id this adapter passes in its failure callbacks and to its provider.
      return 2;
   }

   /**
    * For any priceType other than 3, a single configured price is used: prices {15} gives 15.0.
    * For priceType 3, the "price" entry of the ad's media extra info is used: 250 gives 250.0.
    * Every other case returns the base class value.
    */
   @Override public float getEcpm() {
      if (slot.priceType != 3) {
         if (slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
         }
      } else {
         if (splashAd != null) {
            Map<String, Object> map = splashAd.getMediaExtraInfo();
            if (map != null) {
               Integer num = (Integer) map.get("price");
               if (num == null) {
                  return super.getEcpm();
               } else {
                  return num;
               }
            }
         }
      }

      return super.getEcpm();
   }

   /**
    * SDK load failures are passed on with their code, their message and platform 2.
    */
   @Override public void onError(int code, String message) {
      AdLog.log("onError " + code + message, 2);
      if (callback != null)
         callback.onAdFailed(this, code, message, getPlatform());
   }

   /**
    * The ad is stored before the callback is notified, so code reacting to onAdLoaded can already
    * call setListener and getEcpm on it.
    */
   @Override public void onSplashAdLoad(TTSplashAd splashAd) {
      this.splashAd = splashAd;
      if (callback != null)
         callback.onAdLoaded(this);
   }

   /**
    * A timeout is reported as failure code -302.
    */
   @Override public void onTimeout() {
      AdLog.log("onTimeout", 2);
      if (callback != null)
         callback.onAdFailed(this, -302, "广告播放错误：加载超时", getPlatform());
   }


}
