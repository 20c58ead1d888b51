/*
 * Carries per-request ad options that the loaders read through public fields or getters. Instances
 * are normally made with Builder, whose defaults differ from a bare AdParams. Builder starts with
 * isMute true, bannerInterval 30 and isDownloadConfirm true, while new AdParams() leaves them
 * false, 0 and false. build copies the Builder's values into a fresh AdParams, and clear returns
 * the Builder to its starting values so one Builder can be reused across requests.
 */
package com.ad.adManager;

import com.ad.adlistener.IMediaAppNotifyCallback;

/**
 * All fields are public and mutable, so anyone holding a built instance can still change it after
 * build.
 */
public class AdParams {

    //图片/html模板广告宽度
    public int width;
    //图片/html模板广告高度
    public int height;
    //要求平台返回广告数量
    public int count;
    //视频广告最小时间
    public int adMinDuration;
    //视频广告最大时间
    public int adMaxDuration;
    //视频是否静音
    public boolean isMute;
    /**
     * Zero when the object is made directly; through Builder it defaults to 30 and only values
     * from 0 to 120 are accepted.
     */
    public int bannerInterval;
    //穿山甲SDK
    public int csjSplashButtonType = -1;
    /**
     * These csj defaults, together with csjSplashButtonType -1 above, equal the Builder's, so they
     * hold even for an AdParams made without Builder.
     */
    public int csjDownloadType = 1;
    public int csjAdLoadType = 0;
    public int csjImageAcceptedSizeWidth;
    public int csjImageAcceptedSizeHeight;
    public float csjExpressViewAcceptedSizeWidth;
    public float csjExpressViewAcceptedSizeHeight;
    /**
     * Defaults to false here but true in Builder, so a bare AdParams reports isDownloadConfirm
     * false while csjDownloadType is 1.
     */
    public boolean isDownloadConfirm;
    public boolean bdAutoPlay = true;
    public IMediaAppNotifyCallback.IMediaAppAdListener appAdListener;
    /**
     * Builder has no matching field, so build never fills this; it is set only through
     * setAppNotifyLanRenCallback on the built object.
     */
    public IMediaAppNotifyCallback appNotifyLanRenCallback;

    public boolean isBdAutoPlay() {
        return bdAutoPlay;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCount() {
        return count;
    }

    public int getAdMinDuration() {
        return adMinDuration;
    }

    public int getAdMaxDuration() {
        return adMaxDuration;
    }

    public boolean isMute() {
        return isMute;
    }

    public int getBannerInterval() {
        return bannerInterval;
    }

    public int getCsjSplashButtonType() {
        return csjSplashButtonType;
    }

    public int getCsjDownloadType() {
        return csjDownloadType;
    }

    public int getCsjAdLoadType() {
        return csjAdLoadType;
    }

    /**
     * Returns appAdListener, which comes from Builder.setMediaAppAdListener at build time or from
     * the setter below afterwards.
     */
    public IMediaAppNotifyCallback.IMediaAppAdListener getMediaAppAdListener() {
        return appAdListener;
    }


    public int getCsjImageAcceptedSizeWidth() {
        return csjImageAcceptedSizeWidth;
    }

    public int getCsjImageAcceptedSizeHeight() {
        return csjImageAcceptedSizeHeight;
    }

    public float getCsjExpressViewAcceptedSizeWidth() {
        return csjExpressViewAcceptedSizeWidth;
    }

    public float getCsjExpressViewAcceptedSizeHeight() {
        return csjExpressViewAcceptedSizeHeight;
    }

    public boolean isDownloadConfirm() {
        return isDownloadConfirm;
    }

    public void setMediaAppAdListener(IMediaAppNotifyCallback.IMediaAppAdListener appAdListener) {
        this.appAdListener = appAdListener;
    }

    public IMediaAppNotifyCallback getAppNotifyLanRenCallback() {
        return appNotifyLanRenCallback;
    }

    public void setAppNotifyLanRenCallback(IMediaAppNotifyCallback appNotifyLanRenCallback) {
        this.appNotifyLanRenCallback = appNotifyLanRenCallback;
    }

    /**
     * Not tied to any built AdParams: build takes a snapshot of the current values, so later
     * setter calls affect only later builds.
     */
    public static class Builder {
        public int width;
        public int height;
        public int count;
        public int adMinDuration;
        public int adMaxDuration;
        public boolean isMute = true;
        public int bannerInterval = 30;
        public int csjSplashButtonType = -1;
        public int csjDownloadType = 1;
        public int csjAdLoadType = 0;
        public IMediaAppNotifyCallback.IMediaAppAdListener appAdListener;
        public int csjImageAcceptedSizeWidth;
        public int csjImageAcceptedSizeHeight;
        public float csjExpressViewAcceptedSizeWidth;
        public float csjExpressViewAcceptedSizeHeight;
        public boolean isDownloadConfirm = true;
        public boolean bdAutoPlay = true;

        public Builder() {
        }

        /**
         * 设置广告图片宽度
         *
         * @param csjImageAcceptedSizeWidth
         * @return
         */
        public Builder setCsjImageAcceptedSizeWidth(int csjImageAcceptedSizeWidth) {
            this.csjImageAcceptedSizeWidth = csjImageAcceptedSizeWidth;
            return this;
        }

        /**
         * 设置广告图片高度
         *
         * @param csjImageAcceptedSizeHeight
         * @return
         */
        public Builder setCsjImageAcceptedSizeHeight(int csjImageAcceptedSizeHeight) {
            this.csjImageAcceptedSizeHeight = csjImageAcceptedSizeHeight;
            return this;
        }

        /**
         * 设置广告view宽度
         *
         * @param csjExpressViewAcceptedSizeWidth
         * @return
         */
        public Builder setCsjExpressViewAcceptedSizeWidth(float csjExpressViewAcceptedSizeWidth) {
            this.csjExpressViewAcceptedSizeWidth = csjExpressViewAcceptedSizeWidth;
            return this;
        }

        /**
         * 设置广告view高度
         *
         * @param csjExpressViewAcceptedSizeHeight
         * @return
         */
        public Builder setCsjExpressViewAcceptedSizeHeight(float csjExpressViewAcceptedSizeHeight) {
            this.csjExpressViewAcceptedSizeHeight = csjExpressViewAcceptedSizeHeight;
            return this;
        }

        /**
         * 设置广告见数量
         *
         * @param count
         * @return
         */
        public Builder setCount(int count) {
            // No range check is made; the int overloads in AdManager pass their argument straight
            // here, so a zero or negative count reaches the loader as given.
            this.count = count;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }


        /**
         * Returns void, so it cannot be chained with the other setters; call it as its own
         * statement before build.
         */
        public void setAdMinDuration(int adMinDuration) {
            this.adMinDuration = adMinDuration;
        }

        /**
         * 设置广告最大的展示时长
         *
         * @param adMaxDuration
         */
        public void setAdMaxDuration(int adMaxDuration) {
            // Like setAdMinDuration, this returns void and cannot be chained with the other
            // setters.
            this.adMaxDuration = adMaxDuration;
        }

        public Builder setVideoMute(boolean isMute) {
            this.isMute = isMute;
            return this;
        }

        public Builder setBannerInterval(int bannerInterval) {
            // Values outside 0 to 120 fall back to 30 rather than to the nearest bound: 150 and -5
            // both give 30, while 0 and 120 are kept.
            if (bannerInterval < 0 || bannerInterval > 120) {
                this.bannerInterval = 30;
            } else {
                this.bannerInterval = bannerInterval;
            }
            return this;
        }

        /**
         * 穿山甲，设置开屏按钮类型
         *
         * @param csjSplashButtonType
         * @return
         */
        public Builder setCsjSplashButtonType(int csjSplashButtonType) {
            this.csjSplashButtonType = csjSplashButtonType;
            return this;
        }

        /**
         * 穿山甲，设置app下载时的弹窗形式
         *
         * @param csjDownloadType
         * @return
         */
        public Builder setCsjDownloadType(int csjDownloadType) {
            this.csjDownloadType = csjDownloadType;
            return this;
        }

        /**
         * 穿山甲，设置广告的加载模式
         *
         * @param csjAdLoadType
         * @return
         */
        public Builder setCsjAdLoadType(int csjAdLoadType) {
            this.csjAdLoadType = csjAdLoadType;
            return this;
        }

        /**
         * 设置媒体广告回调
         *
         * @param appAdListener
         * @return
         */
        public Builder setMediaAppAdListener(IMediaAppNotifyCallback.IMediaAppAdListener appAdListener) {
            this.appAdListener = appAdListener;
            return this;
        }

        /**
         * 穿山甲，设置app的下载方式
         *
         * @param isDownloadConfirm
         * @return
         */
        public Builder setDownloadConfirm(boolean isDownloadConfirm) {
            this.isDownloadConfirm = isDownloadConfirm;
            // Also sets csjDownloadType to 1 for true or 0 for false, so whichever of this and
            // setCsjDownloadType runs last decides csjDownloadType; setCsjDownloadType never
            // changes isDownloadConfirm.
            this.csjDownloadType = isDownloadConfirm ? 1 : 0;
            return this;
        }

        /**
         * 百度 是否自动播放
         */
        public Builder setBdAutoPlay(boolean bdAutoPlay) {
            this.bdAutoPlay = bdAutoPlay;
            return this;
        }


        public AdParams build() {
            // Each call returns a new AdParams, so objects built earlier are not affected by later
            // changes to this Builder.
            AdParams param = new AdParams();
            param.count = count;
            param.width = width;
            param.height = height;
            param.adMinDuration = adMinDuration;
            param.adMaxDuration = adMaxDuration;
            param.isMute = isMute;
            param.bannerInterval = bannerInterval;
            param.csjSplashButtonType = csjSplashButtonType;
            param.csjDownloadType = csjDownloadType;
            param.csjAdLoadType = csjAdLoadType;
            param.appAdListener = appAdListener;
            param.csjImageAcceptedSizeWidth = csjImageAcceptedSizeWidth;
            param.csjImageAcceptedSizeHeight = csjImageAcceptedSizeHeight;
            param.csjExpressViewAcceptedSizeWidth = csjExpressViewAcceptedSizeWidth;
            param.csjExpressViewAcceptedSizeHeight = csjExpressViewAcceptedSizeHeight;
            param.isDownloadConfirm = isDownloadConfirm;
            param.bdAutoPlay = bdAutoPlay;
            return param;
        }

        /**
         * 清除所有参数，回复为默认值
         *
         * @return
         */
        public Builder clear() {
            // Restores the same starting values the field initialisers give; appAdListener keeps
            // whatever was last set.
            this.width = 0;
            this.height = 0;
            this.count = 0;
            this.adMinDuration = 0;
            this.adMaxDuration = 0;
            this.isMute = true;
            this.bannerInterval = 30;
            this.csjSplashButtonType = -1;
            this.csjDownloadType = 1;
            this.csjAdLoadType = 0;
            this.csjImageAcceptedSizeWidth = 0;
            this.csjImageAcceptedSizeHeight = 0;
            this.csjExpressViewAcceptedSizeWidth = 0f;
            this.csjExpressViewAcceptedSizeHeight = 0f;
            this.isDownloadConfirm = true;
            this.bdAutoPlay = true;
            return this;
        }
    }

}
