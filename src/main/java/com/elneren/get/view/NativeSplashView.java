package com.elneren.get.view;

import android.view.ViewGroup;

import com.elneren.get.common.LubanNativeFeedView;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.FeedInfo;
import com.elneren.get.model.Parameters;

/**
 * A native ad drawn as a splash: the feed card filling the splash container.
 */
public class NativeSplashView extends LubanNativeFeedView {

    public NativeSplashView(Parameters parameters, Aggregation aggregation, AdData adData, FeedInfo feedInfo, float ratio, boolean isGdtAd) {
        super(parameters, feedInfo, ratio, isGdtAd);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
