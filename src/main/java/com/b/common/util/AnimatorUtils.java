package com.b.common.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Builds view animators; callers must start them and, because they repeat forever, cancel them.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /** A vertical bounce through the given offsets (dp), repeated until cancelled. */
    public static ObjectAnimator bounce(View view, float... offsetsDp) {
        // Each offset is converted to pixels for the view's density, so bounce(view, 0, -8, 0) at
        // density 2 moves through 0, -16, 0 px.
        float[] offsets = new float[offsetsDp.length];
        for (int i = 0; i < offsetsDp.length; i++) {
            offsets[i] = DisplayUtils.dp2px(view.getContext(), offsetsDp[i]);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offsets);
        // One pass through all offsets takes 600 ms, and the pass restarts endlessly.
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
