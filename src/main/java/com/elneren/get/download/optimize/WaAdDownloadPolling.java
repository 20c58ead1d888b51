package com.elneren.get.download.optimize;

import android.content.Context;

/**
 * Polling of the fission (app download) offers; its settings come with the ad config.
 */
public class WaAdDownloadPolling {

    private boolean started;
    private final DownloadRate downloadRate = new DownloadRate();

    private static class Holder {
        private static final WaAdDownloadPolling INSTANCE = new WaAdDownloadPolling();
    }

    public static WaAdDownloadPolling getInstance() {
        return Holder.INSTANCE;
    }

    public void start() {
        started = true;
    }

    public void updateConfig(Context context) {
    }

    public DownloadRate getDownloadRate() {
        return downloadRate;
    }

    /** Exchange rates of the offers' prices. */
    public static class DownloadRate {
        public float usd_roe = 1f;
    }
}
