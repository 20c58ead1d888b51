/*
 * Holds loaded MimoSdk ad objects in three static concurrent maps keyed by string, one each for
 * interstitial, reward video and template ads; the class has no methods of its own.
 */
package com.elneren.get.xiaomi.utils;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.TemplateAd;

import java.util.concurrent.ConcurrentHashMap;

public class XmConfig {
    public static ConcurrentHashMap<String, InterstitialAd> mapInterstitialAd = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, RewardVideoAd> mapRewardVideoAd = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, TemplateAd> mapTemplateAd = new ConcurrentHashMap<>();
}
