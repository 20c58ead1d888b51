package com.daldania.fastcleaner.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * a row with a shaped background (the background the layout gives).
 */
public class ShapeLinearLayoutView extends LinearLayout {

    public ShapeLinearLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
