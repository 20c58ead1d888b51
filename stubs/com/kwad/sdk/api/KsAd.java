/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * What every Kuaishou ad object of the stand-in shares: its request, its bid price, and a
 * placeholder view that reports its show when attached and its clicks.
 */
public class KsAd {

    public final KsScene scene;
    public int ecpm;

    public KsAd(KsScene scene) {
        this.scene = scene;
    }

    public void setBidEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isAdEnable() {
        return true;
    }

    public View placeholder(Context context, final Runnable onShow, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("Kuaishou ad " + scene.posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(255, 80, 0));
        view.setOnClickListener(onClick);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (onShow != null) {
                    onShow.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
