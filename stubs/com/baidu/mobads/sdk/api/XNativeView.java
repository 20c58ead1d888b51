/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The video view of a feed ad; render() reports rendering start. */
public class XNativeView extends FrameLayout {

    public interface INativeViewClickListener {
        void onNativeViewClick(XNativeView view);
    }

    public boolean muted;
    public XAdNativeResponse item;
    public INativeVideoListener videoListener;
    public INativeViewClickListener clickListener;

    public XNativeView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onNativeViewClick(this);
            }
        });
    }

    public void setVideoMute(boolean muted) {
        this.muted = muted;
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
        videoListener = listener;
    }

    public void setUseDownloadFrame(boolean use) {
    }

    public void setNativeViewClickListener(INativeViewClickListener listener) {
        clickListener = listener;
    }

    public void setNativeItem(XAdNativeResponse item) {
        this.item = item;
    }

    public void render() {
        if (videoListener != null) {
            videoListener.onRenderingStart();
        }
    }
}
