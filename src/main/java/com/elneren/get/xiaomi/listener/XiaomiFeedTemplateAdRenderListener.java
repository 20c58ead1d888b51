/*
 * Maps Xiaomi template ad interaction events onto the base render listener: show becomes rendering
 * success, click becomes a click, and a render failure becomes a render failure. Dismissal only
 * clears and hides the container that onAdRenderFeedTemplate made visible; it reports nothing to
 * the base class.
 */
package com.elneren.get.xiaomi.listener;

import android.view.View;
import android.view.ViewGroup;

import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.miui.zeus.mimo.sdk.TemplateAd;

public class XiaomiFeedTemplateAdRenderListener extends LbIsvrAdRenderListener implements TemplateAd.TemplateAdInteractionListener{
    public XiaomiFeedTemplateAdRenderListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters, aggregation, adData);
    }

    @Override
    public void onAdRenderFailed(int i, String s) {
        String msg = "---onAdRenderFailed--code:" + i + ",msg:" + s;
        adRenderFail();
    }

    @Override
    public void onAdShow() {
        adRenderingSuccess();
    }

    @Override
    public void onAdClick() {
        adClick();
    }

    @Override
    public void onAdDismissed() {
        // The null check guards against a missing container; emptying it and setting GONE undoes
        // the setup done in onAdRenderFeedTemplate.
        ViewGroup parentView = mParameters.parentView;
        if (parentView != null) {
            parentView.removeAllViews();
            mParameters.parentView.setVisibility(View.GONE);
        }
    }
}
