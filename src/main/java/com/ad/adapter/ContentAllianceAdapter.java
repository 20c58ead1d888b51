package com.ad.adapter;

import android.content.Context;

import com.ad.adSource.IContentAllianceProvider;
import com.ad.adlistener.IContentAllianceAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.listener.LoadCallback;
import com.ad.provider.ContentAllianceProvider;
import com.kwad.sdk.api.KsScene;

/**
 * No SDK request is made. The load succeeds as soon as the code id parses as a long. The platform
 * id is always 3.
 */
public class ContentAllianceAdapter extends AdTask<IContentAllianceAdListener, IContentAllianceProvider> {

	public ContentAllianceAdapter(AdConfigItem slot) {
		super(slot, null);
	}

	@Override
	public void attach(Context activity, LoadCallback callback) {
		super.attach(activity, callback);
		// The built scene is discarded and only the parse matters. For example, "abc" fails with
		// -102.
		try {
			// Validates that the code id is numeric
			new KsScene.Builder(Long.parseLong(getCodeId())).build();
		} catch (NumberFormatException e) {
			if (callback != null) callback.onAdFailed(this, -102, "广告位格式错误", getPlatform());
			return;
		}
		// The provider holds no ad object.
		provider = new ContentAllianceProvider<>(null, getPlatform(),getEcpm());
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
