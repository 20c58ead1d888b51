/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

/** What the stand-in's Baidu ads share: the code id, the price level and the bid notices. */
public class BaiduAd {
    public final String codeId;
    public String ecpmLevel = "";
    public String biddingResult;

    public BaiduAd(String codeId) {
        this.codeId = codeId;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(String price) {
        biddingResult = "win " + price;
    }

    public void biddingFail(String reason) {
        biddingResult = "loss " + reason;
    }
}
