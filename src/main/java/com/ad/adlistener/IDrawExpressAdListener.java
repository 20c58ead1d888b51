/*
 * Draw express callbacks: a load delivers the whole batch as one list. Each later event (render,
 * expose, click, video pause, resume, start, complete and close) names the single provider it
 * concerns, so a host holding several can tell them apart.
 */
package com.ad.adlistener;

import com.ad.adSource.IDrawExpressProvider;

import java.util.List;

//信息流广告
public interface IDrawExpressAdListener extends IAdListener<IDrawExpressProvider> {

    void onAdLoadList(List<IDrawExpressProvider> providers);

    void onAdRenderSuccess(IDrawExpressProvider provider);

    void onAdExpose(IDrawExpressProvider provider);

    void onAdClick(IDrawExpressProvider provider);

    void onVideoAdResume(IDrawExpressProvider provider);

    void onVideoAdPause(IDrawExpressProvider provider);

    void onAdVideoPlayStart(IDrawExpressProvider provider);

    void onAdVideoPlayComplete(IDrawExpressProvider provider);

    void onAdClose(IDrawExpressProvider provider);
}
