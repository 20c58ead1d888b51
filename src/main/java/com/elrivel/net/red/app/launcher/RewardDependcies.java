package com.elrivel.net.red.app.launcher;

import android.app.Activity;

import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.dorlelin.lottery.sdk.Dependcies;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.listener.OnAggregationListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Parameters;

/**
 * What the lottery page gets from the app (RewardSDK.init): the user and app key, and the app's
 * rewarded video (position 7) through LuBanAdSDK: shown, then complete when it rewarded, else
 * cancel (closed early, or no ad).
 */
public class RewardDependcies implements Dependcies {

    public static final int REWARD_POSITION = 7;

    @Override
    public String getUserId() {
        return String.valueOf(TokenUtils.getUserID("step_app_ad"));
    }

    @Override
    public String getAppKey() {
        return String.valueOf(CommonConfig.APPID);
    }

    @Override
    public void openRewardAD(Activity activity, ADCallback callback) {
        Parameters parameters = new Parameters(activity, REWARD_POSITION);
        parameters.setOnAggregationListener(new OnAggregationListener() {
            private boolean done;

            @Override
            public void onRenderingSuccess(Integer type, Parameters p, AdData adData) {
                callback.onAdShow();
            }

            @Override
            public void onComplete(Parameters p, AdData adData) {
                done = true;
                if (BazPreLoadHelper.isReward(REWARD_POSITION)) {
                    callback.onWatchAdComplete();
                } else {
                    callback.onWatchAdCancel();
                }
            }

            @Override
            public void onEnd(Integer aggregationType, Integer renderingStyle) {
                if (!done) {
                    done = true;
                    callback.onWatchAdCancel();
                }
            }
        });
        LuBanAdSDK.play(parameters);
    }
}
