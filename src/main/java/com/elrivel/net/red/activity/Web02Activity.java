package com.elrivel.net.red.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.daldania.fastcleaner.common.model.WebNavAction;

import a.day.isport.R;

/**
 * In-app web page: the WebNavAction under "key_bean" gives its title and address.
 */
public class Web02Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web02);
        WebNavAction action = (WebNavAction) getIntent().getSerializableExtra("key_bean");
        TextView title = findViewById(R.id.tv_web_title);
        findViewById(R.id.iv_web_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        if (action != null) {
            title.setText(action.title);
            webView.loadUrl(action.url);
        }
    }
}
