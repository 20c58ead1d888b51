/*
 * Reward video provider shown into an activity's container, also reporting an available-time
 * value.
 */
package com.ad.adSource;

import android.app.Activity;
import android.view.ViewGroup;

//激励视频广告
public interface IRewardVideoProvider extends IAdProvider {

    void show(Activity activity, ViewGroup adContainer);

    int getAvailableTime();//返回可用的时间
}
