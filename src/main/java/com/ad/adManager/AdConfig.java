/*
 * Holds the settings for starting the ad SDKs: app identity, per-network ids, on/off flags for
 * each network, flags that skip a network's init step, and objects handed through to the SDKs.
 * Callers fill the nested Builder by chained calls, and build() copies every Builder field into a
 * fresh AdConfig, which the rest of the program reads through getters. Setting a network id on the
 * Builder also switches on that network's enable flag, so supplying an id is enough to enable it.
 * Fields are public on both classes, so any value can also be assigned directly, bypassing the
 * Builder methods.
 */
package com.ad.adManager;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * Plain value holder with no validation: every field is public, so values can be read or
 * overwritten after build(), and unset references stay null.
 */
public class AdConfig {

    public Application application;
    public String appKey;
    public String appSecret;
    public String appName;
    public String adUrl;
    public String logUrl;
    public String httpCacheName;

    public boolean isDebug;

    /**
     * Each notInit flag starts false and only the matching Builder setNotInit call turns it true;
     * build() copies all six.
     */
    public boolean notInitAdnet;
    public boolean notInitKs;
    public boolean notInitPangel;
    public boolean notInitHW;
    public boolean notInitGromore;
    public boolean notInitBD;
    /**
     * The Builder uses the same true default and build() copies it, so the mode stays on unless
     * setOpenCsjP(false) is called.
     */
    public boolean isOpenCsjP = true;//是否开启穿山甲p模式，默认开启p模式


    public String getAdUrl() {
        return adUrl;
    }

    public String getHttpCacheName() {
        return httpCacheName;
    }
    public String getLogUrl() {
        return logUrl;
    }

    public boolean isNotInitAdnet() {
        return notInitAdnet;
    }

    public boolean isNotInitKs() {
        return notInitKs;
    }

    public boolean isNotInitPangel() {
        return notInitPangel;
    }

    public boolean isNotInitHW() {
        return notInitHW;
    }

    public boolean isNotInitGromore() {
        return notInitGromore;
    }

    public boolean isNotInitBD() {
        return notInitBD;
    }

    /**
     * The id getters return whatever the Builder held at build() time, or null when the matching
     * setter was never called.
     */
    public String getCsjid() {
        return csjid;
    }

    public String getGdtid() {
        return gdtid;
    }

    public String getKsid() {
        return ksid;
    }

    public String getBdid() {
        return bdid;
    }

    public MobileInfo getMobileInfo() {
        return mobileInfo;
    }

    /**
     * When set through the Builder, each of these ids comes with its enable flag already true,
     * because the id setters call the enable methods.
     */
    public String csjid;
    public String gdtid;
    public String ksid;
    public String bdid;
    public String gromoreid;
    public String csjData;
    public MobileInfo mobileInfo;
    /**
     * The Builder has no such field and build() does not touch it, so it stays false unless
     * assigned on the built object.
     */
    public boolean initKSEverytime;//是否需要每次初始化ks SDK
    public boolean useAdnet2_0;
    /**
     * build() copies only the array reference, so later changes to the Builder's array are visible
     * through this field and its getter.
     */
    public int[] csjDirectDownloadNetworkType;//穿山甲素材默认下载网络设置


    /**
     * Passed in unchanged from Builder.setCsjController; null when never set.
     */
    public TTCustomController csjController;

    /**
     * build() copies all eight enable flags; each is false unless its Builder method or id setter
     * ran.
     */
    public boolean enablePangle;
    public boolean enableAdnet;
    public boolean enableKuaiShou;
    public boolean enableSigmob;
    public boolean enablePX;
    public boolean enableBD;
    public boolean enableHW;
    public boolean enableGromore;

    /**
     * Unlike the other enable options, its Builder method takes a boolean, so it can be set false
     * explicitly.
     */
    public boolean enablePreLoadReward;

    public boolean isEnablePreLoadReward() {
        return enablePreLoadReward;
    }

    public boolean isEnableGromore() {
        return enableGromore;
    }

    public String getGromoreid() {
        return gromoreid;
    }

    public String getCsjData() {
        return csjData;
    }
    public boolean getIsOpenCsjP() {
        return isOpenCsjP;
    }

    /**
     * Leaves every field at the Java default except isOpenCsjP, which starts true; Builder.build()
     * is the path that fills the rest.
     */
    public AdConfig() {
    }

    public Application getApplication() {
        return application;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public TTCustomController getCsjController() {
        return csjController;
    }


    public String getAppName() {
        return appName;
    }

    public boolean isEnablePangle() {
        return enablePangle;
    }

    public boolean isEnableAdnet() {
        return enableAdnet;
    }

    public boolean isUseAdnet2_0() {
        return useAdnet2_0;
    }

    public boolean isEnableKuaiShou() {
        return enableKuaiShou;
    }

    public boolean isEnableSigmob() {
        return enableSigmob;
    }

    public boolean isEnableBD() {
        return enableBD;
    }

    public boolean isEnableHW() {
        return enableHW;
    }

    /**
     * Six enable flags have setters here, so they can be switched off after build(); Sigmob, PX
     * and preload reward have none and are changed only through their public fields.
     */
    public void setEnablePangle(boolean enablePangle) {
        this.enablePangle = enablePangle;
    }

    public void setEnableAdnet(boolean enableAdnet) {
        this.enableAdnet = enableAdnet;
    }

    public void setEnableKuaiShou(boolean enableKuaiShou) {
        this.enableKuaiShou = enableKuaiShou;
    }

    public void setEnableBD(boolean enableBD) {
        this.enableBD = enableBD;
    }

    public void setEnableHW(boolean enableHW) {
        this.enableHW = enableHW;
    }

    public void setEnableGromore(boolean enableGromore) {
        this.enableGromore = enableGromore;
    }

    public boolean isEnablePX() {
        return enablePX;
    }

    public boolean isInitKSEverytime() {
        return initKSEverytime;
    }

    public int[] getCsjDirectDownloadNetworkType(){
        return csjDirectDownloadNetworkType;
    }

    /**
     * Lists only a subset of fields: none of the ids except bdid, and no notInit or URL values.
     */
    @Override
    public String toString() {
        return "AdConfig{" +
                "application=" + application +
                ", appKey='" + appKey + '\'' +
                ", appSecret='" + appSecret + '\'' +
                ", isDebug=" + isDebug +
                ", enablePangle=" + enablePangle +
                ", enableAdnet=" + enableAdnet +
                ", useAdnet2_0=" + useAdnet2_0 +
                ", enableKuaiShou=" + enableKuaiShou +
                ", enableSigmob=" + enableSigmob +
                ", enablePX=" + enablePX +
                ", enableBD=" + enableBD +
                ", bdid='" + bdid + '\'' +
                '}';
    }

    /**
     * Mirrors the AdConfig fields; adUrl, logUrl, httpCacheName, csjData and
     * csjDirectDownloadNetworkType have no setter and are filled by assigning the public field
     * before build().
     */
    public static class Builder {
        public Application application;
        public String appKey;
        public String appSecret;
        public String appName;
        public boolean isDebug;
        public String adUrl;
        public String logUrl;
        public String httpCacheName;
        public String csjData;
        public boolean isOpenCsjP = true;
        public boolean useAdnet2_0;

        public TTCustomController csjController;
        public String csjid;
        public String gdtid;
        public String ksid;
        public String bdid;
        public String gromoreid;
        public MobileInfo mobileInfo;
        public boolean enablePangle;
        public boolean enableAdnet;
        public boolean enableKuaiShou;
        public boolean enablePreLoadReward;
        public boolean enableSigmob;
        public boolean enablePX;
        public boolean enableBD;
        public boolean enableHW;
        public boolean enableGromore;
        public boolean notInitAdnet;
        public boolean notInitKs;
        public boolean notInitPangel;
        public boolean notInitHW;
        public boolean notInitGromore;
        public boolean notInitBD;
        public int[] csjDirectDownloadNetworkType;//穿山甲素材默认下载网络设置

        /**
         * The Application is the only value required up front; everything else defaults to null,
         * false or zero.
         */
        public Builder(Application application) {
            this.application = application;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        public Builder setCsjController(TTCustomController csjController) {
            this.csjController = csjController;
            return this;
        }

        /**
         * One-way switch: no Builder method turns an enable flag back off.
         */
        public Builder enablePangle() {
            this.enablePangle = true;
            return this;
        }

        public Builder enableAdnet() {
            this.enableAdnet = true;
            return this;
        }
        public Builder useAdnet2_0() {
            this.useAdnet2_0 = true;
            return this;
        }

        public Builder enableKuaiShou() {
            this.enableKuaiShou = true;
            return this;
        }
        public Builder setEnablePreLoadReward(boolean enablePreLoadReward) {
            this.enablePreLoadReward = enablePreLoadReward;
            return this;
        }

        public Builder enableSigmob() {
            this.enableSigmob = true;
            return this;
        }

        public Builder enablePX() {
            this.enablePX = true;
            return this;
        }

        /**
         * Example: new Builder(app).setCsjid("x").build() yields csjid "x" with isEnablePangle()
         * true, even though enablePangle() was never called.
         */
        public Builder setCsjid(String csjid) {
            this.csjid = csjid;
            enablePangle();
            return this;
        }

        public Builder setGdtid(String gdtid) {
            this.gdtid = gdtid;
            enableAdnet();
            return this;
        }

        public Builder setKsid(String ksid) {
            this.ksid = ksid;
            enableKuaiShou();
            return this;
        }

        public Builder setBdid(String bdid) {
            this.bdid = bdid;
            enableBD();
            return this;
        }

        /**
         * Same pattern as the other id setters: the id is stored and the Gromore flag forced true.
         */
        public Builder setGromoreId(String gromoreid) {
            this.gromoreid = gromoreid;
            enableGromore();
            return this;
        }

        public Builder enableBD() {
            this.enableBD = true;
            return this;
        }

        public Builder enableHW() {
            this.enableHW = true;
            return this;
        }

        public Builder enableGromore() {
            this.enableGromore = true;
            return this;
        }

        public Builder setMobileInfo(MobileInfo mobileInfo){
            this.mobileInfo = mobileInfo;
            return this;
        }

        /**
         * Marks BD to skip its init step; enableBD is left as it was, so a network can be enabled
         * yet not initialised.
         */
        public Builder setNotInitBD() {
            notInitBD = true;
            return this;
        }

        /**
         * Returns void, so this call and setNotInitGromore cannot sit inside a chain and must be
         * separate statements on the Builder.
         */
        public void setNotInitHW() {
            notInitHW = true;
        }

        public void setNotInitGromore() {
            notInitGromore = true;
        }

        public Builder setNotInitPangel() {
            notInitPangel = true;
            return this;
        }

        public Builder setNotInitKs() {
            notInitKs = true;
            return this;
        }

        public Builder setNotInitAdnet() {
            notInitAdnet = true;
            return this;
        }

        /**
         * The only Builder method that can turn this flag off.
         */
        public Builder setOpenCsjP(boolean openCsjP) {
            isOpenCsjP = openCsjP;
            return this;
        }

        /**
         * Every Builder field is copied, with references for application, controller, mobileInfo
         * and the array shared rather than cloned; each call returns a new AdConfig, so one
         * Builder can produce several configs.
         */
        public AdConfig build() {
            AdConfig adConfig = new AdConfig();
            adConfig.appKey = appKey;
            adConfig.application = application;
            adConfig.appSecret = appSecret;
            adConfig.isDebug = isDebug;
            adConfig.enablePangle = enablePangle;
            adConfig.enableAdnet = enableAdnet;
            adConfig.useAdnet2_0 = useAdnet2_0;
            adConfig.enableKuaiShou = enableKuaiShou;
            adConfig.enableSigmob = enableSigmob;
            adConfig.enablePX = enablePX;
            adConfig.enableBD = enableBD;
            adConfig.enableHW = enableHW;
            adConfig.csjid = csjid;
            adConfig.appName = appName;
            adConfig.gdtid = gdtid;
            adConfig.ksid = ksid;
            adConfig.bdid = bdid;
            adConfig.csjController = csjController;
            adConfig.adUrl = adUrl;
            adConfig.logUrl = logUrl;
            adConfig.httpCacheName = httpCacheName;
            adConfig.enableGromore = enableGromore;
            adConfig.gromoreid = gromoreid;
            adConfig.csjData = csjData;
            adConfig.isOpenCsjP = isOpenCsjP;
            adConfig.csjDirectDownloadNetworkType = csjDirectDownloadNetworkType;
            adConfig.notInitPangel = notInitPangel;
            adConfig.notInitAdnet = notInitAdnet;
            adConfig.notInitKs = notInitKs;
            adConfig.notInitBD = notInitBD;
            adConfig.notInitHW = notInitHW;
            adConfig.notInitGromore = notInitGromore;
            adConfig.mobileInfo = mobileInfo;
            adConfig.enablePreLoadReward = enablePreLoadReward;
            return adConfig;
        }
    }
}
