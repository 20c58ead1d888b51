package com.elneren.get.listener;

/**
 * Listener for app downloads started from ads; the app registers none (it passes null).
 */
public interface OnLuBanDownloadListener {
}
