/*
 * Draw express provider that binds into a container, carries an index, and can be asked to render.
 */
package com.ad.adSource;

import android.content.Context;
import android.view.ViewGroup;

public interface IDrawExpressProvider extends IAdProvider {

    void onBindView(Context context, ViewGroup adContainer);

    int getIndex();

    void requestRender();
}
