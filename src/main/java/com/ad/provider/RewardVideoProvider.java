/*
 * Wraps a rewarded-video ad from one of several SDKs, with the platform code deciding how the
 * untyped ad is cast for showing and for expiry checks. show first reports the render attempt when
 * the listener is a BaseAdWrapper, then calls that SDK's own show method. isAdAvailable applies a
 * per-platform validity rule, and destroy drops the ad so later show and availability calls stop
 * early. ecpm and the position id are exposed only while the global config is enabled.
 */
package com.ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.util.AdLog;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.huawei.hms.ads.reward.RewardAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

public class RewardVideoProvider<T> implements IRewardVideoProvider
{
    public float ecpm;
    public T ad;
    /**
     * Passed to show for platform 4; the constructor leaves it null, so it has to be assigned
     * separately before showing.
     */
    public WindRewardAdRequest windRequest;
    public final int platform;
    public int availableTime;
    public AdListenerHolder<IRewardAdListener> listenerHolder;

    /**
     * platform must match the runtime type of ad, because show and isAdAvailable cast by it and a
     * mismatch throws ClassCastException.
     */
    public RewardVideoProvider(@NonNull T ad, int platform, int availableTime, float ecpm, AdListenerHolder listenerHolder)
    {
        this.ad = ad;
        this.platform = platform;
        this.availableTime = availableTime;
        this.ecpm = ecpm;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public int getAvailableTime()
    {
        return availableTime;
    }

    @Override
    public int getPlatform()
    {
        return platform;
    }

    @Override
    public void show(Activity activity, ViewGroup container)
    {
        //广告渲染监控
        if (listenerHolder.getListener() instanceof BaseAdWrapper)
        {
            ((BaseAdWrapper) listenerHolder.getListener()).
                    reportResult(ad == null, activity == null || activity.isFinishing(), ecpm, -1);
        }
        // The render result above is reported before this guard, so a null ad or finishing
        // activity is still recorded, with index -1; nothing is shown in those cases.
        if (ad == null || activity == null || activity.isFinishing())
        {
            AdLog.logError("广告渲染错误：context或者广告为空", platform);
            return;
        }
        // Platform codes with no case are ignored; platforms 1 and 6 show without using the
        // activity.
        switch (platform)
        {
            case 3:
                ((KsRewardVideoAd) ad).showRewardVideoAd(activity, null);
                break;
            case 2:
                ((TTRewardVideoAd) ad).showRewardVideoAd(activity);
                break;
            case 1:
                ((RewardVideoAD) ad).showAD();
                break;
            case 4:
                ((WindRewardedVideoAd) ad).show(activity, windRequest);
                break;
            case 7:
                ((RewardAd) ad).show(activity);
                break;
            case 6:
                ((RewardVideoAd) ad).show();
                break;
            case 8:
                ((GMRewardAd) ad).showRewardAd(activity);
                break;
        }
    }

    @Override
    public void destroy()
    {
        if (ad == null)
        {
            return;
        }
        //清除引用
        int platform = this.platform;
        ad = null;
        // For platform 4 the listener on the instance returned by sharedInstance() is also
        // cleared, not just this object's reference.
        if (platform == 4)
        {
            WindRewardedVideoAd.sharedInstance().setWindRewardedVideoAdListener(null);
        }
    }

    //判断是否过期
    @Override
    public boolean isAdAvailable()
    {
        if (ad == null)
        {
            return false;
        }
        boolean result = false;
        // Platforms with no case here, such as 4 and 7, are treated as available.
        switch (platform)
        {
            case 2://tt
                // Valid until the ad's expiration timestamp, compared in wall-clock milliseconds.
                result = System.currentTimeMillis() < ((TTRewardVideoAd) ad).getExpirationTimestamp();
                break;
            case 1:
                result = ((RewardVideoAD) ad).isValid();
                break;
            case 3:
                result = ((KsRewardVideoAd) ad).isAdEnable();
                break;
            case 6:
            case 8:
                // Platforms 6 and 8 expire at the wrapper's load time plus getPrice() taken as
                // minutes; a non-positive value, or a listener that is not a BaseAdWrapper, means
                // no expiry. Example: loaded at 1,000,000 ms with 30 gives a deadline of 1,000,000
                // + 30 * 60,000 = 2,800,000 ms.
                if (listenerHolder.getListener() instanceof BaseAdWrapper)
                {
                    long timestamp = ((BaseAdWrapper) listenerHolder.getListener()).getLoadTime();
                    long maxPrice = ((BaseAdWrapper) listenerHolder.getListener()).getPrice();
                    if (maxPrice <= 0)
                    {
                        result = true;
                    } else
                    {
                        result = System.currentTimeMillis() < timestamp + maxPrice * 60 * 1000;
                    }
                } else
                {
                    result = true;
                }
                break;
            default:
                result = true;
        }
        return result;
    }

    @Override
    public float getEcpmLevel()
    {
        if (AdConfig2.getInstance().isEnabled())
        {
            return ecpm;
        }
        return 0;
    }

    @Override
    public String getPosId()
    {
        // The id is taken from the listener only when config is enabled and the listener is a
        // BaseAdWrapper; otherwise an empty string.
        if (AdConfig2.getInstance().isEnabled())
        {
            if (listenerHolder.getListener() instanceof BaseAdWrapper)
            {
                return ((BaseAdWrapper) listenerHolder.getListener()).getAdId();
            }
        }
        return "";
    }
}
