/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long playedMs);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onAdClick(long playedMs);

    void onReward(Object... data);

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);
}
