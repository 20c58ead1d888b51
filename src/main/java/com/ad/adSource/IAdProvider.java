/*
 * Base contract that each ad-format provider extends: it reports platform, availability, ecpm
 * level and position id, and can be destroyed.
 */
package com.ad.adSource;

public interface IAdProvider {

    //广告的加载方式
    interface AdLoadType {
        int UNKNOW = 0;
        int LOAD = 1;
        int PRELOAD = 2;
    }

    //获取广告平台id
    int getPlatform();

    //当前广告是否可用
    boolean isAdAvailable();

    //返回广告的 ecpm
    float getEcpmLevel();

    String getPosId();

    void destroy();
}
