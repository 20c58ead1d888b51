package com.daldania.fastcleaner.common.manager;

import com.elneren.get.model.Parameters;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the ads rendered per position in this process.
 */
public class AdBusinessPlus {

    private final Map<Integer, Integer> renderCount = new ConcurrentHashMap<>();

    private static class Holder {
        private static final AdBusinessPlus INSTANCE = new AdBusinessPlus();
    }

    public static AdBusinessPlus getInstance() {
        return Holder.INSTANCE;
    }

    public void renderSuccess(Parameters parameters) {
        renderCount.merge(parameters.position, 1, Integer::sum);
    }
}
