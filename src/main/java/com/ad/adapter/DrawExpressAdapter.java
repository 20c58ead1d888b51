/*
 * Requests draw-style video ads from KsAdSDK and hands them to the mediation layer as providers,
 * reporting itself as platform 3. The constructor fixes the ad count and size. attach turns the
 * numeric code id into a KsScene and starts the request with this object as the SDK listener, and
 * onDrawAdLoad or onError then reports the outcome to the LoadCallback that attach saved.
 * setListener must follow a successful load: it wraps each stored KsDrawAd in a
 * DrawExpressProvider and routes that ad's play and click events to the listener in
 * listenerHolder.
 */
package com.ad.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IDrawExpressProvider;
import com.ad.adlistener.IDrawExpressAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.callback.BaseAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.ad.provider.DrawExpressProvider;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class DrawExpressAdapter extends AdTask<IDrawExpressAdListener, IDrawExpressProvider>
		implements KsLoadManager.DrawAdListener {
	public List<KsDrawAd> drawAds;
	public final int adCount;
	public final int width;
	public final int height;

	/**
	 * Without params, the count comes from weight and the size from the screen. With params, a
	 * width or height of 0 or less also falls back to the screen, and a count is kept only from 1
	 * to 3, so 2 stays 2 while 0 or 5 becomes weight.
	 */
	public DrawExpressAdapter(Context context, AdConfigItem slot, AdParams params, EventReporter reporter) {
		super(slot, reporter);
		if (params == null) {
			adCount = weight;
			width = (int) ScreenUtils2.getScreenWidth(context);
			height = (int) ScreenUtils2.getScreenHeight(context);
		} else {
			width = (params.getWidth() > 0) ? params.getWidth() : (int) ScreenUtils2.getScreenWidth(context);
			height = (params.getHeight() > 0) ? params.getHeight() : (int) ScreenUtils2.getScreenHeight(context);
			adCount = (params.getCount() <= 3 && params.getCount() > 0) ? params.getCount() : weight;
		}
	}

	@Override
	public void onEcpmChanged(float price) {
		// The bid price is pushed to every loaded ad only for priceType 3 and is truncated to int,
		// so 15.8 is sent as 15; before a load or after destroy nothing happens.
		if (drawAds != null && !drawAds.isEmpty() && slot != null) {
			if (slot.priceType == 3) {//竞价广告价格回传
				for (KsDrawAd ad : drawAds) {
					ad.setBidEcpm((int) price);
				}
			}
		}
	}

	@Override
	public void attach(Context context, LoadCallback callback) {
		this.context = context;
		this.callback = callback;
		// A code id that is empty or not all digits fails with -102, and no request is sent.
		if (!TextUtils.isEmpty(getCodeId()) && TextUtils.isDigitsOnly(getCodeId())) {
			KsScene scene = new KsScene.Builder(Long.parseLong(getCodeId()))
					.adNum(adCount)
					.width(width)
					.height(height)
					.build();
			KsAdSDK.getLoadManager().loadDrawAd(scene, this);
		} else {
			if (callback != null)
				callback.onAdFailed(this, -102, "广告位格式错误", getPlatform());

		}
	}

	@Override
	public void setListener(IDrawExpressAdListener listener) {
		super.setListener(listener);
		List<IDrawExpressProvider> providers = new ArrayList<>();
		if (drawAds != null && !drawAds.isEmpty()) {
			for (int i = 0; i < drawAds.size(); i++) {
				KsDrawAd drawAd = drawAds.get(i);
				// Each provider carries its index and the price known at this moment; the handlers
				// below look up listenerHolder when an event fires, so they reach whichever
				// listener is registered then.
				IDrawExpressProvider provider = new DrawExpressProvider<>(i, drawAd, 3, listenerHolder,getEcpm());
				providers.add(provider);
				drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {

					@Override
					public void onAdShow() {
						AdLog.log("onAdShow");
						if (listenerHolder.getListener() != null) {
							listenerHolder.getListener().onAdExpose(provider);
						}
					}

					@Override
					public void onAdClicked() {
						AdLog.log("onAdClicked");
						if (listenerHolder.getListener() != null) {
							listenerHolder.getListener().onAdClick(provider);
						}
					}

					@Override
					public void onVideoPlayStart() {
						AdLog.log("onVideoPlayStart");
						if (listenerHolder.getListener() != null) {
							listenerHolder.getListener().onAdVideoPlayStart(provider);
						}
					}

					@Override
					public void onVideoPlayPause() {
						AdLog.log("onVideoPlayPause");
						if (listenerHolder.getListener() != null) {
							listenerHolder.getListener().onVideoAdPause(provider);
						}
					}

					@Override
					public void onVideoPlayResume() {
						AdLog.log("onVideoPlayResume");
						if (listenerHolder.getListener() != null) {
							listenerHolder.getListener().onVideoAdResume(provider);
						}
					}

					@Override
					public void onVideoPlayEnd() {
						AdLog.log("onVideoPlayEnd");
						if (listenerHolder.getListener() != null) {
							listenerHolder.getListener().onAdVideoPlayComplete(provider);
						}
					}

					@Override
					public void onVideoPlayError() {
						AdLog.log("onVideoPlayError",1);
						if (listenerHolder.getListener() != null) {
							LoadAdError error = new LoadAdError(-302, "广告播放错误");
							((BaseAdWrapper)listenerHolder.getListener()).reportError(error, provider.getIndex());
							listenerHolder.getListener().onAdError(error);
						}
					}
				});
			}
		}
		// When nothing is stored, an empty list is still delivered through onAdLoadList.
		this.providers = providers;
		if (listenerHolder.getListener() != null) {
			listenerHolder.getListener().onAdLoadList(this.providers);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// With drawAds cleared, getEcpm falls back to the base price and onEcpmChanged does
		// nothing.
		drawAds = null;
	}

	@Override
	public int getPlatform() {
		return 3;
	}

	@Override
	public float getEcpm() {
		// A fixed price applies for priceType 1 or 2 only when exactly one price is configured, so
		// {12.5} gives 12.5. For priceType 3 the first ad's eCPM is used unless it is below 1, so
		// 0 falls back to the base price.
		if ((slot.priceType == 1 || slot.priceType == 2)
				&& slot.prices != null && slot.prices.length == 1) {
			return slot.prices[0];
		}
		if (slot.priceType == 3) {
			if (drawAds != null && !drawAds.isEmpty() && drawAds.get(0) != null) {
				int price = drawAds.get(0).getECPM();
				return price < 1 ? super.getEcpm() : price;
			}
		}
		return super.getEcpm();
	}

	@Override
	public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
		// A non-empty result is kept whole and its size stored in level; a null or empty list
		// fails with -301.
		if (adList != null && !adList.isEmpty()) {
			drawAds = adList;
			level = adList.size();
			if (callback != null) {
				callback.onAdLoaded(this);
			}
		} else {
			if (callback != null) {
				callback.onAdFailed(this, -301, "加载无效", getPlatform());
			}
		}
	}

	@Override
	public void onError(int i, String s) {
		if (callback != null) {
			// The SDK's own error code and message are passed on unchanged.
			callback.onAdFailed(this, i, s, getPlatform());
		}
	}

}
