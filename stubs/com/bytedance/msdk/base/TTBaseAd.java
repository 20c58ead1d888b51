/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.base;

/** One network's ad inside a mediated load. */
public class TTBaseAd {
    public double cpm;
    public int biddingType;
}
