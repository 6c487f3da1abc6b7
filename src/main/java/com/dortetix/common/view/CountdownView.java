package com.dortetix.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button: start() counts totalTime seconds down in its text ("60s", "59s", ...),
 * disabled meanwhile; at 0 it takes back its text, is enabled again and calls the callback.
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private int mTotalTime = 60;
    private int mCurrentTime;
    private CharSequence mRecordText;
    private boolean mCountDownFinish = true;
    private CountDownCallback mCallback;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    public int getTotalTime() {
        return mTotalTime;
    }

    public void setCallback(CountDownCallback callback) {
        mCallback = callback;
    }

    public CountDownCallback getCallback() {
        return mCallback;
    }

    /** True when no countdown is running. */
    public boolean getCountDownFinish() {
        return mCountDownFinish;
    }

    public void start() {
        removeCallbacks(this);
        if (mCountDownFinish) {
            mRecordText = getText();
        }
        mCountDownFinish = false;
        setEnabled(false);
        mCurrentTime = mTotalTime;
        run();
    }

    private void stop() {
        removeCallbacks(this);
        mCountDownFinish = true;
        setText(mRecordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentTime <= 0) {
            stop();
            if (mCallback != null) {
                mCallback.countDownFinish();
            }
            return;
        }
        setText(mCurrentTime + "s");
        mCurrentTime--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface CountDownCallback {
        void countDownFinish();
    }
}
