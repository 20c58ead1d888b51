/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The stand-in's feed ad: a normal (image) ad made from the code id; registering views reports
 * the exposure and turns their clicks into onAdClick.
 */
public class XAdNativeResponse extends BaiduAd implements NativeResponse {
    public final int index;
    public AdDislikeListener dislikeListener;

    public XAdNativeResponse(String codeId, int index) {
        super(codeId);
        this.index = index;
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
        dislikeListener = listener;
    }

    public String getTitle() {
        return "Baidu ad " + codeId + " #" + index;
    }

    public String getDesc() {
        return "Baidu feed ad for " + codeId;
    }

    public String getImageUrl() {
        return "bd://" + codeId + "/" + index;
    }

    public String getIconUrl() {
        return "bd://" + codeId + "/icon";
    }

    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    public boolean isAdAvailable(Context context) {
        return true;
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        } else if (container != null) {
            container.setOnClickListener(v -> listener.onAdClick());
        }
        BDAdConfig.main.post(listener::onADExposed);
    }

    public int getDownloadStatus() {
        return -1;
    }

    public String getBrandName() {
        return "Baidu";
    }

    public String getAppPrivacyLink() {
        return "";
    }

    public String getAppPermissionLink() {
        return "";
    }

    public String getPublisher() {
        return "";
    }

    public long getAppSize() {
        return 0;
    }

    public String getAppVersion() {
        return "";
    }

    public int getMainPicHeight() {
        return 405;
    }

    public int getMainPicWidth() {
        return 720;
    }

    public int getAdActionType() {
        return 1;
    }

    public String getBaiduLogoUrl() {
        return "bd://logo";
    }

    public int getDuration() {
        return 0;
    }

    public String getVideoUrl() {
        return "";
    }

    public void pauseAppDownload() {
    }

    public void resumeAppDownload() {
    }

    public View getWebView() {
        return null;
    }
}
