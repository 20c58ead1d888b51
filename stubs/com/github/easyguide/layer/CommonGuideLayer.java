package com.github.easyguide.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;

import com.github.easyguide.LayerController;

/**
 * Stand-in for EasyGuide's common guide layer (JitPack only): what one layer shows (its colour,
 * highlight target, extra view, animations) and its listeners.
 */
public class CommonGuideLayer {

    public interface OnHighLightDrawListener {
        void onDraw(Canvas canvas, RectF highlight);
    }

    public interface OnLayerClickListener {
        void onClick(int index, LayerController controller);
    }

    public interface OnShowListener {
        void onShow();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private View highlightTarget;
    private View extraView;
    private Animation enterAnimation;
    private Animation exitAnimation;
    private int backgroundColor;
    private OnHighLightDrawListener onHighLightDrawListener;
    private OnLayerClickListener onLayerClickListener;
    private OnShowListener onShowListener;
    private OnDismissListener onDismissListener;

    public CommonGuideLayer(Context context) {
    }

    public CommonGuideLayer addHighlightTarget(View target) {
        highlightTarget = target;
        return this;
    }

    public CommonGuideLayer withExtraView(View view, int offsetX, int offsetY, Location... locations) {
        extraView = view;
        return this;
    }

    public void setEnterAnimation(Animation animation) {
        enterAnimation = animation;
    }

    public void setExitAnimation(Animation animation) {
        exitAnimation = animation;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setOnHighLightDrawListener(OnHighLightDrawListener listener) {
        onHighLightDrawListener = listener;
    }

    public void setOnLayerClickListener(OnLayerClickListener listener) {
        onLayerClickListener = listener;
    }

    public void setOnShowListener(OnShowListener listener) {
        onShowListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public View getHighlightTarget() {
        return highlightTarget;
    }

    public View getExtraView() {
        return extraView;
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public OnHighLightDrawListener getOnHighLightDrawListener() {
        return onHighLightDrawListener;
    }

    public OnLayerClickListener getOnLayerClickListener() {
        return onLayerClickListener;
    }

    public OnShowListener getOnShowListener() {
        return onShowListener;
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}
