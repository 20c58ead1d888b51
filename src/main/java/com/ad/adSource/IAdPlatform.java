package com.ad.adSource;

/**
 * 标记不同的广告平台
 */
public interface IAdPlatform {
    /**
     * Values are not contiguous (4 and 5 are unused), so don't use them as array indices.
     */
    int GDT = 1; //广点通
    int CSJ = 2; //穿山甲
    int KS = 3;  // 快手
    int BD = 6;  //百度
}
