package com.daldania.fastcleaner.common.base;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Binding adapters of the common module.
 */
public class BindingUtils {

    /** Turns the view round and round, one turn per duration (ms). */
    public static void rotateSelf(ImageView view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public static void loadImage(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    /** The view grows and shrinks a little, once per duration (ms), without end. */
    public static void breatheAnim(android.view.View view, long duration) {
        for (String property : new String[]{"scaleX", "scaleY"}) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, 1f, 1.08f, 1f);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    /** Like breatheAnim, for an image. */
    public static void breatheAnim3(ImageView view, long duration) {
        breatheAnim(view, duration);
    }
}
