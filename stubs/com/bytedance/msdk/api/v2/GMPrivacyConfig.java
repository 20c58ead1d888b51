/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2;

/** What the app lets the SDK read from the device; every answer defaults to allowed. */
public class GMPrivacyConfig {
    public boolean isCanUseLocation() {
        return true;
    }
}
