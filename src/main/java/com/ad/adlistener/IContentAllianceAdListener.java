/*
 * Content alliance listener that, besides the inherited error callback, receives the loaded
 * provider.
 */
package com.ad.adlistener;

import com.ad.adSource.IContentAllianceProvider;

/**
 * 内容联盟监听
 */
public interface IContentAllianceAdListener extends IAdListener<IContentAllianceProvider> {
    void onAdLoad(IContentAllianceProvider provider);
}
