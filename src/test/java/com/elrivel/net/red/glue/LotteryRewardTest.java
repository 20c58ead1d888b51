package com.elrivel.net.red.glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ad.server.LocalAdServer;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.dorlelin.lottery.sdk.R;
import com.dorlelin.lottery.sdk.RewardSDK;
import com.dorlelin.lottery.sdk.lottery.ui.LotteryWebViewActivity;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.BazPreLoadHelper;
import com.elrivel.net.red.app.App;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The agreed start hands the lottery SDK the app's user and its rewarded video: the page's
 * openRewardAD shows the app's ad of position 7 and hears success once it rewarded.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryRewardTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private LocalAdServer adServer;

    @After
    public void tearDown() {
        adServer.stop();
    }

    /** What the page's JS posts through the bridge. */
    private static void send(BridgeWebView webView, String handler, String callbackId) throws Exception {
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", "").put("callbackId", callbackId);
        ((BridgeWebView) shadowOf(webView).getJavascriptInterface(BridgeWebView.JS_INTERFACE)).send(message.toString());
    }

    /** The last message the page got from native code. */
    private static JSONObject received(BridgeWebView webView) throws Exception {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    @Test
    public void thePagesRewardedAdIsTheAppsAndItsUserIsTheAppsUser() throws Exception {
        adServer = GlueRuns.lrServer("lr_reward");
        SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
        TokenUtils.setUserID("step_app_ad", 55);
        app.init(true);
        assertTrue(GlueRuns.until(() -> RewardSDK.INSTANCE() != null && LuBanAdSDK.isInit()));

        GlueRuns.putLrSid(7, 1, "lr_reward");
        RewardSDK.INSTANCE().launch(app, "http://127.0.0.1/lottery.html");
        Intent page = shadowOf(app).getNextStartedActivity();
        LotteryWebViewActivity activity = Robolectric.buildActivity(LotteryWebViewActivity.class, page).setup().get();
        BridgeWebView webView = activity.findViewById(R.id.webView);

        send(webView, "lch_reward_sdk_native_js_obj_getUserId", "js_1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("55", new JSONObject(received(webView).getString("responseData")).getString("userId"));

        send(webView, "lch_reward_sdk_native_js_obj_openRewardAD", "js_2");
        assertTrue(GlueRuns.until(() -> shadowOf(webView).getLastEvaluatedJavascript().contains("success")));
        assertTrue(BazPreLoadHelper.isReward(7));
        assertEquals("videoBack", received(webView).getString("handlerName"));
    }
}
