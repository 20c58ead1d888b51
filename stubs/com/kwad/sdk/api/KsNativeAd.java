/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * A self-rendered ad with one image (material type 2) made from the request; registering views
 * reports the show and turns their clicks into onAdClicked.
 */
public class KsNativeAd extends KsAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener);
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayComplete();
    }

    public KsAppDownloadListener downloadListener;
    public VideoPlayListener videoPlayListener;
    public final KsImage image;

    public KsNativeAd(KsScene scene) {
        super(scene);
        image = new KsImage("ks://" + scene.posId + "/image", Math.max(scene.width, 1), Math.max(scene.height, 1));
    }

    public int getMaterialType() {
        return 2;
    }

    public int getInteractionType() {
        return 2;
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, KsNativeAd.this));
        }
        KsLoadManager.main.post(() -> listener.onAdShow(KsNativeAd.this));
    }

    public void setDownloadListener(KsAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return placeholder(context, null, null);
    }

    public KsImage getVideoCoverImage() {
        return image;
    }

    public List<KsImage> getImageList() {
        return Collections.singletonList(image);
    }

    public String getAppName() {
        return "Kuaishou " + scene.posId;
    }

    public String getAdDescription() {
        return "Kuaishou ad for position " + scene.posId;
    }

    public String getAppIconUrl() {
        return "ks://" + scene.posId + "/icon";
    }

    public int getVideoDuration() {
        return 0;
    }

    public String getAdSourceLogoUrl(int px) {
        return "ks://logo/" + px;
    }

    public String getCorporationName() {
        return "Kuaishou";
    }

    public String getAppVersion() {
        return "1.0";
    }

    public long getAppPackageSize() {
        return 0;
    }

    public String getPermissionInfoUrl() {
        return "";
    }

    public String getAppPrivacyUrl() {
        return "";
    }
}
