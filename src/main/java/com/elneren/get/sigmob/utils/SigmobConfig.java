package com.elneren.get.sigmob.utils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Sigmob ads being loaded, by position followed by slot id: the load listeners fill with them.
 */
public class SigmobConfig {
    public static Map<String, WindInterstitialAd> mapWindInterstitialAd = new ConcurrentHashMap<>();
    public static Map<String, WindRewardVideoAd> mapRewardVideoAD = new ConcurrentHashMap<>();
    public static Map<String, WindSplashAD> mapWindSplashAD = new ConcurrentHashMap<>();
}
