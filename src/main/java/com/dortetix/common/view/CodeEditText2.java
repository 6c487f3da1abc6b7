/*
 * A fixed-length code entry field that hides the normal EditText text and draws one boxed slot per
 * character instead. The constructor reads slot size, gap, count and drawables from styled
 * attributes and caps input with a length filter. onMeasure enlarges the view to fit every slot.
 * onDraw paints the real text transparent, then draws the slots and characters itself.
 * onTextChanged leaves the error state on any edit; once the text reaches the slot count, it hides
 * the keyboard and reports the full code to the listener.
 */
package com.dortetix.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.dortetix.common.R;

public class CodeEditText2 extends AppCompatEditText {

    private Drawable mNormalStrokeDrawable;
    private Drawable mErrorStrokeDrawable;
    /**
     * Number of slots and also the input length limit; 4 unless strokeLength is set.
     */
    private int mMaxLength = 4;
    private int mTextColor;
    private int mStrokeHeight;
    private int mStrokeWidth;
    /**
     * Horizontal gap in pixels between adjacent slots.
     */
    private int mStrokePadding = 20;
    /**
     * Reused rectangle: it holds slot bounds while the slots are drawn, then glyph bounds while
     * the text is drawn.
     */
    private final Rect mRect = new Rect();
    /**
     * When true and an error drawable exists, every slot is drawn with the error drawable and no
     * slot gets the focused highlight.
     */
    private boolean isError = false;
    private OnTextFinishListener mOnInputFinishListener;

    public CodeEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        int indexCount = typedArray.getIndexCount();
        // Only attributes present in the XML are visited, so an absent attribute leaves its field
        // at its initial value (height and width 0, padding 20, length 4), not at the fallback
        // passed below.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.CodeEditText_strokeHeight) {
                mStrokeHeight = (int) typedArray.getDimension(index, 60f);
            } else if (index == R.styleable.CodeEditText_strokeWidth) {
                mStrokeWidth = (int) typedArray.getDimension(index, 60f);
            } else if (index == R.styleable.CodeEditText_strokePadding) {
                mStrokePadding = (int) typedArray.getDimension(index, 20);
            } else if (index == R.styleable.CodeEditText_strokeBackground) {
                mNormalStrokeDrawable = typedArray.getDrawable(index);
            } else if (index == R.styleable.CodeEditText_strokeLength) {
                mMaxLength = typedArray.getInteger(index, 4);
            } else if (index == R.styleable.CodeEditText_errorBackground) {
                mErrorStrokeDrawable = typedArray.getDrawable(index);
            }
        }
        typedArray.recycle();
        // Every draw path uses the normal drawable, so construction fails fast without it; without
        // the error drawable the error state draws the normal slots.
        if (mNormalStrokeDrawable == null) {
            throw new NullPointerException("stroke drawable not allowed to be null!");
        }

        // A non-negative strokeLength becomes a LengthFilter so typing stops at the slot count; a
        // negative one clears all filters.
        setMaxLength(mMaxLength);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
    }

    /**
     * Returning false for every id keeps cut, copy, paste and select-all from running; together
     * with the disabled long-press this blocks editing through the context menu.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        return false;
    }

    private void setMaxLength(int maxLength) {
        if (maxLength >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[0]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = getMeasuredWidth();
        int defaultHeight = getMeasuredHeight();
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        if (defaultHeight < mStrokeHeight) {
            defaultHeight = mStrokeHeight;
        }
        // The minimum width fits all slots plus the gaps between them; e.g. 4 slots of 60 px with
        // 20 px padding need 4*60 + 3*20 = 300 px.
        int minWidth = mStrokeWidth * mMaxLength + mStrokePadding * (mMaxLength - 1);
        if (defaultWidth < minWidth) {
            defaultWidth = minWidth;
        }

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(defaultWidth, widthSpecMode),
                MeasureSpec.makeMeasureSpec(defaultHeight, heightSpecMode));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The color is saved so super.onDraw runs with transparent text, keeping the normal text
        // layout invisible, and the color is restored for drawText.
        mTextColor = getCurrentTextColor();
        setTextColor(Color.TRANSPARENT); // Temporarily hide the input text color

        super.onDraw(canvas);
        setTextColor(mTextColor);// Restore text color
        drawStrokeBackground(canvas);// Draw a border frame
        drawText(canvas);// Draw characters inside the box
    }

    private void drawStrokeBackground(Canvas canvas) {
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = mStrokeWidth;
        mRect.bottom = mStrokeHeight;
        // Each loop step saves and then translates by one slot plus padding, so the shifts add up;
        // restoreToCount back to saveCount undoes them all at once.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        if (isError && mErrorStrokeDrawable != null) {
            for (int i = 0; i < mMaxLength; i++) {
                mErrorStrokeDrawable.setBounds(mRect);
                mErrorStrokeDrawable.setState(new int[]{android.R.attr.state_enabled});
                mErrorStrokeDrawable.draw(canvas);
                // The shift is slot width plus padding, e.g. 60 + 20 = 80 px, so slot i starts at
                // i*80.
                float dx = mRect.right + mStrokePadding;
                canvas.save();
                canvas.translate(dx, 0);
            }
            canvas.restoreToCount(saveCount);
            canvas.translate(0, 0);
        } else {
            for (int i = 0; i < mMaxLength; i++) {
                mNormalStrokeDrawable.setBounds(mRect);
                mNormalStrokeDrawable.setState(new int[]{android.R.attr.state_enabled});
                mNormalStrokeDrawable.draw(canvas);
                float dx = mRect.right + mStrokePadding;
                canvas.save();
                canvas.translate(dx, 0);
            }
            canvas.restoreToCount(saveCount);
            canvas.translate(0, 0);
            // In the normal state the slot at the next input position is drawn again in the
            // focused state; with 2 characters and 60/20 sizes its left edge is 2*60 + 2*20 = 160.
            // When the text is full, this slot lies just past the last slot.
            int editTextLength = getEditableText().length();
            editTextLength = Math.max(0, editTextLength);
            mRect.left = mStrokeWidth * editTextLength + mStrokePadding * editTextLength;
            mRect.right = mRect.left + mStrokeWidth;
            mNormalStrokeDrawable.setState(new int[]{android.R.attr.state_focused});
            mNormalStrokeDrawable.setBounds(mRect);
            mNormalStrokeDrawable.draw(canvas);
        }
    }

    private void drawText(Canvas canvas) {
        int saveCount = canvas.getSaveCount();
        canvas.translate(0, 0);
        int editTextLength = getEditableText().length();
        for (int i = 0; i < editTextLength; i++) {
            String text = String.valueOf(getEditableText().charAt(i));
            TextPaint paint = getPaint();
            paint.setColor(mTextColor);
            paint.getTextBounds(text, 0, text.length(), mRect);
            // Each glyph is centered horizontally in its slot: the slot's left edge
            // (width+padding)*i plus half the width, minus the center x of the glyph bounds; for
            // i=1 with 60/20 the slot center is 80+30 = 110.
            int x = (mStrokeWidth + mStrokePadding) * i + mStrokeWidth / 2 - mRect.centerX();
            // The baseline sits at half the canvas height plus half the glyph height, which
            // centers the glyph vertically in the whole canvas.
            int y = canvas.getHeight() / 2 + mRect.height() / 2;
            canvas.drawText(text, x, y, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Any change made while in the error state first leaves that state and reports
        // onTextError(false), then the completion check runs.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        int editTextLength = getEditableText().length();
        if (isError) {
            setNormal();
            if (mOnInputFinishListener != null) {
                mOnInputFinishListener.onTextError(false);
            }
        }
        // Completion fires only when the length equals the slot count exactly; e.g. with 4 slots,
        // deleting the fourth character and typing it again fires it again.
        if (editTextLength == mMaxLength) {
            hideSoftInput();
            if (mOnInputFinishListener != null) {
                mOnInputFinishListener.onTextFinish(getEditableText().toString(), mMaxLength);
            }
        }
    }

    public void setNormal() {
        isError = false;
        setTextColor(getResources().getColor(R.color.common_color_121212));
    }

    /**
     * The error flag is set even without a listener, but the error text color and the
     * onTextError(true) callback happen only when a listener is registered.
     */
    public void setError() {
        isError = true;
        if (mOnInputFinishListener != null) {
            setTextColor(getResources().getColor(R.color.common_color_F33D61));
            mOnInputFinishListener.onTextError(true);
        }
    }

    /**
     * If the view was in error, setText("") already triggers setNormal and onTextError(false)
     * through onTextChanged; the setNormal call that follows resets the text color in every case.
     */
    public void setReset() {
        setText("");
        setNormal();
    }

    public void hideSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(this.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Callback with input completion
     */
    public interface OnTextFinishListener {
        /**
         * Called with the full text and the slot count when the input reaches that count.
         */
        void onTextFinish(CharSequence text, int length);

        /**
         * Called with true from setError, and with false when an edit ends the error state.
         */
        void onTextError(Boolean isError);
    }

    public void setOnTextFinishListener(OnTextFinishListener onInputFinishListener) {
        mOnInputFinishListener = onInputFinishListener;
    }
}
