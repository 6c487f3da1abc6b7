/*
 * An image view that fades and scales itself in or out over 300 ms. show posts its animation after
 * a 600 ms delay and hide posts its animation at once. Each one cancels the other's pending
 * runnable, so the later call wins if the earlier one has not run yet. A hide ends INVISIBLE,
 * which the show runnable turns back to VISIBLE before it animates up from zero.
 */
package com.dortetix.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 浮动按钮
 */
public final class FloatActionButton extends AppCompatImageView {

    private static final int ANIM_TIME = 300;

    public FloatActionButton(Context context) {
        super(context);
    }

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        removeCallbacks(mHideRunnable);
        postDelayed(mShowRunnable, 600);
    }

    public void hide() {
        removeCallbacks(mShowRunnable);
        post(mHideRunnable);
    }

    private final Runnable mShowRunnable = () -> {
        // An already fully shown button is not animated again.
        if (getVisibility() == View.VISIBLE && getAlpha() == 1f) {
            return;
        }
        // Only INVISIBLE is switched, so a GONE button stays GONE while its alpha and scale
        // animate.
        if (getVisibility() == View.INVISIBLE) {
            setVisibility(View.VISIBLE);
        }

        // Alpha and scale rise together from 0 to 1, so the button grows from its pivot as it
        // fades in.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(ANIM_TIME);
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            setAlpha(value);
            setScaleX(value);
            setScaleY(value);
        });
        animator.start();
    };

    private final Runnable mHideRunnable = () -> {
        if (getVisibility() == View.INVISIBLE) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0);
        animator.setDuration(ANIM_TIME);
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            setAlpha(value);
            setScaleX(value);
            setScaleY(value);
            // The final update gives exactly 0 (1 + 1*(0-1)), and only then is the view made
            // INVISIBLE, which lets a later show pass its visibility check.
            if (value == 0f) {
                setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    };
}
