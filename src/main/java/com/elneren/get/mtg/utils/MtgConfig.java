package com.elneren.get.mtg.utils;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Mintegral interstitials being loaded, by position followed by slot id: the load listener
 * fills with them.
 */
public class MtgConfig {
    public static Map<String, MBNewInterstitialHandler> mapMBInterstitialHandler = new ConcurrentHashMap<>();
}
