/*
 * Bridges a BridgeWebView page to the reward SDK. registerJsObject installs two named handlers the
 * page can call: one opens a rewarded ad, the other returns the user id and app key as JSON. Ad
 * progress flows back into the page through callLotteryJS, which calls the page's "videoBack"
 * handler with "show", "cancel" or "success". The view is given once in the constructor and shared
 * by every method; evalJs and registerJsObject return early when it is null.
 */
package com.dorlelin.lottery.sdk.lottery;

import android.app.Activity;

import com.dorlelin.lottery.sdk.Dependcies;
import com.dorlelin.lottery.sdk.RewardSDK;
import com.dorlelin.lottery.sdk.common.SdkConfig;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.Serializable;

import org.json.JSONObject;

public class JsApi implements Serializable {

    private BridgeWebView webView;

    public JsApi(BridgeWebView webView) {
        this.webView = webView;
    }

    /**
     * Builds a string such as {"userId":…,"appKey":…}; if reading either value throws, the fields
     * already put are still returned, down to "{}" when the first read fails.
     */
    private String getUserInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", RewardSDK.INSTANCE().dependcies().getUserId());
            json.put("appKey", RewardSDK.INSTANCE().dependcies().getAppKey());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void callLotteryJS(String action) {
        try {
            // The page's reply is ignored; the callback exists only because callHandler takes one.
            webView.callHandler("videoBack", action, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    //nothing
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void evalJs(String js) {
        try {
            if (webView == null) {
                return;
            }
            // A string starting with "javascript:" runs as script in the current page; any other
            // string navigates the view.
            webView.loadUrl(js);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void registerJsObject(final Activity activity) {
        try {
            if (webView == null) {
                return;
            }
            webView.registerHandler("lch_reward_sdk_native_js_obj_openRewardAD",
                    new BridgeHandler() {
                        // While an ad is open, further requests from the page are dropped. The
                        // flag lives in this handler instance and is cleared only by the cancel
                        // and complete callbacks.
                        public boolean adShowing = false;

                        @Override
                        public void handler(String data, CallBackFunction function) {
                            SdkConfig.INSTANCE.getLog().log("js call openRewardAD");
                            // Returns without answering the page when the SDK or its dependencies
                            // are not available.
                            if (RewardSDK.INSTANCE() == null || RewardSDK.INSTANCE().dependcies() == null) {
                                SdkConfig.INSTANCE.getLog().log("SDK未正确初始化");
                                return;
                            }
                            if (adShowing) {
                                SdkConfig.INSTANCE.getLog().log("当前正在播放广告，所以舍弃此次点击处理");
                                return;
                            }
                            adShowing = true;
                            RewardSDK.INSTANCE().dependcies().openRewardAD(activity, new Dependcies.ADCallback() {
                                @Override
                                public void onAdShow() {
                                    SdkConfig.INSTANCE.getLog().log("onAdShow");
                                    // adShowing stays set here, because the ad is still on screen
                                    // until cancel or complete.
                                    callLotteryJS("show");
                                }

                                @Override
                                public void onWatchAdCancel() {
                                    adShowing = false;
                                    SdkConfig.INSTANCE.getLog().log("onWatchAdCancel");
                                    callLotteryJS("cancel");
                                }

                                @Override
                                public void onWatchAdComplete() {
                                    adShowing = false;
                                    SdkConfig.INSTANCE.getLog().log("onWatchAdComplete");
                                    callLotteryJS("success");
                                }
                            });

                        }
                    });

            webView.registerHandler("lch_reward_sdk_native_js_obj_getUserId",
                    new BridgeHandler() {
                        @Override
                        public void handler(String data, CallBackFunction function) {
                            String userInfo = getUserInfo();
                            SdkConfig.INSTANCE.getLog().log("userInfo=" + userInfo);
                            // Replies only when the page supplied a callback.
                            if (function != null) {
                                function.onCallBack(userInfo);
                            }
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
