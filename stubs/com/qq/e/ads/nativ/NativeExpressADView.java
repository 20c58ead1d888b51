/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.GdtAdView;

/** One express (template) ad: render() reports onRenderSuccess; attached it reports exposure. */
public class NativeExpressADView extends GdtAdView {
    public final NativeExpressAD owner;
    public NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, NativeExpressAD owner) {
        super(context, owner.posId, "express");
        this.owner = owner;
        setOnClickListener(v -> owner.listener.onADClicked(this));
        onAttached(() -> owner.listener.onADExposure(this));
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public void render() {
        owner.listener.onRenderSuccess(this);
    }
}
