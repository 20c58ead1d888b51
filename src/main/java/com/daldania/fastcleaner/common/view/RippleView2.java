package com.daldania.fastcleaner.common.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A button area that pulses (scales in and out) until stopped.
 */
public class RippleView2 extends FrameLayout {

    private ObjectAnimator pulse;

    public RippleView2(Context context) {
        this(context, null);
    }

    public RippleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (pulse == null) {
            pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.6f);
            pulse.setDuration(800);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
        }
        pulse.start();
    }

    public void stop() {
        if (pulse != null) {
            pulse.cancel();
        }
        setAlpha(1f);
    }
}
