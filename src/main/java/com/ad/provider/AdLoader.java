/*
 * Declares the contract for loading each kind of ad: one initialization entry point and one load
 * method per ad format. Each load method takes a context, a position string and usually an
 * AdParams, and reports through a listener typed for that format. Parameters marked @NonNull must
 * not be null; the context of loadSplash and loadBanner, and the listener of
 * loadRewardAndFullScreenVideo, carry no such mark.
 */
package com.ad.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ad.adManager.AdParams;
import com.ad.adlistener.IBannerAdListener;
import com.ad.adlistener.IContentAllianceAdListener;
import com.ad.adlistener.IDrawExpressAdListener;
import com.ad.adlistener.IExpressAdListener;
import com.ad.adlistener.IFullScreenAdListener;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.adlistener.INativeAdListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.adlistener.IRewardAndFullScreenAdListener;
import com.ad.adlistener.ISplashAdListener;

public interface AdLoader {

    /**
     * The callback type is a different interface that shares this one's simple name, so it is
     * written fully qualified to avoid a clash with the enclosing type.
     */
    void initialize(com.ad.listener.AdLoader callback);

    void loadSplash(final Context context, String position, final AdParams adParams, final ISplashAdListener listener);

    void loadReward(@NonNull final Context mContext,
                    @NonNull final String position,
                    @NonNull final AdParams adParams,
                    @NonNull final IRewardAdListener listener);

    /**
     * Takes only a position and a listener, with no AdParams, as loadContentAlliance also does.
     */
    void loadRewardVideo(@NonNull final Context context,
                         @NonNull final String position, @NonNull final IRewardAdListener listener);


    void loadBanner(final Context context,
                    @NonNull final String position,
                    @NonNull final AdParams adParams,
                    @NonNull final IBannerAdListener listener);


    void loadExpress(@NonNull final Context mContext,
                     @NonNull final String position,
                     @NonNull final AdParams adParams,
                     @NonNull final IExpressAdListener listener);


    void loadNative(@NonNull final Context context,
                    @NonNull final String position,
                    @NonNull final AdParams adParams,
                    @NonNull final INativeAdListener listener);

    void loadDrawExpress(@NonNull final Context mContext,
                         @NonNull final String position,
                         @NonNull final AdParams adParams,
                         @NonNull final IDrawExpressAdListener listener);

    void loadContentAlliance(@NonNull final Context mContext,
                             @NonNull final String position,
                             @NonNull final IContentAllianceAdListener listener);


    void loadFullScreenVideo(@NonNull final Context context,
                             @NonNull final String position,
                             @NonNull final AdParams adParams,
                             @NonNull final IFullScreenAdListener listener);

    void loadInterstitial(@NonNull final Context context,
                          @NonNull final String position,
                          @NonNull final AdParams adParams,
                          @NonNull final IInterstitialAdListener listener);


    /**
     * Takes a second position string, fullScreenPosition, next to position, and one combined
     * listener for both ad kinds.
     */
    void loadRewardAndFullScreenVideo(@NonNull final Context context,
                                      @NonNull final String position,
                                      @NonNull final String fullScreenPosition,
                                      @NonNull final AdParams adParams, final IRewardAndFullScreenAdListener listener);


}
