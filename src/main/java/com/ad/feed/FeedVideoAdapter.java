package com.ad.feed;

import android.content.Context;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdECPMListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.callback.RewardAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.RewardVideoProvider;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * GDT (platform 1) rewarded-video task: loads a RewardVideoAD and, once the listener is set, wraps
 * it in a RewardVideoProvider and forwards the playback events.
 */
public class FeedVideoAdapter extends AdTask<IRewardAdListener, IRewardVideoProvider> implements RewardVideoADListener {
    public RewardVideoAD rewardVideoAD;

    public FeedVideoAdapter(AdConfig2.AdConfigItem slot, EventReporter reporter) {
        super(slot, reporter);
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        rewardVideoAD = new RewardVideoAD(context, getCodeId(), this);
        rewardVideoAD.loadAD();
    }

    @Override
    public void setListener(IRewardAdListener listener) {
        super.setListener(listener);
        provider = new RewardVideoProvider<>(rewardVideoAD, 1, getTimeout(), getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
            if (listenerHolder.getListener() instanceof RewardAdWrapper
                    && ((RewardAdWrapper) listenerHolder.getListener()).getAdListener() instanceof IRewardAdECPMListener) {
                ((IRewardAdECPMListener) ((RewardAdWrapper) listenerHolder.getListener()).getAdListener()).onAdLoad(provider, getEcpm());
            }
            listenerHolder.getListener().onVideoCached(provider);
        }
    }

    @Override
    public int getPlatform() {
        return 1;
    }

    @Override
    public float getEcpm() {
        if (slot.priceType == 3 && rewardVideoAD != null && rewardVideoAD.getECPM() > 0) {
            return rewardVideoAD.getECPM();
        }
        if (slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        }
        return super.getEcpm();
    }

    @Override
    public void onADLoad() {
    }

    @Override
    public void onVideoCached() {
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdExpose();
        }
    }

    @Override
    public void onReward(Map<String, Object> extra) {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onReward();
        }
    }

    @Override
    public void onADClick() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClick();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onVideoComplete();
        }
    }

    @Override
    public void onADClose() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClose();
        }
    }

    @Override
    public void onError(AdError error) {
        if (callback != null && listenerHolder.getListener() == null) {
            callback.onAdFailed(this, error.getErrorCode(), error.getErrorMsg(), getPlatform());
        } else if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdError(new LoadAdError(error.getErrorCode(), error.getErrorMsg()));
        }
    }
}
