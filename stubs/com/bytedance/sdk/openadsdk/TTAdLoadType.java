/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.sdk.openadsdk;

/** Whether a load is for showing now or a preload. */
public enum TTAdLoadType {
    UNKNOWN, LOAD, PRELOAD
}
