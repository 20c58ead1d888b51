/*
 * Banner-specific holder: the inherited slot is fixed to IBannerAdListener, and a second public
 * slot with accessors holds an IBannerRenderListener.
 */
package com.ad.provider;

import com.ad.adlistener.IBannerAdListener;
import com.ad.adlistener.IBannerRenderListener;

public class BannerListenerHolder extends AdListenerHolder<IBannerAdListener> {

    public void setRenderListener(IBannerRenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public IBannerRenderListener getRenderListener() {
        return renderListener;
    }

    public IBannerRenderListener renderListener;
}
