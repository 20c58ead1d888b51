package net.it.work.common.bean;

/**
 * The server's app settings.
 */
public class SysInfo {
    /** Seconds between two coin bubbles on the home page. */
    public long coinIntervalTime;
    public int coinMaxNum;
}
