/* Stand-in for the Mintegral ad SDK (com.mbridge.msdk), not rebuilt here: only the members the ad adapter calls. */
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.MBridgeSDK;

/**
 * One bid for a unit: answers on the main looper with a token made from the placement and unit;
 * the stand-in bids nothing itself (price 0).
 */
public class BidManager {

    private final String placementId;
    private final String unitId;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        MBridgeSDK.main.post(() -> {
            String error = MBridgeSDK.loadError(unitId);
            if (error != null) {
                listener.onFailed(error);
                return;
            }
            listener.onSuccessed(new BidResponsed(placementId + ":" + unitId, "0"));
        });
    }
}
