package net.it.work.common.utils;

import java.util.Locale;

public class FormatUtils {

    private static final FormatUtils INSTANCE = new FormatUtils();

    /** The same instance, for Kotlin callers that read it as a property. */
    public static final FormatUtils instance = INSTANCE;

    public static FormatUtils getInstance() {
        return INSTANCE;
    }

    /** Two decimals, e.g. 456.70. */
    public String formatDouble(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    public String formatDouble(float value) {
        return formatDouble((double) value);
    }

    /** One decimal, e.g. 1.8. */
    public String formatDoubleOne(float value) {
        return String.format(Locale.CHINA, "%.1f", value);
    }

    /** Two decimals, e.g. 4500.00. */
    public String formatDoubleTwo(double value) {
        return formatDouble(value);
    }
}
