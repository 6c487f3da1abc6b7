/*
 * An image view that pulses its scale back and forth between its current scale and a styled
 * zoomScale (1.2 by default) while it is shown and its window has focus. A global layout listener,
 * added on attach and removed on detach, starts the pulse when the view becomes visible and stops
 * it when it is hidden. Window focus changes start and stop it the same way. isZoomedIn tells
 * these callbacks whether a pulse counts as active, and stopping always resets the scale to 1.
 */
package com.dortetix.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.dortetix.common.R;

public class ContinuousZoomImageView extends AppCompatImageView {
    /**
     * Stays false when zoomScale is 1.0, so starts are attempted again on later callbacks; the
     * running-animator check in startZoomAnimation prevents duplicates.
     */
    private boolean isZoomedIn = false;
    /**
     * Length in ms of one half-cycle; with REVERSE repeat, one grow-and-shrink takes 800 ms.
     */
    private final int animationDuration = 400;
    private float zoomScale = 1.2f;
    private ValueAnimator zoomAnimator;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ContinuousZoomImageView(Context context) {
        super(context);
        init(context, null);
    }

    public ContinuousZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ContinuousZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZoomView);
        zoomScale = typedArray.getFloat(R.styleable.ZoomView_zoomScale, 1.2f);
        typedArray.recycle();
        // Layout passes start or stop the pulse as visibility changes, since no dedicated
        // visibility callback is used; the listener is added on attach and removed on detach.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isViewVisible(ContinuousZoomImageView.this)) {
                    if (!isZoomedIn) {
                        startZoomAnimation(zoomScale);
                    }
                } else {
                    if (isZoomedIn) {
                        stopZoomAnimation();
                    }
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isZoomedIn) {
            stopZoomAnimation();
        }
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            if (!isZoomedIn) {
                startZoomAnimation(zoomScale);
            }
        } else {
            if (isZoomedIn) {
                stopZoomAnimation();
            }
        }
    }

    private boolean isViewVisible(View view) {
        // A VISIBLE view that lies entirely outside the visible area gets an empty global
        // rectangle and counts as hidden.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }

        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.width() > 0 && rect.height() > 0;
    }

    private void startZoomAnimation(float scale) {
        // A running animator is left alone, so repeated layout passes and focus changes do not
        // stack animations.
        if (zoomAnimator != null && zoomAnimator.isRunning()) {
            return;
        }
        // Starting from getScaleX() makes the pulse run between the current scale and the target,
        // e.g. 1.0 to 1.2 and back.
        zoomAnimator = ValueAnimator.ofFloat(getScaleX(), scale);
        zoomAnimator.setDuration(animationDuration);
        zoomAnimator.setRepeatCount(ValueAnimator.INFINITE);
        zoomAnimator.setRepeatMode(ValueAnimator.REVERSE);
        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newScale = (float) animation.getAnimatedValue();
                ContinuousZoomImageView.this.setScaleX(newScale);
                ContinuousZoomImageView.this.setScaleY(newScale);
            }
        });
        zoomAnimator.start();
        // A target of 1.0 gives no visible change, so it is not recorded as zoomed in.
        isZoomedIn = scale != 1.0f;
    }

    private void stopZoomAnimation() {
        // The scale is reset before cancelling, so the view returns to normal size wherever in the
        // pulse it was.
        setScaleX(1.0f);
        setScaleY(1.0f);
        if (zoomAnimator != null && zoomAnimator.isRunning()) {
            zoomAnimator.cancel();
        }
        isZoomedIn = false;
    }
}
