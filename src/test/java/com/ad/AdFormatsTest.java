package com.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ad.adManager.AdManager;
import com.ad.adSource.IBannerProvider;
import com.ad.adSource.IContentAllianceProvider;
import com.ad.adSource.IDrawExpressProvider;
import com.ad.adSource.IExpressProvider;
import com.ad.adSource.IFullScreenProvider;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adSource.INativeProvider;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adSource.ISplashProvider;
import com.ad.adlistener.IBannerAdListener;
import com.ad.adlistener.IContentAllianceAdListener;
import com.ad.adlistener.IDrawExpressAdListener;
import com.ad.adlistener.IExpressAdListener;
import com.ad.adlistener.IFullScreenAdListener;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.adlistener.INativeAdListener;
import com.ad.adlistener.IRewardAdECPMListener;
import com.ad.adlistener.ISplashAdListener;
import com.ad.widget.PhoneAdNativeAdView;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeExpressADView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each ad format's load and show job, from AdManager.getInstance() after initConfig against the
 * local ad server, through the platform the position's slot names.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest extends AdTestBase {

    @Test
    public void aRewardedVideoLoadsWithItsEcpmAndShowsExposeRewardCompleteClose() throws Exception {
        position("reward1", slots(slot("c2001", 2)));
        init();
        AdManager.getInstance().loadReward(activity, "reward1", listener(IRewardAdECPMListener.class));
        settle();
        assertEquals(Arrays.asList("onAdLoad", "onAdLoad 10.0", "onVideoCached"), calls);
        IRewardVideoProvider provider = arg("onAdLoad");
        assertEquals(2, provider.getPlatform());
        calls.clear();
        provider.show(activity, null);
        ((TTRewardVideoAd) ((com.ad.provider.RewardVideoProvider<?>) provider).ad).listener.onAdVideoBarClick();
        settle();
        assertEquals(Arrays.asList("onAdExpose", "onReward", "onVideoComplete", "onAdClose", "onAdClick"), calls);
        assertEquals(1, server.events("click").size());
    }

    FrameLayout attachedContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    @Test
    public void aSplashLoadsAndShowsInTheContainerWithClickSkipAndClose() throws Exception {
        position("splash1", slots(), "gromore", slot("g8001", 8));
        init();
        AdManager.getInstance().loadSplash(activity, "splash1", listener(ISplashAdListener.class));
        settle();
        assertEquals(Collections.singletonList("onAdLoad"), calls);
        ISplashProvider provider = arg("onAdLoad");
        assertEquals(8, provider.getPlatform());
        FrameLayout container = attachedContainer();
        provider.show(activity, container);
        assertEquals(1, container.getChildCount());
        ((GMSplashAd) ((com.ad.provider.SplashAdResult<?>) provider).ad).listener.onAdSkip();
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("onAdLoad", "onAdExpose", "onAdClickSkip", "onAdClick", "onAdClose"), calls);
        // GroMore's price is read from the ad's loader: no strategy error
        assertTrue(server.events("strategy_error").isEmpty());
    }

    @Test
    public void expressAdsLoadAsAListRenderIntoTheParentAndReportExposeClickClose() throws Exception {
        position("express1", slots(slot("d1001", 1)));
        init();
        AdManager.getInstance().loadExpress(activity, "express1", null, listener(IExpressAdListener.class));
        settle();
        List<IExpressProvider> providers = arg("onAdLoadList");
        assertEquals(1, providers.size());
        IExpressProvider provider = providers.get(0);
        provider.addInteractionListener(listener(IExpressProvider.IExpressInteractionListener.class));
        FrameLayout parent = attachedContainer();
        provider.onBindView(activity, parent);
        NativeExpressADView view = (NativeExpressADView) parent.getChildAt(0);
        view.performClick();
        view.owner.listener.onADClosed(view);
        settle();
        assertEquals(Arrays.asList("onAdLoadList", "onAdExpose", "onAdClick", "onAdClose"), calls);
    }

    @Test
    public void expressAdsLoadedWithTheApplicationContextAreHandedOut() throws Exception {
        position("express2", slots(slot("c2009", 2)));
        position("express3", slots(), "gromore", slot("g8009", 8));
        init();
        for (String id : new String[]{"express2", "express3"}) {
            AdManager.getInstance().loadExpress(app, id, null, listener(IExpressAdListener.class));
            settle();
            assertEquals(id, 1, this.<List<IExpressProvider>>arg("onAdLoadList").size());
        }
        assertEquals(Arrays.asList("onAdLoadList", "onAdLoadList"), calls);
    }

    @Test
    public void interstitialsOfBothKindsAndFullScreenVideosLoadAndShowExposeCompleteClose() throws Exception {
        position("inter13", slots(slot("c2013", 2, "ad_type", 13)));
        position("inter14", slots(slot("3014", 3, "ad_type", 14)));
        position("full1", slots(slot("b6001", 6)));
        init();
        for (String id : new String[]{"inter13", "inter14"}) {
            calls.clear();
            AdManager.getInstance().loadInterstitial(activity, id, null, listener(IInterstitialAdListener.class));
            settle();
            IInterstitialProvider provider = arg("onAdLoad");
            provider.show(activity);
            assertEquals(id, Arrays.asList("onAdLoad", "onAdExpose", "onAdVideoComplete", "onAdClose"), calls);
        }
        calls.clear();
        AdManager.getInstance().loadFullScreenVideo(activity, "full1", null, listener(IFullScreenAdListener.class));
        settle();
        IFullScreenProvider provider = arg("onAdLoad");
        assertEquals(6, provider.getPlatform());
        provider.show(activity, null);
        assertEquals(Arrays.asList("onAdLoad", "onAdExpose", "onFullScreenVideoComplete", "onAdClose"), calls);
    }

    @Test
    public void nativeAdsLoadTheCountAskedAndBindTheirVideoIntoTheMediaContainer() throws Exception {
        position("native1", slots(slot("d1003", 1)));
        init();
        AdManager.getInstance().loadNative(activity, "native1", 2, listener(INativeAdListener.class));
        settle();
        List<INativeProvider> providers = arg("onAdLoadList");
        assertEquals(2, providers.size());
        INativeProvider provider = providers.get(0);
        provider.addInteractionListener(listener(INativeProvider.INativeInteractionListener.class));
        PhoneAdNativeAdView adView = new PhoneAdNativeAdView(activity);
        TextView title = new TextView(activity);
        adView.addView(title);
        FrameLayout media = new FrameLayout(activity);
        attachedContainer().addView(adView);
        provider.onBindView(activity, adView, Collections.<View>singletonList(title), Collections.<View>emptyList(), media);
        settle();
        assertTrue(media.getChildAt(0) instanceof MediaView);
        title.performClick();
        assertEquals(Arrays.asList("onAdLoadList", "onAdExpose", "onAdClick"), calls);
        provider.destroy();
        assertEquals("", provider.getGDTCTAText());
    }

    @Test
    public void bannerDrawExpressAndContentAllianceLoadAndRender() throws Exception {
        position("banner1", slots(slot("h7001", 7)));
        position("draw1", slots(slot("3007", 3)));
        position("content1", slots(slot("3008", 3)));
        init();
        AdManager.getInstance().loadBanner(activity, "banner1", null, listener(IBannerAdListener.class));
        settle();
        IBannerProvider banner = arg("onAdLoad");
        FrameLayout container = attachedContainer();
        banner.show(activity, container);
        assertEquals(7, banner.getPlatform());
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("onAdLoad", "onAdClick"), calls);

        calls.clear();
        AdManager.getInstance().loadDrawExpress(activity, "draw1", 1, listener(IDrawExpressAdListener.class));
        settle();
        List<IDrawExpressProvider> draws = arg("onAdLoadList");
        FrameLayout parent = attachedContainer();
        draws.get(0).onBindView(activity, parent);
        assertEquals(1, parent.getChildCount());
        assertEquals("onAdExpose", calls.get(1));

        calls.clear();
        AdManager.getInstance().loadContentAlliance(activity, "content1", listener(IContentAllianceAdListener.class));
        settle();
        assertEquals(Collections.singletonList("onAdLoad"), calls);
        IContentAllianceProvider content = arg("onAdLoad");
        assertEquals(3, content.getPlatform());
        assertNotNull(content.getFragment());
    }
}
