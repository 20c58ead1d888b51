package net.it.work.common.bean;

/**
 * A sign or guide reward the server granted: the bonus, and the guide step it reached.
 */
public class SignSuccessInfo {
    public float reward_bonus;
    public int guide_process;
}
