package com.ad.adapter;

import android.content.Context;

import com.ad.adSource.IContentAllianceProvider;
import com.ad.adlistener.IContentAllianceAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.listener.LoadCallback;
import com.ad.provider.ContentAllianceProvider;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

/**
 * The load succeeds as soon as the code id parses as a long; the provider holds the content page
 * made for that scene. The platform id is always 3.
 */
public class ContentAllianceAdapter extends AdTask<IContentAllianceAdListener, IContentAllianceProvider> {

	public ContentAllianceAdapter(AdConfigItem slot) {
		super(slot, null);
	}

	@Override
	public void attach(Context activity, LoadCallback callback) {
		super.attach(activity, callback);
		// A code id that is not numeric, for example "abc", fails with -102.
		KsScene scene;
		try {
			scene = new KsScene.Builder(Long.parseLong(getCodeId())).build();
		} catch (NumberFormatException e) {
			if (callback != null) callback.onAdFailed(this, -102, "广告位格式错误", getPlatform());
			return;
		}
		provider = new ContentAllianceProvider<>(KsAdSDK.getLoadManager().loadContentPage(scene), getPlatform(),getEcpm());
		if (callback != null) callback.onAdLoaded(this);
	}

	@Override
	public void setListener(IContentAllianceAdListener listener) {
		super.setListener(listener);
		if (listenerHolder.getListener() != null) {
			listenerHolder.getListener().onAdLoad(provider);
		}
	}

	@Override
	public int getPlatform() {
		return 3;
	}
}
