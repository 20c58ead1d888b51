/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.sdk.openadsdk;

/** The splash's shrink-to-corner ("click eye") animation. */
public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean support);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
