// Stands in for the hjq EasyWindow library (com.hjq.window). A replacement written for this project
// from the app's callers: a real window added through the activity's WindowManager, showing the
// inflated content with the given gravity, y offset, animation style and auto-cancel duration.
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {

    private static final List<EasyWindow<?>> SHOWING = new ArrayList<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Activity mActivity;
    private WindowManager mWindowManager;
    private FrameLayout mDecorView;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private int mDuration;
    private boolean mShowing;
    private OnWindowLifecycleCallback mCallback;
    private Application.ActivityLifecycleCallbacks mActivityCallbacks;
    private final Runnable mCancelRunnable = this::cancel;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public static void cancelAllWindow() {
        for (EasyWindow<?> window : new ArrayList<>(SHOWING)) {
            window.cancel();
        }
    }

    public EasyWindow(Activity activity) {
        mActivity = activity;
        mWindowManager = activity.getWindowManager();
        mDecorView = new FrameLayout(activity);
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.CENTER;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // The window goes away with its activity.
        mActivityCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == mActivity) {
                    recycle();
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(mActivityCallbacks);
    }

    public X setWindowDuration(int duration) {
        mDuration = duration;
        return (X) this;
    }

    public X setContentView(int layoutId) {
        mDecorView.removeAllViews();
        LayoutInflater.from(mActivity).inflate(layoutId, mDecorView, true);
        ViewGroup.LayoutParams lp = mDecorView.getChildAt(0).getLayoutParams();
        if (lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        return (X) this;
    }

    public X setAnimStyle(int id) {
        mParams.windowAnimations = id;
        return (X) this;
    }

    public X setYOffset(int y) {
        mParams.y = y;
        return (X) this;
    }

    public X setGravity(int gravity) {
        mParams.gravity = gravity;
        return (X) this;
    }

    public X setImageDrawableByImageView(int id, Drawable drawable) {
        ((ImageView) mDecorView.findViewById(id)).setImageDrawable(drawable);
        return (X) this;
    }

    public X setOnClickListenerByView(int id, OnWindowViewClickListener listener) {
        mDecorView.findViewById(id).setOnClickListener(v -> listener.onClick(this, v));
        return (X) this;
    }

    public X setOnWindowLifecycleCallback(OnWindowLifecycleCallback callback) {
        mCallback = callback;
        return (X) this;
    }

    public View getContentView() {
        return mDecorView.getChildAt(0);
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        if (mActivity == null || mShowing || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        mWindowManager.addView(mDecorView, mParams);
        mShowing = true;
        SHOWING.add(this);
        if (mDuration > 0) {
            HANDLER.postDelayed(mCancelRunnable, mDuration);
        }
        if (mCallback != null) {
            mCallback.onWindowShow(this);
        }
    }

    public void cancel() {
        if (!mShowing) {
            return;
        }
        HANDLER.removeCallbacks(mCancelRunnable);
        mWindowManager.removeViewImmediate(mDecorView);
        mShowing = false;
        SHOWING.remove(this);
        if (mCallback != null) {
            mCallback.onWindowCancel(this);
        }
    }

    public void recycle() {
        cancel();
        if (mActivity == null) {
            return;
        }
        if (mCallback != null) {
            mCallback.onWindowRecycle(this);
        }
        mActivity.getApplication().unregisterActivityLifecycleCallbacks(mActivityCallbacks);
        mCallback = null;
        mActivity = null;
        mWindowManager = null;
    }
}
