package com.github.easyguide;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.easyguide.layer.CommonGuideLayer;

/**
 * Stand-in for EasyGuide's layer controller: puts its layer over the activity's window (a tinted
 * cover, the highlight target's frame and the extra view below it) and takes it away.
 */
public class LayerController {

    private final Activity activity;
    private final CommonGuideLayer layer;
    private final int index;
    private FrameLayout cover;

    LayerController(Activity activity, CommonGuideLayer layer, int index) {
        this.activity = activity;
        this.layer = layer;
        this.index = index;
    }

    public void show() {
        if (cover != null) {
            return;
        }
        final RectF highlight = new RectF();
        View target = layer.getHighlightTarget();
        if (target != null) {
            Rect rect = new Rect();
            target.getGlobalVisibleRect(rect);
            highlight.set(rect);
        }
        cover = new FrameLayout(activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (layer.getOnHighLightDrawListener() != null) {
                    layer.getOnHighLightDrawListener().onDraw(canvas, highlight);
                }
            }
        };
        cover.setWillNotDraw(false);
        cover.setBackgroundColor(layer.getBackgroundColor());
        cover.setOnClickListener(v -> {
            if (layer.getOnLayerClickListener() != null) {
                layer.getOnLayerClickListener().onClick(index, this);
            }
        });
        if (layer.getExtraView() != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL);
            params.topMargin = (int) highlight.bottom;
            cover.addView(layer.getExtraView(), params);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(cover,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (layer.getEnterAnimation() != null) {
            cover.startAnimation(layer.getEnterAnimation());
        }
        if (layer.getOnShowListener() != null) {
            layer.getOnShowListener().onShow();
        }
    }

    public boolean isShowing() {
        return cover != null;
    }

    public void dismiss() {
        if (cover == null) {
            return;
        }
        ((ViewGroup) cover.getParent()).removeView(cover);
        cover.removeAllViews();
        cover = null;
        if (layer.getOnDismissListener() != null) {
            layer.getOnDismissListener().onDismiss();
        }
    }
}
