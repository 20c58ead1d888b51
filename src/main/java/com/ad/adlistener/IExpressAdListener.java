/*
 * Express load listener that receives all loaded providers together as one list.
 */
package com.ad.adlistener;

import com.ad.adSource.IExpressProvider;

import java.util.List;

public interface IExpressAdListener extends IAdListener<IExpressProvider> {
    void onAdLoadList(List<IExpressProvider> providers);
}
