/*
 * Interstitial provider shown over an activity, with an explicit close call.
 */
package com.ad.adSource;

import android.app.Activity;

//插屏广告
public interface IInterstitialProvider extends IAdProvider {

    void show(Activity activity);

    void close();

}
