/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Loads feed ads for a code id: three responses, or onNoAd for an empty id. */
public class BaiduNativeManager {

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> responses);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public final String codeId;

    public BaiduNativeManager(Context context, String codeId) {
        this.codeId = codeId;
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        BDAdConfig.main.post(() -> {
            if (!BDAdConfig.hasAd(codeId)) {
                listener.onNoAd(3040021, "no ad");
                return;
            }
            List<NativeResponse> responses = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                responses.add(new XAdNativeResponse(codeId, i));
            }
            listener.onNativeLoad(responses);
        });
    }
}
