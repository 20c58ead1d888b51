package com.dornemex.best.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background tasks of the cleaner; each runs under its own name as the thread's name.
 */
public class ThreadTaskUtil {

    private static final ExecutorService NORMAL = Executors.newCachedThreadPool();

    public static void executeNormalTask(String taskName, Runnable task) {
        NORMAL.execute(() -> {
            Thread thread = Thread.currentThread();
            String name = thread.getName();
            thread.setName(taskName);
            try {
                task.run();
            } finally {
                thread.setName(name);
            }
        });
    }
}
