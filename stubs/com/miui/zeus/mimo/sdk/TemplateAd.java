/* Stand-in for the Xiaomi Mimo ad SDK (com.miui.zeus.mimo.sdk), not rebuilt here: only the members the ad adapters call. */
package com.miui.zeus.mimo.sdk;

import android.view.ViewGroup;
import android.widget.TextView;

/** A feed template ad: loads on the main looper; shown, it puts a placeholder in the container. */
public class TemplateAd {

    public interface TemplateAdLoadListener {
        void onAdLoadFailed(int code, String msg);

        void onAdLoaded();
    }

    public interface TemplateAdInteractionListener {
        void onAdRenderFailed(int code, String msg);

        void onAdShow();

        void onAdClick();

        void onAdDismissed();
    }

    private String tagId;

    public void load(final String tagId, final TemplateAdLoadListener listener) {
        MimoSdk.main.post(() -> {
            Object[] error = MimoSdk.loadError(tagId);
            if (error != null) {
                listener.onAdLoadFailed((Integer) error[0], (String) error[1]);
                return;
            }
            this.tagId = tagId;
            listener.onAdLoaded();
        });
    }

    public void show(ViewGroup container, final TemplateAdInteractionListener listener) {
        if (tagId == null || container == null) {
            listener.onAdRenderFailed(-300, "ad not loaded");
            return;
        }
        TextView view = MimoSdk.placeholder(container.getContext(), "Mimo template " + tagId);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view);
        listener.onAdShow();
    }
}
