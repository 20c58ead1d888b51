package net.it.work.common.utils;

import java.text.DecimalFormat;

/**
 * Number formats of the step pages.
 */
public class FormatUtils {

    private static final FormatUtils INSTANCE = new FormatUtils();

    public static FormatUtils getInstance() {
        return INSTANCE;
    }

    /** Up to two decimals, without trailing zeros: 12.5 → "12.5", 30.0 → "30". */
    public String formatDouble(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    public String formatDouble(float value) {
        return formatDouble((double) value);
    }

    /** One decimal: 1.18 → "1.2". */
    public String formatDoubleOne(float value) {
        return new DecimalFormat("0.0").format(value);
    }
}
