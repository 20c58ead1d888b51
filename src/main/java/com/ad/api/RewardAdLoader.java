package com.ad.api;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.adlistener.IRewardAndFullScreenAdListener;
import com.ad.config.EventReporter;
import com.ad.provider.AdManager2;

public class RewardAdLoader {

    public final AdManager2 platformRegistry;

    public RewardAdLoader(AdManager2 platformRegistry) {
        this.platformRegistry = platformRegistry;
    }

    /**
     * Loads reward video ads (request adType 2) for the position.
     */
    public void load(Context context, String codeId, AdParams params, IRewardAdListener listener, EventReporter reporter) {
        AdRequest request = new AdRequest<>(context, codeId, params, null, 2, platformRegistry,
                listener, reporter);
        request.start();
    }

    /**
     * Loads the reward video; when it fails, the full-screen (interstitial) position is loaded
     * for the same listener instead.
     */
    public void loadRewardAndFullScreen(final Context context, String rewardPosId, final String fsPosId, final AdParams params,
                                        final IRewardAndFullScreenAdListener listener, EventReporter reporter) {
        load(context, rewardPosId, params, new IRewardAdListener() {
            @Override
            public void onAdError(LoadAdError error) {
                platformRegistry.loadInterstitial(context, fsPosId, params, new IInterstitialAdListener() {
                    @Override
                    public void onAdLoad(IInterstitialProvider provider) {
                        listener.onAdLoad(provider);
                        listener.onVideoCached(provider);
                    }

                    @Override
                    public void onAdVideoComplete() {
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onAdSkip() {
                        listener.onAdSkip();
                    }

                    @Override
                    public void onAdExpose() {
                        listener.onAdExpose();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose();
                    }

                    @Override
                    public void onAdClick() {
                        listener.onAdClick();
                    }

                    @Override
                    public void onAdError(LoadAdError error) {
                        listener.onAdError(error);
                    }
                });
            }

            @Override
            public void onAdLoad(IRewardVideoProvider provider) {
                listener.onAdLoad(provider);
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdExpose() {
                listener.onAdExpose();
            }

            @Override
            public void onReward() {
                listener.onReward();
            }

            @Override
            public void onVideoCached(IRewardVideoProvider provider) {
                listener.onVideoCached(provider);
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }
        }, reporter);
    }
}
