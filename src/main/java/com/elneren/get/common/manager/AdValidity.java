package com.elneren.get.common.manager;

import com.elneren.get.common.listener.OnValidityListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The adapters' validity checks by adapter id, asked before a kept (preloaded) ad is shown.
 */
public class AdValidity {

    public static final int UNKNOWN = 0;
    public static final int VALID = 1;
    public static final int INVALID = 2;

    private final Map<Integer, OnValidityListener> listeners = new ConcurrentHashMap<>();

    private static class Holder {
        private static final AdValidity INSTANCE = new AdValidity();
    }

    public static AdValidity getInstance() {
        return Holder.INSTANCE;
    }

    public void registerValidityListener(int id, OnValidityListener listener) {
        listeners.put(id, listener);
    }

    /**
     * The answer of the adapter registered under id; UNKNOWN when it has none.
     */
    public int checkValidity(int id, Object ad) {
        OnValidityListener listener = listeners.get(id);
        return listener == null ? UNKNOWN : listener.checkValidity(ad);
    }
}
