/*
 * Express provider that binds into a container and exposes its underlying ad only as an untyped
 * Object. It pairs addInteractionListener with a getter that returns a single listener.
 */
package com.ad.adSource;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.adManager.LoadAdError;

public interface IExpressProvider extends IAdProvider {

    void addInteractionListener(IExpressInteractionListener listener);

    Object getAd();

    void onBindView(Context context, ViewGroup adContainer);

    int getIndex();

    IExpressInteractionListener getInteractionListener();

    /**
     * Each callback receives the provider itself, so one listener can tell several loaded express
     * ads apart.
     */
    interface IExpressInteractionListener {
        void onAdExpose(IExpressProvider provider);

        void onAdClick(IExpressProvider provider);

        void onAdClose(IExpressProvider provider);

        void onAdError(IExpressProvider provider, LoadAdError error);
    }
}
