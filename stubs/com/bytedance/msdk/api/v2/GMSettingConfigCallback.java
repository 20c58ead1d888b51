/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2;

/** Told when the mediation config has arrived. */
public interface GMSettingConfigCallback {
    void configLoad();
}
