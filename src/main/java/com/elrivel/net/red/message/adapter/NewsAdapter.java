/*
 * Feeds a RecyclerView with NewsItem rows, each showing an optional circle-cropped icon, HTML
 * content, and a red dot while the item's status is 0. Rows arrive through setDatas, which either
 * replaces or appends the list. Tapping a row marks it read, hides the dot and opens the detail
 * route with the item attached. refreshAllNewsRead marks every row read at once and redraws them
 * all.
 */
package com.elrivel.net.red.message.adapter;

import a.day.isport.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrivel.net.red.message.model.NewsItem;
import com.daldania.fastcleaner.databinding.ItemNewsBinding;

import java.util.ArrayList;
import java.util.List;

import net.it.work.common.router.ARouterUtils;

import org.jetbrains.annotations.NotNull;

public class NewsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing rows. It starts empty, and after a replace it is the very list the caller passed in.
     */
    private List<NewsItem> mDatas;



    public NewsAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        NewsItem newsItem = mDatas.get(position);
        // A null entry returns early, so the recycled view keeps whatever it was last bound to.
        if(newsItem == null){
            return;
        }
        BindingHolder bindingHolder = (BindingHolder) holder;
        bindingHolder.binding.setTag(newsItem);
        if(!TextUtils.isEmpty(newsItem.getIcon())){
            Glide.with(mContext).load(newsItem.getIcon()).apply(RequestOptions.circleCropTransform()).into(bindingHolder.binding.ivIcon);
        }
        bindingHolder.binding.tvContent.setText(Html.fromHtml(newsItem.getContent()));
        // Status 0 means unread and shows the red dot; any other value hides it.
        bindingHolder.binding.ivRedPoint.setVisibility((newsItem.getStatus()== 0)?View.VISIBLE:View.GONE);
        bindingHolder.binding.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置为已读
                newsItem.setStatus( 1);
                // The dot is hidden directly so the row changes without a rebind, and the status
                // change on the same item object keeps it hidden on later binds.
                bindingHolder.binding.ivRedPoint.setVisibility(View.GONE);
                //打开详情页面
                Bundle bundle = new Bundle();
                // The detail screen reached through the route receives the item in the bundle
                // under "newsInfo".
                bundle.putSerializable("newsInfo",newsItem);
                ARouterUtils.toActivity(mContext, "/user/newsDetail" ,bundle);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new BindingHolder(mInflater.inflate(R.layout.item_news,parent,false));
    }

    public void refreshAllNewsRead(){
        if(mDatas == null){
            return;
        }
        // Every item is set to status 1, and the full refresh then rebinds all rows with their
        // dots hidden.
        for(NewsItem newsItem: mDatas){
            newsItem.setStatus(1);
        }
        this.notifyDataSetChanged();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder{

        public ItemNewsBinding binding;

        public BindingHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * An action of 0 ignores the list, -1 replaces the rows, and any other value appends. A null
     * list is ignored in every case.
     */
    public void setDatas(int action,List<NewsItem> datas){
        if(datas == null){
            return;
        }
        if(action == 0){
            //nothing to add
            return;
        }else if(action == -1){
            //replace the whole list
            mDatas = datas;
            this.notifyDataSetChanged();
        }else{
            //append to the end
            int lastItemStart = mDatas.size();
            mDatas.addAll(datas);
            this.notifyItemRangeInserted(lastItemStart,datas.size());
        }

    }
}
