package net.it.work.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The reward dialogs' count-down label (a text the dialog sets).
 */
public class CountDownView extends AppCompatTextView {

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
