/*
 * Banner provider with a settable string id, shown by placing it into an activity's container.
 */
package com.ad.adSource;

import android.app.Activity;
import android.view.ViewGroup;

//横幅广告
public interface IBannerProvider extends IAdProvider {
    String getId();

    void setId(String iId);

    void show(Activity activity, ViewGroup adContainer);
}
