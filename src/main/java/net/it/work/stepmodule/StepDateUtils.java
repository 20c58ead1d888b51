package net.it.work.stepmodule;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates of the step module.
 */
public class StepDateUtils {

    /** A day, as the key of per-day records (e.g. 2026-12-16). */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
}
