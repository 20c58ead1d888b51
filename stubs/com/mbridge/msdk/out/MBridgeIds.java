/* Stand-in for the Mintegral ad SDK (com.mbridge.msdk), not rebuilt here: only the members the ad adapter calls. */
package com.mbridge.msdk.out;

/** The placement and unit an event is about. */
public class MBridgeIds {
    public final String placementId;
    public final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
