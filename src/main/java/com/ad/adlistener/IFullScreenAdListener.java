/*
 * Full-screen video callbacks: the loaded provider arrives on load, while expose, click, skip,
 * close and completion carry no arguments.
 */
package com.ad.adlistener;

import com.ad.adSource.IFullScreenProvider;

//全屏视频广告
public interface IFullScreenAdListener extends IAdListener<IFullScreenProvider> {

    void onAdLoad(IFullScreenProvider provider);

    void onAdExpose();

    void onAdClick();

    void onSkippedVideo();

    void onAdClose();

    void onFullScreenVideoComplete();
}
