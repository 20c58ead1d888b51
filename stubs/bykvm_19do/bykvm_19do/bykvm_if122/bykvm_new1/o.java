/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.base.TTBaseAd;

/** The SDK-internal reader of a network ad's price (named as in the SDK build the layer reflects on). */
public class o {
    public static GMAdEcpmInfo a(TTBaseAd ad, boolean pre) {
        return new GMAdEcpmInfo(String.valueOf(ad.cpm), ad.biddingType);
    }
}
