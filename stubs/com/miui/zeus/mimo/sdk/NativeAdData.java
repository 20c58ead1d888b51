/* Stand-in for the Xiaomi Mimo ad SDK (com.miui.zeus.mimo.sdk), not rebuilt here: only the members the ad adapters call. */
package com.miui.zeus.mimo.sdk;

/** A loaded native ad (type only). */
public class NativeAdData {
}
