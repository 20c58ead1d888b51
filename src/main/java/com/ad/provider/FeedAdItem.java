package com.ad.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adSource.IAppInfo;
import com.ad.adlistener.INativeAdListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.config.EventReporter;
import com.ad.util.AdLog;
import com.ad.widget.PhoneAdNativeAdView;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.Collections;
import java.util.List;

/**
 * One self-rendered CSJ (platform 2) feed ad: its texts and image for the app's layout, and the
 * binding that registers the app's views with the SDK.
 */
public class FeedAdItem extends BaseNativeProvider {

    public TTFeedAd feedAd;

    public FeedAdItem(int index, long timestamp, TTFeedAd feedAd, AdListenerHolder<INativeAdListener> listenerHolder,
                      EventReporter reporter, AdConfig2.AdConfigItem adSlotConfig, float ecpm) {
        super(index, timestamp);
        this.feedAd = feedAd;
        this.listenerHolder = listenerHolder;
        this.adParams = reporter;
        this.adSlotConfig = adSlotConfig;
        this.ecpm = ecpm;
    }

    @Override
    public int getPlatform() {
        return 2;
    }

    @Override
    public boolean isAdAvailable() {
        return feedAd != null;
    }

    @Override
    public float getEcpmLevel() {
        return AdConfig2.getInstance().isEcpmEnabled() ? ecpm : .0f;
    }

    @Override
    public IAppInfo getAppInfo() {
        return null;
    }

    @Override
    public String getNativeTitle() {
        return feedAd == null ? "" : feedAd.getTitle();
    }

    @Override
    public String getNativeDesc() {
        return feedAd == null ? "" : feedAd.getDescription();
    }

    @Override
    public String getNativeLogo() {
        return feedAd == null ? "" : feedAd.getIconUrl();
    }

    @Override
    public String getNativeImage() {
        return feedAd == null ? "" : feedAd.getImageUrl();
    }

    /**
     * 2: one large image.
     */
    @Override
    public int getNativeType() {
        return feedAd == null ? -1 : 2;
    }

    @Override
    public int getNativeDuration() {
        return 0;
    }

    @Override
    public List<String> getNativeImageList() {
        return feedAd == null ? Collections.<String>emptyList() : Collections.singletonList(feedAd.getImageUrl());
    }

    @Override
    public int getNativeActionType() {
        return feedAd == null ? -1 : feedAd.getInteractionType();
    }

    @Override
    public int getImageWidth() {
        return feedAd == null ? 0 : feedAd.getImageWidth();
    }

    @Override
    public int getImageHeight() {
        return feedAd == null ? 0 : feedAd.getImageHeight();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onBindView(Activity activity, PhoneAdNativeAdView nativeAdView, List<View> ctaViews, List<View> clickViews, ViewGroup adContainer) {
        if (getInteractionListener() instanceof BaseAdWrapper) {
            ((BaseAdWrapper) getInteractionListener()).reportResult(feedAd == null, activity == null, ecpm, index);
        }
        if (feedAd == null || nativeAdView == null) {
            AdLog.error("广告渲染错误：context或者广告为空", getPlatform());
            return;
        }
        feedAd.registerViewForInteraction(nativeAdView, clickViews, ctaViews, new TTFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTFeedAd ad) {
                if (interactionListener != null) {
                    interactionListener.onAdClick(FeedAdItem.this);
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTFeedAd ad) {
                onAdClicked(view, ad);
            }

            @Override
            public void onAdShow(TTFeedAd ad) {
                if (interactionListener != null) {
                    interactionListener.onAdExpose(FeedAdItem.this);
                }
            }
        });
    }

    @Override
    public void destroy() {
        feedAd = null;
    }
}
