/*
 * Base listener for every ad format, parameterised by provider type, declaring only the error
 * callback.
 */
package com.ad.adlistener;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IAdProvider;

public interface IAdListener<Ad extends IAdProvider> {

    void onAdError(LoadAdError error);

}
