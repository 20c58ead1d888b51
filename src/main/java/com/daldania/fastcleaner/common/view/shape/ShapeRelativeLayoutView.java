package com.daldania.fastcleaner.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * a box with a shaped background (the background the layout gives).
 */
public class ShapeRelativeLayoutView extends RelativeLayout {

    public ShapeRelativeLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
