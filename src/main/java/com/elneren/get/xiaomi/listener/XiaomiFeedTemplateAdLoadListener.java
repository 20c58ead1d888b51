/*
 * Receives the SDK's load result for a feed template ad and reports it to the shared pipeline
 * through the base listener. On success it fetches the TemplateAd that LbXiaomi stored under
 * position plus sid and passes it to adFill; a missing entry or an SDK failure both become a fill
 * failure with code 0 and "empty".
 */
package com.elneren.get.xiaomi.listener;

import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.xiaomi.utils.XmConfig;
import com.miui.zeus.mimo.sdk.TemplateAd;

public class XiaomiFeedTemplateAdLoadListener extends IsvrLbAdListener implements TemplateAd.TemplateAdLoadListener {
    public XiaomiFeedTemplateAdLoadListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        super(parameters, aggregation, adData, listener);
    }

    @Override
    public void onAdLoadFailed(int i, String s) {
        // The SDK's code and message are dropped, so every template load failure reports the same
        // code 0 and "empty".
        adFillFail(0, "empty");
    }

    @Override
    public void onAdLoaded() {
        String key = mParameters.position + mAdData.sid;
        // A missing key is reported exactly like an SDK failure.
        if (XmConfig.mapTemplateAd.containsKey(key)) {
            TemplateAd templateAd = XmConfig.mapTemplateAd.get(key);
            adFill(templateAd);
        } else {
            adFillFail(0, "empty");
        }
    }
}
