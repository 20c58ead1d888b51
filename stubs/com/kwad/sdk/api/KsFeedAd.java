/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A template feed ad. */
public class KsFeedAd extends KsAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public AdInteractionListener listener;

    public KsFeedAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        return placeholder(context, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
    }
}
