/*
 * Lets an app-supplied ad report expose, click, error and show events and hold a
 * MediaAppAdProvider. A nested listener for load and start passes this callback object itself.
 */
package com.ad.adlistener;

import com.ad.adSource.IAdProvider;

public interface IMediaAppNotifyCallback {

    void notifyAppAdExpose();

    void notifyAppAdClick();

    void notifyAppAdError();

    void notifyAppAdShow();

    void setAppAd(MediaAppAdProvider appAd);

    MediaAppAdProvider getAppAd();

    /**
     * Base for app-supplied ads: it is always available, has an empty position id, platform 0
     * (matching no IAdPlatform code) and a no-op destroy, leaving only getEcpmLevel to subclasses.
     */
    abstract class MediaAppAdProvider implements IAdProvider {
        @Override
        public boolean isAdAvailable() {
            return true;
        }

        @Override
        public String getPosId() {
            return "";
        }

        @Override
        public int getPlatform() {
            return 0;
        }

        public void destroy(){}
    }

    interface IMediaAppAdListener {
        void onAppAdLoad(IMediaAppNotifyCallback adProvider);

        void onAppAdStart(IMediaAppNotifyCallback adProvider);
    }
}
