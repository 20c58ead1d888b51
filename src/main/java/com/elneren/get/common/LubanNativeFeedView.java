package com.elneren.get.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneren.get.model.FeedInfo;
import com.elneren.get.model.Parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's own card for a native feed ad: title, description, the media (an image, or a video
 * container) at the given width:height ratio and the action button. The network binds its clicks
 * and creatives to these views; with the enlarged click area (isGdtAd) the whole card is a click
 * view.
 */
public class LubanNativeFeedView {

    protected final LinearLayout root;
    protected final TextView titleView;
    protected final TextView descView;
    protected final ImageView imageView;
    protected final FrameLayout videoView;
    protected final TextView buttonView;
    private final boolean isGdtAd;

    public LubanNativeFeedView(Parameters parameters, FeedInfo feedInfo, float ratio, boolean isGdtAd) {
        this.isGdtAd = isGdtAd;
        Context context = parameters.parentView != null ? parameters.parentView.getContext() : parameters.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = text(context, feedInfo.title, 16, Color.BLACK);
        descView = text(context, feedInfo.desc, 13, Color.DKGRAY);
        int width = parameters.width > 0 ? parameters.width : context.getResources().getDisplayMetrics().widthPixels;
        FrameLayout media = new FrameLayout(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoView = new FrameLayout(context);
        media.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        media.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        buttonView = text(context, feedInfo.btnText, 15, Color.WHITE);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setBackgroundColor(Color.rgb(0, 120, 215));
        root.addView(titleView);
        root.addView(descView);
        root.addView(media, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width / ratio)));
        root.addView(buttonView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    public ViewGroup getViewGroup() {
        return root;
    }

    public List<View> getClickViewList() {
        List<View> views = new ArrayList<>(Arrays.asList(titleView, descView, imageView));
        if (isGdtAd) {
            views.add(root);
        }
        return views;
    }

    public List<View> getCreativeViewList() {
        return new ArrayList<>(Arrays.asList(buttonView));
    }

    public ViewGroup getVideoView() {
        return videoView;
    }

    public List<ImageView> getImageViewList() {
        return new ArrayList<>(Arrays.asList(imageView));
    }
}
