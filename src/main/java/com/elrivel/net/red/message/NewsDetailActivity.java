package com.elrivel.net.red.message;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.daldania.network.request.RequestHelper;
import com.elrivel.net.red.message.model.NewsItem;

import java.util.HashMap;
import java.util.Map;

/**
 * A message's page (route "/user/newsDetail", the message under "newsInfo"); opening it tells the
 * server the message is read.
 */
public class NewsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewsItem item = (NewsItem) getIntent().getSerializableExtra("newsInfo");
        TextView content = new TextView(this);
        content.setPadding(40, 40, 40, 40);
        setContentView(content);
        if (item != null) {
            content.setText(Html.fromHtml(item.getContent()));
            postRead(item.getId());
        }
    }

    /** Marks a message read on the server; a null id marks them all. */
    static void postRead(Integer id) {
        Map<String, Object> params = new HashMap<>();
        if (id != null) {
            params.put("id", id);
        }
        RequestHelper.getInstance().post("message/read", params, Object.class, 0, null);
    }
}
