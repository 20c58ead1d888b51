/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api.params;

import android.view.View;

/** A template ad's view: rendered, then put on screen by the app. */
public interface INativeTempletAdView {
    View getAdView();

    void render();

    void destroy();
}
