package com.daldania.fastcleaner.common.base;

import android.view.ViewGroup;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.listener.OnAggregationListener;
import com.elneren.get.model.Parameters;

/**
 * Renders the ad of a position for a scene on the top activity.
 */
public class BaseAdHelper {

    private static class Holder {
        private static final BaseAdHelper INSTANCE = new BaseAdHelper();
    }

    public static BaseAdHelper getInstance() {
        return Holder.INSTANCE;
    }

    public Parameters renderAd(int position, int scene, OnAggregationListener listener) {
        Parameters parameters = new Parameters(BaseCommonUtil.getTopActivity(), position);
        parameters.scenes = scene;
        parameters.setOnAggregationListener(listener);
        LuBanAdSDK.play(parameters);
        return parameters;
    }

    /** Renders the feed ad of a position into the container, in the given layout. */
    public Parameters renderInternalFeed(int position, int scene, int layoutId, ViewGroup container) {
        Parameters parameters = new Parameters(container.getContext(), position, container);
        parameters.scenes = scene;
        parameters.nativeRes = layoutId;
        LuBanAdSDK.play(parameters);
        return parameters;
    }
}
