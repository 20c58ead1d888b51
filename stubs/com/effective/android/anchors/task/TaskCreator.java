package com.effective.android.anchors.task;

/** Part of the Anchors replacement: makes a task from its id. */
public interface TaskCreator {
    Task createTask(String taskName);
}
