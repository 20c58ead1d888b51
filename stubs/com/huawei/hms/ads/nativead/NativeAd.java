/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads.nativead;

import android.net.Uri;

import com.huawei.hms.ads.AdListener;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;

import java.util.Collections;
import java.util.List;

/** A native ad with one large image (creative type 3) made from the ad id. */
public class NativeAd {

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** The video of an ad (length only). */
    public static class Video {
        public int getDuration() {
            return 0;
        }
    }

    public final String adId;
    public final int index;
    public final VideoOperator videoOperator = new VideoOperator();
    public boolean destroyed;
    /** The listener of the loader that loaded it. */
    public AdListener listener = new AdListener();

    public NativeAd(String adId, int index) {
        this.adId = adId;
        this.index = index;
    }

    public int getCreativeType() {
        return 3;
    }

    public Video getVideo() {
        return null;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public String getTitle() {
        return "Huawei ad " + adId + " #" + index;
    }

    public String getDescription() {
        return "Huawei native ad for " + adId;
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(Uri.parse("hw://" + adId + "/" + index), 720, 405));
    }

    public Image getIcon() {
        return new Image(Uri.parse("hw://" + adId + "/icon"), 64, 64);
    }

    public void destroy() {
        destroyed = true;
    }
}
