package com.dorlelin.lottery.sdk.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorlelin.lottery.sdk.Dependcies;
import com.dorlelin.lottery.sdk.R;
import com.dorlelin.lottery.sdk.RewardSDK;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LotteryWebViewActivityTest {

    private static final String URL = "http://127.0.0.1/lottery.html";

    private final List<Dependcies.ADCallback> adCalls = new ArrayList<>();
    private final List<Activity> adHosts = new ArrayList<>();
    private LotteryWebViewActivity activity;
    private BridgeWebView webView;

    @Before
    public void openPage() {
        RewardSDK.init(new Dependcies() {
            @Override
            public String getUserId() {
                return "u42";
            }

            @Override
            public String getAppKey() {
                return "key7";
            }

            @Override
            public void openRewardAD(Activity host, ADCallback callback) {
                adHosts.add(host);
                adCalls.add(callback);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        RewardSDK.INSTANCE().launch(app, URL);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        activity = Robolectric.buildActivity(LotteryWebViewActivity.class, started).setup().get();
        webView = activity.findViewById(R.id.webView);
    }

    /** What the page's JS posts through the bridge. */
    private void pageSends(String handlerName, String callbackId) throws Exception {
        JSONObject message = new JSONObject().put("handlerName", handlerName).put("data", "")
                .put("callbackId", callbackId == null ? JSONObject.NULL : callbackId);
        ((BridgeWebView) shadowOf(webView).getJavascriptInterface(BridgeWebView.JS_INTERFACE)).send(message.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last message the page got from native code. */
    private JSONObject pageReceived() throws Exception {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    @Test
    public void launchLoadsTheUrlAndShowsThePageTitle() {
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Lucky draw");
        TextView title = activity.findViewById(R.id.titleBar).findViewById(android.R.id.title);
        assertEquals("Lucky draw", title.getText().toString());
    }

    @Test
    public void openRewardAdShowsTheAppsAdAndReportsEachStepToVideoBack() throws Exception {
        pageSends("lch_reward_sdk_native_js_obj_openRewardAD", null);
        assertEquals(1, adCalls.size());
        assertSame(activity, adHosts.get(0));
        adCalls.get(0).onAdShow();
        assertEquals("videoBack", pageReceived().getString("handlerName"));
        assertEquals("show", pageReceived().getString("data"));
        pageSends("lch_reward_sdk_native_js_obj_openRewardAD", null);
        assertEquals("a tap while the ad shows is dropped", 1, adCalls.size());
        adCalls.get(0).onWatchAdComplete();
        assertEquals("success", pageReceived().getString("data"));

        pageSends("lch_reward_sdk_native_js_obj_openRewardAD", null);
        adCalls.get(1).onWatchAdCancel();
        assertEquals("videoBack", pageReceived().getString("handlerName"));
        assertEquals("cancel", pageReceived().getString("data"));
    }

    @Test
    public void getUserIdAnswersUserIdAndAppKeyToThePage() throws Exception {
        pageSends("lch_reward_sdk_native_js_obj_getUserId", "js_1");
        JSONObject answer = pageReceived();
        assertEquals("js_1", answer.getString("responseId"));
        JSONObject user = new JSONObject(answer.getString("responseData"));
        assertEquals("u42", user.getString("userId"));
        assertEquals("key7", user.getString("appKey"));
    }

    @Test
    public void backGoesBackInTheWebHistoryThenClosesThePage() {
        ShadowWebView shadow = shadowOf(webView);
        shadow.pushEntryToHistory(URL);
        shadow.pushEntryToHistory(URL + "#prize");
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
