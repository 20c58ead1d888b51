package com.effective.android.anchors.task;

/**
 * Replacement for the Anchors start-up library (not served here): a named unit of start-up work
 * that runs once, on the calling thread or, when async, on a background thread.
 */
public abstract class Task {
    public static final int IDLE = 0;
    public static final int RUNNING = 1;
    public static final int FINISHED = 2;

    private final String id;
    private final boolean isAsync;
    private volatile int state = IDLE;

    public Task(String id, boolean isAsync) {
        this.id = id;
        this.isAsync = isAsync;
    }

    public Task(String id) {
        this(id, false);
    }

    protected abstract void run(String name);

    public String getId() {
        return id;
    }

    public boolean isAsyncTask() {
        return isAsync;
    }

    public int getState() {
        return state;
    }

    /** Runs the task; a task runs at most once. */
    public synchronized void start() {
        if (state != IDLE) {
            throw new RuntimeException("can no run task " + id + " again!");
        }
        state = RUNNING;
        if (isAsync) {
            TaskExecutor.EXECUTOR.execute(this::runAndFinish);
        } else {
            runAndFinish();
        }
    }

    private void runAndFinish() {
        try {
            run(id);
        } finally {
            synchronized (this) {
                state = FINISHED;
                notifyAll();
            }
        }
    }

    /** Waits up to timeoutMs for the task to finish. */
    public synchronized void await(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (state != FINISHED) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return;
            }
            wait(left);
        }
    }
}
