package com.effective.android.anchors.task.project;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the Anchors replacement: a group of tasks started together, in the order added.
 */
public class Project extends Task {

    private final List<Task> tasks;

    private Project(String name, List<Task> tasks) {
        super(name, false);
        this.tasks = tasks;
    }

    public List<Task> getTasks() {
        return Collections.unmodifiableList(tasks);
    }

    @Override
    protected void run(String name) {
        for (Task task : tasks) {
            task.start();
        }
    }

    public static class TaskFactory {
        private final TaskCreator creator;

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }

        public Task getTask(String id) {
            return creator.createTask(id);
        }
    }

    public static class Builder {
        private final String name;
        private final TaskFactory factory;
        private final List<Task> tasks = new ArrayList<>();

        public Builder(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        public Builder add(Task task) {
            tasks.add(task);
            return this;
        }

        public Builder add(String id) {
            Task task = factory.getTask(id);
            if (task != null) {
                tasks.add(task);
            }
            return this;
        }

        public Project build() {
            return new Project(name, new ArrayList<>(tasks));
        }
    }
}
