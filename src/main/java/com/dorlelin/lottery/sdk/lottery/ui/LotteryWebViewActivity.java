/*
 * Hosts a lottery web page in its own activity. launch passes the URL as an extra; onCreate
 * applies the shared WebView settings, mirrors each page title into the title bar and registers
 * the JS bridge handlers, all before loading that URL. Back steps through the page history before
 * closing the activity, and the close icon finishes it at once.
 */
package com.dorlelin.lottery.sdk.lottery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorlelin.lottery.sdk.R;
import com.dorlelin.lottery.sdk.common.ui.BaseLotteryActivity;
import com.dorlelin.lottery.sdk.common.ui.widget.CommonTitleBar;
import com.dorlelin.lottery.sdk.common.utils.CommonWebSetting;
import com.dorlelin.lottery.sdk.lottery.JsApi;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class LotteryWebViewActivity extends BaseLotteryActivity {


    private BridgeWebView webView;

    private JsApi jsApi;

    private CommonTitleBar titleBar;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, LotteryWebViewActivity.class);
        // NEW_TASK lets launch be called from a context that is not an activity, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the previous page in the view; the activity closes only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lch_rw_activity_webview);
        webView = findViewById(R.id.webView);
        titleBar = findViewById(R.id.titleBar);
        titleBar.addLeftIcon(R.mipmap.lch_rw_ic_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //对webView进行设置
        CommonWebSetting.setup(webView);

        /**
         * 自定义WebChromeClient状态监听
         */
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the center text of the title bar.
                getTitleBar(LotteryWebViewActivity.this).setCenterTextView(null, title, -1);
            }
        });

        //设置JsApi
        jsApi = new JsApi(webView);
        // Handlers are registered before loadUrl so they are in place before the page starts
        // loading.
        jsApi.registerJsObject(this);
        //加载urls
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public static CommonTitleBar getTitleBar(LotteryWebViewActivity activity) {
        return activity.titleBar;
    }
}
