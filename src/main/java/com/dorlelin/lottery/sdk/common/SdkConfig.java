package com.dorlelin.lottery.sdk.common;

/**
 * The lottery SDK's settings: its logger.
 */
public class SdkConfig {

    public static final SdkConfig INSTANCE = new SdkConfig();

    private final Logger log = new Logger();

    public Logger getLog() {
        return log;
    }

    public static class Logger {
        public void log(String msg) {
            android.util.Log.d("LotterySdk", msg);
        }
    }
}
