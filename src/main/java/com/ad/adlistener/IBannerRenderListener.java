/*
 * Reports a successful render with the view and its width and height as floats.
 */
package com.ad.adlistener;

import android.view.View;

public interface IBannerRenderListener {

    void onRenderSuccess(View view, float width, float height);

}
