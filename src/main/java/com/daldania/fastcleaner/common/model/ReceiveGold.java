package com.daldania.fastcleaner.common.model;

/**
 * A reward the server granted.
 */
public class ReceiveGold {
    /** Amount in 1/10000 yuan, as text. */
    public String reward_num;
    public float reward_bonus;
    public int ad_position;
    public String from;
    public int scene;
    public int type;
    public int receive_count;
}
