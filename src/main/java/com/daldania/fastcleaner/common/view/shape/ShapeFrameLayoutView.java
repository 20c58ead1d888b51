package com.daldania.fastcleaner.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * A FrameLayout of the red packet pages (its shape is the layout's background).
 */
public class ShapeFrameLayoutView extends FrameLayout {

    public ShapeFrameLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
