/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads;

/** The video of a native ad (the stand-in's ads have none). */
public class VideoOperator {

    public static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }

        public void onVideoPause() {
        }

        public void onVideoMute(boolean muted) {
        }
    }

    public VideoLifecycleListener listener;

    public boolean hasVideo() {
        return false;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        this.listener = listener;
    }
}
