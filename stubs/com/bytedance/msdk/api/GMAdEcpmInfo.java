/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api;

/** The price of one network's ad in a mediated load. */
public class GMAdEcpmInfo {
    public final String preEcpm;
    public final int reqBiddingType;

    public GMAdEcpmInfo(String preEcpm, int reqBiddingType) {
        this.preEcpm = preEcpm;
        this.reqBiddingType = reqBiddingType;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }
}
