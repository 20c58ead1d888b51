/*
 * Requests feed ads from KsAdSDK for platform 3 and hands them to the mediation layer as
 * ExpressProvider objects. attach builds a KsScene from the numeric code id, using the width and
 * count fixed in the constructor. loadConfigFeedAd then calls back onFeedAdLoad or onError, which
 * report to the LoadCallback. After a load, setListener wraps each KsFeedAd and sends its click,
 * show and dislike events to that provider's own interaction listener. feedAds is read by pricing
 * and provider creation and cleared by destroy.
 */
package com.ad.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ad.adManager.AdParams;
import com.ad.adSource.IExpressProvider;
import com.ad.adlistener.IExpressAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.ad.provider.ExpressProvider;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class FeedExpressAdapter extends AdTask<IExpressAdListener, IExpressProvider> implements KsLoadManager.FeedAdListener {
	public List<KsFeedAd> feedAds;
	public final int width;
	public final int adCount;

	public FeedExpressAdapter(Context context, AdConfigItem slot, AdParams params, EventReporter reporter) {
		super(slot, reporter);
		this.reporter=reporter;
		if (params == null) {
			this.width = (int) ScreenUtils2.getScreenWidth(context);
			this.adCount = weight;
		} else {
			// A width from params is in dip and is converted to pixels, while the fallback is the
			// screen width already in pixels; the count is kept only from 1 to 3, otherwise it
			// becomes weight.
			width = (params.getWidth() > 0) ? ScreenUtils2.dipToPx(context, params.getWidth()) : (int) ScreenUtils2.getScreenWidth(context);
			ScreenUtils2.dipToPx(context, (params.getHeight() > 0) ? params.getHeight() : 0);
			adCount = (params.getCount() <= 3 && params.getCount() > 0) ? params.getCount() : weight;
		}
	}

	@Override
	public void onEcpmChanged(float price) {
		// Only priceType 3 pushes the price back, truncated to int, to every loaded ad.
		if (feedAds != null && !feedAds.isEmpty() && slot != null) {
			if (slot.priceType == 3) {
				for (KsFeedAd ad : feedAds) {
					ad.setBidEcpm((int) price);
				}
			}
		}
	}

	@Override
	public void attach(Context context, LoadCallback callback) {
		this.context = context;
		this.callback = callback;
		// An empty or non-digit code id fails at once with -102, and no request is sent.
		if (!TextUtils.isEmpty(getCodeId()) && TextUtils.isDigitsOnly(getCodeId())) {
			KsScene scene = new KsScene.Builder(Long.parseLong(getCodeId()))
					.width(width)
					.adNum(adCount)
					.build();
			KsAdSDK.getLoadManager().loadConfigFeedAd(scene, this);
		} else {
			if (callback != null) {
				callback.onAdFailed(this, -102, "广告位格式错误", getPlatform());
			}
		}
	}

	@Override
	public void setListener(IExpressAdListener listener) {
		super.setListener(listener);
		List<IExpressProvider> providers = new ArrayList<>();
		if (feedAds != null && !feedAds.isEmpty()) {
			for (int i = 0; i < feedAds.size(); i++) {
				// Each provider gets its index, the shared startTime, reporter and slot, and the
				// price known at this moment.
				ExpressProvider provider = new ExpressProvider<>(i, startTime, feedAds.get(i), 3, listenerHolder,reporter,slot,getEcpm());
				providers.add(provider);
				this.feedAds.get(i).setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

					@Override
					public void onAdClicked() {
						AdLog.log("onAdClicked",getPlatform());
						// Events go to the provider's interaction listener, read when the event
						// fires, and are dropped while it is null.
						if (provider.getInteractionListener() != null)
							provider.getInteractionListener().onAdClick(provider);
					}

					@Override
					public void onAdShow() {
						AdLog.log("onAdShow",getPlatform());
						if (provider.getInteractionListener() != null)
							provider.getInteractionListener().onAdExpose(provider);
					}

					@Override
					public void onDislikeClicked() {
						AdLog.log("onDislikeClicked",getPlatform());
						// A dislike tap is reported to the listener as a close.
						if (provider.getInteractionListener() != null)
							provider.getInteractionListener().onAdClose(provider);
					}

					@Override
					public void onDownloadTipsDialogShow() {
					}

					@Override
					public void onDownloadTipsDialogDismiss() {

					}
				});
			}
		}
		// An empty list is still delivered when no ads are stored.
		this.providers = providers;
		if (listenerHolder.getListener() != null) {
			listenerHolder.getListener().onAdLoadList(this.providers);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		feedAds = null;
	}

	@Override
	public int getPlatform() {
		return 3;
	}

	@Override
	public float getEcpm() {
		// Exactly one configured price for priceType 1 or 2 wins, so {6} gives 6; priceType 3 uses
		// the first ad's eCPM when it is at least 1, else the base price.
		if ((slot.priceType == 1 || slot.priceType == 2)
				&& slot.prices != null && slot.prices.length == 1) {
			return slot.prices[0];
		}
		if (slot.priceType == 3) {
			if (feedAds != null && !feedAds.isEmpty() && feedAds.get(0) != null) {
				int price = feedAds.get(0).getECPM();
				return price < 1 ? super.getEcpm() : price;
			}
		}
		return super.getEcpm();
	}

	@Override
	public void onError(int i, String s) {
		if (callback != null) {
			callback.onAdFailed(this, i, s, getPlatform());
		}
	}

	@Override
	public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
		// A null or empty list fails with -301; otherwise level records how many ads came back.
		if (list != null && !list.isEmpty()) {
			feedAds = list;
			level = list.size();
			if (callback != null) {
				callback.onAdLoaded(this);
			}
		} else {
			if (callback != null) {
				callback.onAdFailed(this, -301, "加载无效", getPlatform());
			}
		}
	}
}
