package com.daldania.fastcleaner.common.view.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * a text with a shaped background (the background the layout gives).
 */
public class ShapeTextView extends TextView {

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
