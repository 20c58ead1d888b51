/*
 * Turns the load callbacks for a full-screen video ad into the fill results of IsvrLbAdListener.
 * When a load returns a non-empty list, the first ad's materials are stored on mAdData and adFill
 * then reports that ad. An empty or null list, a null first element, or onError each end in
 * adFillFail. onFullScreenVideoResult does nothing, so only onFullScreenVideoAdLoad decides the
 * fill.
 */
package com.elneren.get.ks.listener;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.elneren.get.analysis.KsMaterials;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.daldania.basecommon.utils.ThreadManager;

import java.util.List;

public class KsFullScreenVideoAdListener extends IsvrLbAdListener implements
        KsLoadManager.FullScreenVideoAdListener {

    public KsFullScreenVideoAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        super(parameters, aggregation, adData, cvsaOnAdResponseListener);
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        // Only index 0 is used, and any other ads in the list are dropped. A null list and a list
        // of size 0 both take the same failure path.
        if (list != null && list.size() != 0) {
            final KsFullScreenVideoAd  ksFullScreenVideoAd =  list.get(0);
            if (ksFullScreenVideoAd != null) {
                // Material extraction runs off the callback thread before the fill is reported
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        // The materials are assigned before adFill runs, so adFill already sees
                        // this ad's materials. Swapping the two lines would report the ad with
                        // stale or missing materials.
                        mAdData.materials = KsMaterials.getInstance().grabOriginJString(mAdData.type, "a", ksFullScreenVideoAd);
                        adFill(ksFullScreenVideoAd);
                    }
                });
            } else {
                // Code 0 is used for these local failures, while onError passes on the SDK's own
                // code.
                adFillFail(0, "onFullScreenVideoAdLoad ksFullScreenVideoAd 为空");
            }
        } else {
            adFillFail(0, "onFullScreenVideoAdLoad list 为空");
        }
    }

    @Override
    public void onError(int i, String s) {
        String ert = "位置：" + mParameters.position + ",onError:code:" + i + ",msg:" + s + "\n" + mAdData;
        // The SDK's code and message are passed on unchanged. The locally built text is not part
        // of what gets reported.
        adFillFail(i, s);
    }
}
