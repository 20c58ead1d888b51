/*
 * Holds process-wide static maps of ad SDK objects, keyed by String.
 * OppoActivityLifeCycleCallbacks reads four of them using an activity's class name as the key,
 * then destroys and removes the matching ad when that activity is destroyed. Because the maps are
 * static, an entry stays alive until something removes it.
 */
package com.elneren.get.oppo.utils;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ConcurrentHashMap fields reject null keys and values. The plain HashMap fields accept nulls
 * but have no locking of their own.
 */
public class OppoAdConfig
{
    /**
     * 开屏存储
     * */
    public static ConcurrentHashMap<String, SplashAd> mapSplashAD = new ConcurrentHashMap<>();

    /**
     * 插屏
     * */
    public static ConcurrentHashMap<String, InterstitialAd> mapInterstitialAd = new ConcurrentHashMap<>();

    /**
     * 插屏视频
     * */
    public static ConcurrentHashMap<String, InterstitialVideoAd> mapInterstitialVideoAd = new ConcurrentHashMap<>();

    /**
     * 激励视频
     * */
    public static ConcurrentHashMap<String, RewardVideoAd> mapRewardVideoAd = new ConcurrentHashMap<>();

    /**
     * 插屏存储
     * */
    public static Map<String, InterstitialAd> mapInterstitialAdRender = new HashMap<>();

    /**
     * 插屏视频存储
     * */
    public static Map<String, InterstitialVideoAd> mapInterstitialAdVideoRender = new HashMap<>();

    /**
     * 激励视频存储
     * */
    public static Map<String, RewardVideoAd> mapRewardVideoAdRender = new HashMap<>();

    /**
     * 原生模板存储
     * */
    public static Map<String, INativeTempletAdView> mapINativeTempletAdView = new HashMap<>();
}
