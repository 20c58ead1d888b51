/* Stand-in for the Mintegral ad SDK (com.mbridge.msdk), not rebuilt here: only the members the ad adapter calls. */
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onFailed(String msg);

    void onSuccessed(BidResponsed response);
}
