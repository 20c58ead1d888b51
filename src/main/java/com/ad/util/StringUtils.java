package com.ad.util;

/**
 * Text checks of the ad layer.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for a plain decimal number such as "12" or "12.5".
     */
    public static boolean isNumeric(String s) {
        return !isEmpty(s) && s.matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isNumber(String s) {
        return isNumeric(s);
    }
}
