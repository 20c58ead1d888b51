/*
 * Splash callbacks: only load carries the provider, and the rest, including skip,
 * animation-support and float-close notices, take no arguments.
 */
package com.ad.adlistener;

import com.ad.adSource.ISplashProvider;

// 开屏广告
public interface ISplashAdListener extends IAdListener<ISplashProvider> {

    void onAdLoad(ISplashProvider splashProvider);

    void onAdClick();

    void onAdExpose();

    void onAdClose();

    /**
     * 点击跳过
     */
    void onAdClickSkip();

    // 支持开屏动画
    void onSupportSplashAnim();

    // 关闭开屏浮层
    void onCloseSplashFloat();

}
