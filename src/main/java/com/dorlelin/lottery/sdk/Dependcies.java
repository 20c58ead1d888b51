package com.dorlelin.lottery.sdk;

import android.app.Activity;

/**
 * What the lottery SDK needs from the app that hosts it, handed in through {@link RewardSDK#init(Dependcies)}:
 * the signed-in user, the app's key and the app's own rewarded video ad.
 */
public interface Dependcies {

    String getUserId();

    String getAppKey();

    /** Shows a rewarded video ad over the given activity and reports its course to the callback. */
    void openRewardAD(Activity activity, ADCallback callback);

    interface ADCallback {
        void onAdShow();

        void onWatchAdCancel();

        void onWatchAdComplete();
    }
}
