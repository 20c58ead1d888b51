/*
 * Bridges an express feed ad's interaction callbacks onto the inherited render reporting. Errors
 * become adRenderFail, exposure becomes adRenderingSuccess and clicks become adClick. Closing
 * clears the host container held in the shared Parameters. The constructor takes no response
 * listener, unlike the load listeners.
 */
package com.elneren.get.lr.listener;

import android.view.ViewGroup;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IExpressProvider;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public class LrFeedIsvrAdRenderListener extends LbIsvrAdRenderListener implements IExpressProvider.IExpressInteractionListener {
    public LrFeedIsvrAdRenderListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters, aggregation, adData);
    }

    @Override
    public void onAdError(IExpressProvider iExpressProvider, LoadAdError loadAdError) {
        String message = "onAdError,code:" + loadAdError.getCode() + ",msg:" + loadAdError.getMessage();
        adRenderFail();
    }

    @Override
    public void onAdExpose(IExpressProvider iExpressProvider) {
        adRenderingSuccess();
    }

    @Override
    public void onAdClick(IExpressProvider iExpressProvider) {
        adClick();
    }

    @Override
    public void onAdClose(IExpressProvider iExpressProvider) {
        // The container comes from the Parameters supplied at construction. When it is null the
        // close is ignored; otherwise every child view is removed so the closed ad no longer
        // occupies the layout.
        ViewGroup parentView = mParameters.parentView;
        if (parentView != null) {
            parentView.removeAllViews();
        }
    }
}
