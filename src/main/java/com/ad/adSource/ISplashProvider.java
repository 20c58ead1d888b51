/*
 * Splash provider shown into a container, with an animation onto a target view, a query for
 * whether that animation is supported, countdown suppression, pause and resume, and bitmap access.
 */
package com.ad.adSource;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

//开屏广告
public interface ISplashProvider extends IAdProvider {
    void show(Activity activity, ViewGroup adContainer);

    void showSplashAnim(Activity activity, View target, boolean isCurIndex);

    boolean isSupportSplashAnim();

    void setNotShowCountdown();

    void pauseView();

    void resumeView();

    Bitmap getSplashBitmap();

}
