package com.daldania.encryption;

/**
 * Key material of the ad SDK's request signing. The keys are not part of this source: both are
 * blank here.
 */
public class EncryptUtil {

    public static String getK() {
        return "";
    }

    public static String getN() {
        return "";
    }
}
