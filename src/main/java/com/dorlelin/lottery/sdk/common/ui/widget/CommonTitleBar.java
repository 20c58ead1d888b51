package com.dorlelin.lottery.sdk.common.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the lottery SDK's pages: icons on the left, a title in the centre.
 */
public class CommonTitleBar extends RelativeLayout {

    private final LinearLayout leftIcons;

    private final TextView centerText;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftIcons = new LinearLayout(context);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_START);
        addView(leftIcons, left);
        centerText = new TextView(context);
        centerText.setId(android.R.id.title);
        centerText.setTextColor(Color.BLACK);
        centerText.setTextSize(17);
        centerText.setSingleLine(true);
        centerText.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(centerText, center);
    }

    public void addLeftIcon(int resId, View.OnClickListener listener) {
        ImageView icon = new ImageView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        icon.setPadding(pad, pad, pad, pad);
        icon.setImageResource(resId);
        icon.setOnClickListener(listener);
        leftIcons.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the title; a listener, when given, makes it tappable; a colour resource other than -1 colours it. */
    public void setCenterTextView(View.OnClickListener listener, String text, int textColorRes) {
        centerText.setText(text);
        if (listener != null) {
            centerText.setOnClickListener(listener);
        }
        if (textColorRes != -1) {
            centerText.setTextColor(getResources().getColor(textColorRes, null));
        }
    }
}
