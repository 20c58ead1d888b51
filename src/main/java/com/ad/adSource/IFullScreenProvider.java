/*
 * Full-screen video provider, shown inside a given activity's container.
 */
package com.ad.adSource;

import android.app.Activity;
import android.view.ViewGroup;

//全屏广告
public interface IFullScreenProvider extends IAdProvider {

    void show(Activity activity, ViewGroup adContainer);

}
