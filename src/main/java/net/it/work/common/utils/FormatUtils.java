package net.it.work.common.utils;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Number formats of the step pages.
 */
public class FormatUtils {

    private static final FormatUtils INSTANCE = new FormatUtils();

    /** The same instance, for Kotlin callers that read it as a property. */
    public static final FormatUtils instance = INSTANCE;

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

    /** Two decimals, e.g. 4500.00. */
    public String formatDoubleTwo(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
