/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import java.util.Collections;
import java.util.Map;

/** The app behind an app-download ad. */
public class GMNativeAdAppInfo {
    public String getAppName() {
        return "";
    }

    public String getAuthorName() {
        return "";
    }

    public String getVersionName() {
        return "";
    }

    public long getPackageSizeBytes() {
        return 0;
    }

    public String getPermissionsUrl() {
        return "";
    }

    public Map<String, String> getPermissionsMap() {
        return Collections.emptyMap();
    }

    public String getPrivacyAgreement() {
        return "";
    }
}
