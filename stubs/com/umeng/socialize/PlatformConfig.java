package com.umeng.socialize;

/** Stand-in for the Umeng share SDK's platform config: keeps the WeChat app id. */
public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
