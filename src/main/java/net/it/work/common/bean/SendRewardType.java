package net.it.work.common.bean;

/**
 * Kinds of reward grants.
 */
public enum SendRewardType {
    STEP_CHANGE_MONEY(1),
    others_type(0);

    private final int type;

    SendRewardType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
