/*
 * Builds the whole bar in code from one attribute read: a FrameLayout holding a horizontal left
 * part, a title TextView, a right part and a divider, each placed by gravity. The small factories
 * side, icon and text produce the pieces, and dp and sp supply the defaults. Only the title view
 * is kept, so getTitle and setTitle are the only way to change the bar after construction.
 */
package com.dortetix.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Title bar: a left part (back icon and text; a tap goes back), a centred title and a right part
 * (text and icon), with an optional bottom divider. Configured by the fly_TitleBar tb_* attributes.
 */
public class TitleBar extends FrameLayout {

    /**
     * Kept as a field because the title is the one view changed later.
     */
    private final TextView mTitleView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors pass null attrs, and then every value below falls back to its
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fly_TitleBar);
        // Each part is barHeight tall and top-aligned, so with a wrap_content height the bar
        // measures barHeight plus its padding.
        int barHeight = a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_barHeight, dp(44));
        if (a.getBoolean(R.styleable.fly_TitleBar_tb_addStatusBarHeight, false)) {
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Adding the status-bar height to the top padding pushes the parts below the status
            // bar while they keep barHeight.
            setPadding(getPaddingLeft(), getPaddingTop() + getResources().getDimensionPixelSize(resId),
                    getPaddingRight(), getPaddingBottom());
        }

        // Left: back icon and text
        Drawable leftIcon = a.getDrawable(R.styleable.fly_TitleBar_tb_leftIcon);
        if (leftIcon == null) {
            // Without tb_leftIcon the AppCompat back arrow is used, so by default the left icon
            // always shows.
            leftIcon = AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        }
        LinearLayout leftLayout = side(a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_leftPadding, dp(12)), 0);
        ImageView leftIconView = icon(leftIcon, a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_leftIconHight, dp(24)),
                a.getBoolean(R.styleable.fly_TitleBar_tb_showLeftIcon, true));
        TextView leftTextView = text(a.getString(R.styleable.fly_TitleBar_tb_leftText),
                a.getColor(R.styleable.fly_TitleBar_tb_leftTextColor, ContextCompat.getColor(context, R.color.black)),
                a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_leftTextSize, sp(14)), false,
                a.getBoolean(R.styleable.fly_TitleBar_tb_showLeftText, true));
        leftLayout.addView(leftIconView);
        // The icon comes first, then the text; the text's margin can be set after addView because
        // text() already gave it LinearLayout params.
        leftLayout.addView(leftTextView);
        ((LinearLayout.LayoutParams) leftTextView.getLayoutParams()).leftMargin =
                a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_leftTextLeftMargin, dp(4));
        // Hiding the left part also removes its back click.
        leftLayout.setVisibility(a.getBoolean(R.styleable.fly_TitleBar_tb_showLeftFunc, true) ? VISIBLE : GONE);
        leftLayout.setOnClickListener(v -> {
            // The tap does nothing when the view's context is not itself an Activity, for example
            // a wrapping context.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        // Top gravity with barHeight keeps the three parts in the same band below any status-bar
        // padding.
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.TOP));

        // Centre: title
        mTitleView = text(a.getString(R.styleable.fly_TitleBar_tb_title),
                a.getColor(R.styleable.fly_TitleBar_tb_titleColor, ContextCompat.getColor(context, R.color.black)),
                a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_titleSize, sp(17)),
                a.getBoolean(R.styleable.fly_TitleBar_tb_titleBold, true), true);
        mTitleView.setGravity(Gravity.CENTER);
        // The FrameLayout params replace the LinearLayout ones from text(), and the title is
        // centred on the whole bar width, not on the space between the sides.
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER_HORIZONTAL | Gravity.TOP));

        // Right: text and icon
        LinearLayout rightLayout = side(0, a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_rightPadding, dp(12)));
        TextView rightTextView = text(a.getString(R.styleable.fly_TitleBar_tb_rightText),
                a.getColor(R.styleable.fly_TitleBar_tb_rightTextColor, ContextCompat.getColor(context, R.color.black)),
                a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_rightTextSize, sp(14)),
                a.getBoolean(R.styleable.fly_TitleBar_tb_rightTextBold, false),
                a.getBoolean(R.styleable.fly_TitleBar_tb_showRightText, true));
        Drawable rightIcon = a.getDrawable(R.styleable.fly_TitleBar_tb_rightIcon);
        // There is no default right icon, so the icon shows only when tb_rightIcon is given and
        // tb_showRightIcon is true.
        ImageView rightIconView = icon(rightIcon, a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_rightIconHight, dp(24)),
                rightIcon != null && a.getBoolean(R.styleable.fly_TitleBar_tb_showRightIcon, true));
        rightLayout.addView(rightTextView);
        // The text comes before the icon, and tb_rightTextLeftMargin becomes the icon's left
        // margin, which is the gap between text and icon.
        rightLayout.addView(rightIconView);
        ((LinearLayout.LayoutParams) rightIconView.getLayoutParams()).leftMargin =
                a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_rightTextLeftMargin, dp(4));
        rightLayout.setVisibility(a.getBoolean(R.styleable.fly_TitleBar_tb_showRightFunc, true) ? VISIBLE : GONE);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.TOP));

        // Bottom: divider
        View divider = new View(context);
        divider.setBackgroundColor(a.getColor(R.styleable.fly_TitleBar_tb_dividerColor,
                ContextCompat.getColor(context, R.color.black5)));
        // The divider is hidden unless tb_showDivider is true; its colour defaults to black5.
        divider.setVisibility(a.getBoolean(R.styleable.fly_TitleBar_tb_showDivider, false) ? VISIBLE : GONE);
        // Its default height of 1 is in raw pixels, not dp.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT,
                a.getDimensionPixelSize(R.styleable.fly_TitleBar_tb_dividerHeight, 1), Gravity.BOTTOM));
        // Recycled only after the last attribute read.
        a.recycle();
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    private LinearLayout side(int paddingLeft, int paddingRight) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(paddingLeft, 0, paddingRight, 0);
        return layout;
    }

    private ImageView icon(Drawable drawable, int size, boolean show) {
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(drawable);
        // A square of size by size pixels inside its LinearLayout part.
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        view.setVisibility(show ? VISIBLE : GONE);
        return view;
    }

    private TextView text(CharSequence text, int color, int sizePx, boolean bold, boolean show) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        // sizePx is already in pixels, so using PX keeps the system font scale from being applied
        // a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER_VERTICAL);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // A MATCH_PARENT height lets the vertical centre gravity centre the text within its part.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        view.setVisibility(show ? VISIBLE : GONE);
        return view;
    }

    private int dp(int value) {
        // The cast truncates: 44 dp at density 2.75 gives 121 px, and 24 dp at 1.5 gives 36.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
