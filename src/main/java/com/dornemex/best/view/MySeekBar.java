package com.dornemex.best.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home card's step bar: a rounded track with the part progress / max filled.
 */
public class MySeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private float width;

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setColor(Color.WHITE);
        width = 12 * getResources().getDisplayMetrics().density;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /** The track's colour. */
    public void setBackground(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /** The bar's thickness in dp. */
    public void setWidth(float widthDp) {
        width = widthDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = width / 2;
        float top = (getHeight() - width) / 2;
        canvas.drawRoundRect(0, top, getWidth(), top + width, radius, radius, trackPaint);
        float end = max <= 0 ? 0 : getWidth() * progress / (float) max;
        canvas.drawRoundRect(0, top, end, top + width, radius, radius, progressPaint);
    }
}
