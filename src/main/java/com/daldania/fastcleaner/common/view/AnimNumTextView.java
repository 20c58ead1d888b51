package com.daldania.fastcleaner.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The reward dialogs' amount label.
 */
public class AnimNumTextView extends AppCompatTextView {

    public AnimNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
