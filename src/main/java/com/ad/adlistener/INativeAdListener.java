/*
 * Native load listener that receives all loaded native providers together as one list.
 */
package com.ad.adlistener;

import com.ad.adSource.INativeProvider;

import java.util.List;

public interface INativeAdListener extends IAdListener<INativeProvider> {

    void onAdLoadList(List<INativeProvider> providers);
}
