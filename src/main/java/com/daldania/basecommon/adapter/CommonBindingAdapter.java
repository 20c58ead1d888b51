package com.daldania.basecommon.adapter;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapters of the common module.
 */
public class CommonBindingAdapter {

    /** Sets the text; a blank one leaves the layout's own text. */
    public static void setText(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }
}
