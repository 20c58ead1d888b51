package com.elneren.get.lr.utils;

import com.ad.adSource.IInterstitialProvider;
import com.ad.adSource.INativeProvider;
import com.ad.adSource.ISplashProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The LR source's shown ads, kept so that they can be released later: splash and native ads by
 * the class name of their page, interstitials by position followed by slot id.
 */
public class LrConfig {

    public static Map<String, ISplashProvider> mapSplashAD = new ConcurrentHashMap<>();
    public static Map<String, INativeProvider> mapINativeProvider = new ConcurrentHashMap<>();
    public static Map<String, IInterstitialProvider> mapIInterstitialrProvider = new ConcurrentHashMap<>();

    /**
     * The ad layer's platform number as the SDK's platform id (1 CSJ, 2 GDT, 3 Kuaishou, 4 Baidu):
     * the layer numbers GDT 1, CSJ 2 and Baidu 6; other platforms keep their number.
     */
    public static int covertPid(int platform) {
        switch (platform) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 6:
                return 4;
            default:
                return platform;
        }
    }
}
