/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * The stand-in's placeholder for a GDT ad view: one line naming the position, with the bid
 * notices and eCPM every GDT ad has.
 */
public class GdtAdView extends TextView {
    public final String posId;
    public int ecpm;
    public int winPrice = -1;
    public int lossReason = -1;
    public boolean destroyed;

    public GdtAdView(Context context, String posId, String kind) {
        super(context);
        this.posId = posId;
        setText("GDT " + kind + " " + posId);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(30, 110, 230));
    }

    public void onAttached(final Runnable run) {
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                run.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossReason = reason;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpm > 0 ? String.valueOf(ecpm) : "";
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
