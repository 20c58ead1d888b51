package net.it.work.common.utils;

import java.util.Locale;

public class FormatUtils {

    private static final FormatUtils INSTANCE = new FormatUtils();

    public static FormatUtils getInstance() {
        return INSTANCE;
    }

    /** Two decimals, e.g. 456.70. */
    public String formatDouble(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
