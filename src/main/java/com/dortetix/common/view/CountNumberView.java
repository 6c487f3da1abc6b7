/*
 * A text view that counts from one number to another over 1.5 seconds with accelerate-decelerate
 * easing. An ObjectAnimator drives the "number" property; on each frame, setNumber formats the
 * value with the chosen pattern and shows it. setMoneyText counts with one decimal place.
 */
package com.dortetix.common.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Dynamic digits
 */
public class CountNumberView extends AppCompatTextView {
    /**
     * Format patterns for one decimal, two decimals and no decimals; e.g. 3.456 shows as "3.5",
     * "3.46" and "3".
     */
    public static final String FLOATREGEX = "%1$01.1f";
    public static final String FLOATREGEX_2 = "%1$01.2f";
    public static final String INTREGEX = "%1$01.0f";

    private final int duration = 1500;
    private float number;
    private String regex;

    public void setMoneyText(float begin, float end) {
        showNumberWithAnimation(begin, end, FLOATREGEX);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNumberWithAnimation(float begin, float end, String rex) {
        if (TextUtils.isEmpty(rex)) {
            regex = INTREGEX;
        } else {
            regex = rex;
        }
        // Small end values such as 0.05 would show as 0.0 with one decimal, so two decimals are
        // forced, except for whole-number counts.
        if (end < 0.1 && !INTREGEX.equals(regex)){
            regex = FLOATREGEX_2;
        }
        // The property name "number" is resolved to getNumber and setNumber by reflection, so
        // renaming those methods breaks the animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(CountNumberView.this, "number", begin, end);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
        // Relies on regex having been set by showNumberWithAnimation before the first call.
        setText(String.format(regex, number));
    }

}
