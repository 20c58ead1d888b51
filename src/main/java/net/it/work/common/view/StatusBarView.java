package net.it.work.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.daldania.basecommon.utils.ScreenUtils;

/**
 * A spacer as tall as the status bar, for pages drawn under it.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ScreenUtils.getStatusHeight());
    }
}
