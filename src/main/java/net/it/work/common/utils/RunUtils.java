package net.it.work.common.utils;

/**
 * Runs a block so that its failure stays with it and does not reach the caller.
 */
public class RunUtils {

    private static final RunUtils INSTANCE = new RunUtils();

    public static RunUtils getInstance() {
        return INSTANCE;
    }

    public void run(Runnable block) {
        try {
            block.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
