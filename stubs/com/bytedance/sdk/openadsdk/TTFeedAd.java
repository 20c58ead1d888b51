/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A self-rendered feed ad made from the request; registering views reports the show and turns their clicks into onAdClicked. */
public class TTFeedAd extends TTAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTFeedAd ad);

        void onAdCreativeClick(View view, TTFeedAd ad);

        void onAdShow(TTFeedAd ad);
    }

    public final int index;

    public TTFeedAd(AdSlot slot, int index) {
        super(slot);
        this.index = index;
    }

    public String getTitle() {
        return "Pangle ad " + slot.codeId + " #" + index;
    }

    public String getDescription() {
        return "Pangle feed ad for " + slot.codeId;
    }

    public String getImageUrl() {
        return "csj://" + slot.codeId + "/" + index;
    }

    public String getIconUrl() {
        return "csj://" + slot.codeId + "/icon";
    }

    public int getImageWidth() {
        return 720;
    }

    public int getImageHeight() {
        return 405;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, TTFeedAd.this));
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, TTFeedAd.this));
            }
        }
        container.post(() -> listener.onAdShow(TTFeedAd.this));
    }
}
