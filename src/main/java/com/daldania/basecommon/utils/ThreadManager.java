package com.daldania.basecommon.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background pool for work taken off the main thread.
 */
public class ThreadManager {

    private final ExecutorService executors = Executors.newCachedThreadPool();

    private static class Holder {
        private static final ThreadManager INSTANCE = new ThreadManager();
    }

    public static ThreadManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setExecutors(Runnable runnable) {
        executors.execute(runnable);
    }
}
