package com.ad.adManager;

/**
 * Why a load or show failed: the layer's own negative codes (-101 not initialised, -300 no fill,
 * -303 timeout, ...) or the code an ad network gave.
 */
public class LoadAdError {

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
