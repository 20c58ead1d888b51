/*
 * Opens the app's web pages in Web02Activity, passing a WebNavAction bean under "key_bean" with a
 * timestamp added to its URL. It also opens a WeChat customer-service chat. The agreement and
 * privacy URLs include CommonConfig.APPID, read once when the class loads.
 */
package com.dornemex.best.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrivel.net.red.activity.Web02Activity;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.helper.BaseWebNavHelper;
import com.daldania.fastcleaner.common.model.WebNavAction;

public class WebNavHelper extends BaseWebNavHelper {

    public static WebNavAction webNavAction;

    public static final String HELP = "http://cdn.app-host.example/cleanUp/fastClear/H5/assistant.html";
    private static final String userAgreementUrl = "http://cdn.app-host.example/walk/h5/user_agreement_" + CommonConfig.APPID + ".html";
    private static final String userPrivacyUrl = "http://cdn.app-host.example/walk/h5/user_privacy_" + CommonConfig.APPID + ".html";
    public static final String ABOUNT_US = "http://cdn.app-host.example/walk/h5/about_us_" + CommonConfig.APPID + ".html";

    /**
     * A query is always started with "?". For example, a time of 12345 turns "a.html" into
     * "a.html?time=12345", which gives each opening a fresh URL.
     */
    private static String appendTimestamp(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        url += "?time=" + currentTimeMillis;
        return url;
    }

    private static void startWebActivity(Context context, WebNavAction action) {
        // This changes the action passed in. Sending the same action again would add a second time
        // parameter onto the already changed URL.
        action.url = appendTimestamp(action.url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_bean", action);
        Intent intent = new Intent(context, Web02Activity.class);
        intent.putExtras(bundle);
        // Started from the Application (the router's codes 1 and 2), the page needs a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void navRandomoor(int pageType, String url) {
        try {
            // The page opens on the current top activity, not on a caller's context. Any exception
            // is printed and swallowed, so the caller gets no sign of failure.
            Activity mContext = BaseCommonUtil.getTopActivity();
            WebNavAction action = new WebNavAction();
            action.pageType = pageType;
            action.url = url;
            startWebActivity(mContext, action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void navService(Context context) {
        try {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            // The chat request is sent only when WeChat's reported support API level meets the
            // minimum in this check. Otherwise, or when an exception occurs, nothing happens.
            if (iwxapi.getWXAppSupportAPI() >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "YOUR_CORP_ID";
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                iwxapi.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void navUserAgreement(Context context) {
        WebNavAction action = new WebNavAction();
        // Page types 100 and 101 mark the agreement and privacy pages in the bean that
        // Web02Activity gets.
        action.pageType = 100;
        action.title = "用户协议";
        action.url = userAgreementUrl;
        startWebActivity(context, action);
    }

    public static void navUserPrivicy(Context context) {
        WebNavAction action = new WebNavAction();
        action.pageType = 101;
        action.title = "隐私协议";
        action.url = userPrivacyUrl;
        startWebActivity(context, action);
    }

    public static void navRandomoor(int pageType, String title, String url) {
        try {
            Activity mContext = BaseCommonUtil.getTopActivity();
            WebNavAction action = new WebNavAction();
            action.pageType = pageType;
            action.title = title;
            action.url = url;
            startWebActivity(mContext, action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
