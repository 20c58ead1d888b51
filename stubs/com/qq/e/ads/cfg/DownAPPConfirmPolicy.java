/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads.cfg;

/** Whether app downloads ask first. */
public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
