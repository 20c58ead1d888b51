package com.effective.android.anchors.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Part of the Anchors replacement: the pool async tasks run on. */
final class TaskExecutor {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }
}
