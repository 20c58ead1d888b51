/*
 * Hands the shared ad loader a new BaiduAdapter by calling its initialize method.
 */
package com.ad.baidu;

import com.ad.provider.AdLoader;
import com.ad.provider.BaiduAdapter;

public class BaiduAdRegistrar {
    /**
     * 初始化
     */
    public static void registerAdapter(AdLoader adLoader) {
        // A fresh BaiduAdapter is created on every call, so calling this more than once
        // initializes the loader again.
        adLoader.initialize(new BaiduAdapter());
    }

}
