package com.daldania.fastcleaner.common.manager;

/**
 * State of the reward video being shown: whether it is open and whether its close control shows.
 */
public class RewardVideoManager {

    private boolean showing = true;
    private boolean ctrVisible = true;

    private static class Holder {
        private static final RewardVideoManager INSTANCE = new RewardVideoManager();
    }

    public static RewardVideoManager getInstance() {
        return Holder.INSTANCE;
    }

    public void close() {
        showing = false;
    }

    public void onCtrGone() {
        ctrVisible = false;
    }
}
