/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad adapters call. */
package com.sigmob.windad;

/** Why a load or a show failed. */
public class WindAdError {
    private final int code;
    private final String message;

    public WindAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
