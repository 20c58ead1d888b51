package com.daldania.fastcleaner.common.manager;

import com.daldania.basecommon.utils.MMKVUtil;

/**
 * Counts clicks on reward ads per kind (kept across starts).
 */
public class RewardCtrInfoManager {

    private static class Holder {
        private static final RewardCtrInfoManager INSTANCE = new RewardCtrInfoManager();
    }

    public static RewardCtrInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    public void doRewardClick(int kind) {
        String key = "reward_click_" + kind;
        MMKVUtil.set(key, MMKVUtil.get(key, 0) + 1);
    }
}
