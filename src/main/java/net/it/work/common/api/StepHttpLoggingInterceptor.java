package net.it.work.common.api;

import com.daldania.basecommon.utils.DokitLog;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends okhttp's request/response log lines to the debug network printer.
 */
public class StepHttpLoggingInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        DokitLog.print(6, "http", message);
    }
}
