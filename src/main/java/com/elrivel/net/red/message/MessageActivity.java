package com.elrivel.net.red.message;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.network.request.RequestHelper;
import com.elrivel.net.red.message.adapter.NewsAdapter;
import com.elrivel.net.red.message.model.NewsItem;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import a.day.isport.R;

/**
 * The message center: the user's messages from the server; "all read" marks every one read.
 */
public class MessageActivity extends Activity {

    private NewsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_all_read).setOnClickListener(v -> {
            adapter.refreshAllNewsRead();
            NewsDetailActivity.postRead(null);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestHelper.getInstance().post("message/list", new HashMap<>(),
                TypeToken.getParameterized(List.class, NewsItem.class).getType(), 0,
                new OnServerResponseListener<List<NewsItem>>() {
                    @Override
                    public void success(int what, BaseResponse<List<NewsItem>> response) {
                        adapter.setDatas(-1, response.getData());
                    }

                    @Override
                    public void error(int what, BaseResponse response) {
                    }
                });
    }
}
