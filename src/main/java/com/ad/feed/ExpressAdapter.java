/*
 * Loads several native express ad views in one request and sends each view's events to its own
 * provider. The constructor fixes the size, the request count and the download-confirm policy;
 * attach starts the load, and onADLoaded or onNoAD report to the load callback. setListener then
 * builds one ExpressProvider per loaded view, passes the list to the listener and hooks up video
 * events. Click, close, exposure, render-failure and video-error callbacks use findProvider to
 * match the view by identity and forward to that provider's interaction listener.
 */
package com.ad.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IExpressProvider;
import com.ad.adlistener.IExpressAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.ExpressProvider;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class ExpressAdapter extends AdTask<IExpressAdListener, IExpressProvider> implements NativeExpressAD.NativeExpressADListener {

   /**
    * Number of ads requested: 1 to 3 taken from params, otherwise the inherited weight.
    */
   public final int count;
   /**
    * Width in px defaults to the screen width, and height defaults to wrap-content.
    */
   public final int width;
   public final int height;
   public NativeExpressAD expressAd;
   /**
    * Views from the last successful load; null before it and after destroy.
    */
   public List<NativeExpressADView> adViews;
   /**
    * Stays Default unless params turn download confirmation off.
    */
   public DownAPPConfirmPolicy confirmPolicy = DownAPPConfirmPolicy.Default;

   public ExpressAdapter(Context context, AdConfig2.AdConfigItem slot, AdParams params, EventReporter reporter) {
      super(slot, reporter);
      this.reporter = reporter;
      if (params == null) {
         width = (int) ScreenUtils2.getScreenWidth(context);
         height = ViewGroup.LayoutParams.WRAP_CONTENT;
         count = weight;
      } else {
         width = params.getWidth() > 0 ? params.getWidth() : (int) ScreenUtils2.getScreenWidth(context);
         height = params.getHeight() > 0 ? params.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
         // A requested count above 3 or not positive is replaced by weight: count 5 or 0 gives
         // weight, while count 2 stays 2.
         count = (params.getCount() > 3 || params.getCount() <= 0) ? weight : params.getCount();
         confirmPolicy = !params.isDownloadConfirm() ? DownAPPConfirmPolicy.NOConfirm : DownAPPConfirmPolicy.Default;
      }
   }

   @Override public void onEcpmChanged(float ecpm) {
      // Every loaded view gets the same win notice, with the eCPM truncated to int.
      if (adViews != null && !adViews.isEmpty() && slot != null && slot.priceType == 3) {
         for (NativeExpressADView adView : adViews) {
            adView.sendWinNotification((int) ecpm);
         }
      }
   }

   @Override public void onLevelChanged(int levelLevel) {
      if (adViews != null && !adViews.isEmpty() && slot != null && slot.priceType == 3) {
         for (NativeExpressADView adView : adViews) {
            // Each view is told of the loss with 0 first and the bidding level second; the log
            // line is written once for the slot.
            adView.sendLossNotification(0, levelLevel, "");
         }
         AdLog.log("广告位 " + slot.codeId + "   竞价失败");
      }
   }

   /**
    * Builds the request with the fixed size and policy, autoplay policy 0 and muted video, then
    * asks for count ads; the results arrive at onADLoaded or onNoAD.
    */
   @Override public void attach(Context context, LoadCallback callback) {
      super.attach(context, callback);
      this.callback = callback;
      expressAd = new NativeExpressAD(context, new ADSize(width, height), getCodeId(), this);
      expressAd.setVideoOption(new VideoOption.Builder()
         .setAutoPlayPolicy(0)
         .setAutoPlayMuted(true)
         .build());
      expressAd.setDownAPPConfirmPolicy(confirmPolicy);
      expressAd.loadAD(count);
   }

   /**
    * Relies on onADLoaded having stored adViews; if there are none, the listener receives an empty
    * list.
    */
   @Override public void setListener(IExpressAdListener listener) {
      super.setListener(listener);
      List<IExpressProvider> list = new ArrayList<>();
      if (adViews != null && !adViews.isEmpty()) {
         for (int i = 0; i < adViews.size(); i++) {
            // Each provider gets the view's index in the load, the shared listener holder and the
            // eCPM read at this moment from the first view.
            list.add(new ExpressProvider(i, startTime, adViews.get(i), 1, listenerHolder, reporter, slot, getEcpm()));
            adViews.get(i).setMediaListener(new NativeExpressMediaListener() {
               @Override
               public void onVideoCached(NativeExpressADView nativeExpressADView) {
                  AdLog.log("onVideoCached ", 1);
               }

               @Override
               public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                  //            视频播放完毕监听
                  AdLog.log("onVideoStart ", 1);
               }

               @Override
               public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                  //         视频播放出错
                  AdLog.log("onVideoError ", 1);
                  // The error reaches only the provider of the failing view; a view without a
                  // provider is ignored.
                  IExpressProvider provider = findProvider(nativeExpressADView);
                  if (provider != null) {
                     if (provider.getInteractionListener() != null) {
                        provider.getInteractionListener().onAdError(provider, new LoadAdError(adError.getErrorCode(), "广告播放错误：" + adError.getErrorMsg()));
                     }
                  }
               }

               @Override
               public void onVideoInit(NativeExpressADView nativeExpressADView) {
//            视频初始化监听
                  AdLog.log("onVideoInit ", 1);
               }

               @Override
               public void onVideoLoading(NativeExpressADView nativeExpressADView) {
//            视频加载中监听
                  AdLog.log("onVideoLoading ", 1);
               }

               @Override
               public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
//            视频页面关闭监听
                  AdLog.log("onVideoPageClose ", 1);
               }

               @Override
               public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
//            视频页面打开监听
                  AdLog.log("onVideoPageOpen ", 1);
               }

               @Override
               public void onVideoPause(NativeExpressADView nativeExpressADView) {
//            视频暂停监听
                  AdLog.log("onVideoStart ", 1);
               }

               @Override
               public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
//            视频准备就绪监听
                  AdLog.log("onVideoReady ", 1);
               }

               @Override
               public void onVideoStart(NativeExpressADView nativeExpressADView) {
                  AdLog.log("onVideoStart ", 1);
               }
            });
         }
      }

      // providers is replaced only after all providers are built, so the findProvider lookups made
      // by later SDK callbacks see the whole list.
      this.providers = list;
      if (listenerHolder.getListener() != null) {
         listenerHolder.getListener().onAdLoadList(providers);
      }
   }

   /**
    * Matches by reference against each provider's ad. Returns null when there are no providers or
    * none holds this view, and callers then drop the event.
    */
   public final IExpressProvider findProvider(NativeExpressADView ad) {
      if (providers == null || providers.isEmpty())
         return null;
      for (int i = 0; i < providers.size(); i++) {
         if (providers.get(i).getAd() == ad) {
            return providers.get(i);
         }
      }
      return null;
   }

   @Override public void destroy() {
      super.destroy();
      // Each view is destroyed and the list is dropped, so later bidding calls do nothing and
      // getEcpm falls back to the base value.
      if (adViews != null && !adViews.isEmpty()) {
         for (NativeExpressADView adView : adViews) {
            adView.destroy();
         }
         adViews = null;
      }
   }

   @Override public int getPlatform() {
      return 1;
   }

   /**
    * Only the first view is read. priceType 3 uses its eCPM, 2 parses its digit-only eCPM level so
    * "80" gives 80.0, and 1 uses a single configured price. Anything missing, negative or
    * unparsable falls back to the base value.
    */
   @Override public float getEcpm() {
      switch (slot.priceType) {
         case 3: {
            if (adViews != null && !adViews.isEmpty() && adViews.get(0) != null) {
               int reflectEcpm = adViews.get(0).getECPM();
               return reflectEcpm < 0 ? super.getEcpm() : reflectEcpm;
            }
         }
         break;
         case 2: {
            if (adViews != null && !adViews.isEmpty() && adViews.get(0) != null) {
               String ecpmStr = adViews.get(0).getECPMLevel();
               if (!TextUtils.isEmpty(ecpmStr) && TextUtils.isDigitsOnly(ecpmStr)) {
                  int reflectEcpm = Integer.parseInt(ecpmStr);
                  return reflectEcpm < 0 ? super.getEcpm() : reflectEcpm;
               }
            }
         }
         break;
         case 1: {
            if (slot.prices != null && slot.prices.length == 1) {
               return slot.prices[0];
            }
         }
         break;
      }
      return super.getEcpm();
   }

   @Override
   public void onADClicked(NativeExpressADView nativeExpressADView) {
      AdLog.log("onADClicked", getPlatform());
      IExpressProvider provider = findProvider(nativeExpressADView);
      if (provider != null) {
         if (provider.getInteractionListener() != null)
            provider.getInteractionListener().onAdClick(provider);
      }
   }

   @Override
   public void onADClosed(NativeExpressADView nativeExpressADView) {
      AdLog.log("onADClosed", getPlatform());
      IExpressProvider provider = findProvider(nativeExpressADView);
      if (provider != null) {
         if (provider.getInteractionListener() != null)
            provider.getInteractionListener().onAdClose(provider);
      }
   }

   @Override
   public void onADExposure(NativeExpressADView nativeExpressADView) {
      AdLog.log("onADExposure", getPlatform());
      IExpressProvider provider = findProvider(nativeExpressADView);
      if (provider != null) {
         if (provider.getInteractionListener() != null)
            provider.getInteractionListener().onAdExpose(provider);
      }
   }

   @Override
   public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
      AdLog.log("onADLeftApplication");
   }

   @Override
   public void onADLoaded(List<NativeExpressADView> list) {
      // A non-empty list counts as success and its size is stored in level; a null or empty list
      // is reported as failure -301.
      if (list != null && !list.isEmpty()) {
         this.adViews = list;
         this.level = list.size();
         if (callback != null)
            callback.onAdLoaded(this);
      } else {
         if (callback != null)
            callback.onAdFailed(this, -301, "加载无效", getPlatform());
      }
   }

   @Override
   public void onNoAD(AdError adError) {
      AdLog.log("onNoAd " + adError.getErrorCode() + adError.getErrorMsg(), 1);
      if (callback != null)
         callback.onAdFailed(this, adError.getErrorCode(), adError.getErrorMsg(), getPlatform());
   }

   @Override
   public void onRenderFail(NativeExpressADView nativeExpressADView) {
      AdLog.log("onRenderFail", getPlatform());
      // A render failure is raised as error -304 on the matching provider, not through the load
      // callback.
      IExpressProvider provider = findProvider(nativeExpressADView);
      if (provider != null) {
         if (provider.getInteractionListener() != null)
            provider.getInteractionListener().onAdError(provider, new LoadAdError(-304, "广告渲染错误"));
      }
   }

   /**
    * Render success is only logged; exposure is reported separately through onADExposure.
    */
   @Override
   public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
      //            模板渲染成功监听
      AdLog.log("onRenderSuccess", getPlatform());
   }
}
