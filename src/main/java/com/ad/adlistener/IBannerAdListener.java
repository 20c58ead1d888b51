/*
 * Banner callbacks: load hands over the provider, while expose, close and click carry no
 * arguments.
 */
package com.ad.adlistener;

import com.ad.adSource.IBannerProvider;

public interface IBannerAdListener extends IAdListener<IBannerProvider> {
    void onAdLoad(IBannerProvider provider);

    void onAdExpose();

    void onAdClose();

    void onAdClick();
}
