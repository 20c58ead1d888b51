/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * What the stand-in's Pangle ads share: the request, the bid notices, the media extras (price 0:
 * the stand-in bids nothing itself) and a placeholder view.
 */
public class TTAd {
    public final AdSlot slot;
    public Double winPrice;
    public String lossCode;
    public TTAppDownloadListener downloadListener;

    public TTAd(AdSlot slot) {
        this.slot = slot;
    }

    public void win(Double price) {
        winPrice = price;
    }

    public void loss(Double price, String code, String bidder) {
        lossCode = code;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("price", 0);
        return extra;
    }

    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public long getExpirationTimestamp() {
        return System.currentTimeMillis() + 30 * 60 * 1000;
    }

    public TextView placeholder(Context context, String kind) {
        TextView view = new TextView(context);
        view.setText("Pangle " + kind + " " + slot.codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(20, 20, 20));
        return view;
    }

    public static void onAttach(View view, final Runnable run) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.post(run); // the show is reported once the view is on screen, after the caller has bound it
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
