/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api;

/** A load or show error. */
public class AdError {
    public int code;
    public String message;
    public String thirdSdkErrorMessage = "";

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
