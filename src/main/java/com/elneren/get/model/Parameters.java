package com.elneren.get.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elneren.get.listener.OnAggregationListener;

/**
 * One ad request: where it is shown (position, container) and who hears the outcome.
 */
public class Parameters {
    public Context context;
    public int position;
    public int scenes;
    public int nativeRes;
    public String btn_text;
    public ViewGroup parentView;
    public int width;
    public int height;
    /** 100 preload only, 101 load and render. */
    public int loadWay = 101;
    public OnAggregationListener onAggregationListener;
    public View.OnClickListener onClickListener;

    public Parameters(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    public Parameters(Context context, int position, ViewGroup container) {
        this(context, position);
        this.parentView = container;
    }

    public void setLoadWay(int loadWay) {
        this.loadWay = loadWay;
    }

    public void setOnAggregationListener(OnAggregationListener listener) {
        this.onAggregationListener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }
}
