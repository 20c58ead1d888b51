/*
 * Applies one fixed set of WebView options for script-driven pages: caching, JavaScript, zoom,
 * multiple windows, wide viewport, DOM storage, file access, mixed content and media autoplay.
 * Everything runs inside one outer catch, so if a setter throws, the error is printed and every
 * setting after it is skipped.
 */
package com.dorlelin.lottery.sdk.common.utils;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CommonWebSetting {

    public static void setup(WebView webView) {
        try {
            WebSettings s = webView.getSettings();
            //是否使用缓存
            s.setCacheMode(WebSettings.LOAD_DEFAULT);
            //js
            try {
                // Guarded on its own so that a failure enabling JavaScript does not abort the
                // remaining settings.
                s.setJavaScriptEnabled(true);
            } catch (Throwable e) {
            }
            //是否支持缩放
            s.setSupportZoom(true);//是否支持手势缩放
            //是否显示默认自带的缩放控件（即缩放后出现的放大/缩小按钮）
            s.setBuiltInZoomControls(false);
            //是否支持多窗口
            s.setSupportMultipleWindows(true);
            //是否自适应屏幕
            s.setUseWideViewPort(true);//是否加载页面并且缩放页面内容以适应屏幕的宽度。
            s.setJavaScriptCanOpenWindowsAutomatically(true);//js window.open()是否生效

            s.setLoadsImagesAutomatically(true);//是否自动加载图片
            //调整页面大小适应屏幕大小
            s.setLoadWithOverviewMode(true);

            // 默认文字编码，可使用业务自定义
            s.setDefaultTextEncodingName("UTF-8");
            //是否支持DOM存储
            s.setDomStorageEnabled(true);

            s.setAllowFileAccess(true);
            // Mixed-content modes exist only from API 21, so older devices keep their default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // The API 17 check plus the inner catch allow autoplay without a user gesture, without
            // ending the method if this call fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    //设置播放是否需要手势
                    s.setMediaPlaybackRequiresUserGesture(false);
                } catch (Throwable  e) {
                    //nothing
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


}
