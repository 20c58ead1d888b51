/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad adapters call. */
package com.sigmob.windad;

/** The app's Sigmob id and key. */
public class WindAdOptions {
    public final String appId;
    public final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
