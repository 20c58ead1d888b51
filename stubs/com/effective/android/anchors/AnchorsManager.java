package com.effective.android.anchors;

import android.os.Looper;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.project.Project;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Part of the Anchors replacement: starts a project on the main thread and, when anchors are
 * set, holds the main thread until the anchor tasks of that project have run (at most 10 s).
 */
public class AnchorsManager {

    private final Set<String> anchors = new HashSet<>();

    public static AnchorsManager getInstance() {
        return new AnchorsManager();
    }

    public AnchorsManager addAnchor(String... ids) {
        anchors.addAll(Arrays.asList(ids));
        return this;
    }

    public void start(Task task) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("AnchorsManager#start should be invoke on MainThread!");
        }
        task.start();
        if (task instanceof Project) {
            for (Task child : ((Project) task).getTasks()) {
                if (anchors.contains(child.getId())) {
                    try {
                        child.await(10_000L);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }
}
