/*
 * Gives activities a shared scaffold around the init hooks: initLayout inflates getLayoutId and
 * wires tap-to-hide-keyboard, and helpers cover delayed posts, intent extras and click wiring.
 * startActivityForResult with an OnActivityCallback files the callback under a random request
 * code, and onActivityResult hands back the matching result and then forgets it. The main-thread
 * handler used by postDelayed is emptied in onDestroy.
 */
package com.dortetix.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Random;

/**
 * Activity base class: injects ARouter extras (unless turned off before onCreate), then runs
 * initLayout, initView, initObserve and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Bound to the main looper, so runnables from postDelayed run on the UI thread whichever
     * thread posts them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean mInitARouter = true;

    /** Callbacks of startActivityForResult(Intent, OnActivityCallback), keyed by request code. */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mInitARouter) {
            // Injection comes before initLayout so the init hooks can already read the injected
            // extras.
            ARouter.getInstance().inject(this);
        }
        initLayout();
        initView(savedInstanceState);
        initObserve();
        initData();
    }

    /** Must be called before super.onCreate to skip ARouter injection. */
    public void setInitARouter(boolean initARouter) {
        mInitARouter = initARouter;
    }

    protected int getLayoutId() {
        // The default 0 makes initLayout skip both setContentView and the keyboard listener.
        return 0;
    }

    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            initSoftKeyboard();
        }
    }

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initObserve();

    protected abstract void initData();

    /** A tap on the content area outside an input hides the soft keyboard. */
    protected void initSoftKeyboard() {
        ViewGroup content = findViewById(Window.ID_ANDROID_CONTENT);
        // Only taps that reach the content frame itself fire this; a child that handles its own
        // clicks keeps the keyboard up.
        content.setOnClickListener(v -> hideKeyboard(getCurrentFocus()));
    }

    public void hideKeyboard(View view) {
        // getCurrentFocus returns null when no view has focus, and then there is nothing to hide.
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    @Nullable
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /** Sets this activity, which must implement View.OnClickListener, as the click listener of each view. */
    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // An id missing from the layout yields null here, and the call throws.
            findViewById(id).setOnClickListener((View.OnClickListener) this);
        }
    }

    public void startActivityForResult(Class<?> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), callback);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new SparseArray<>(1);
        }
        // Request codes must fit in the lower 16 bits
        int requestCode = new Random().nextInt(65536);
        // The callback is stored before launching so onActivityResult can find it by the same
        // code.
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback;
        if (mActivityCallbacks != null && (callback = mActivityCallbacks.get(requestCode)) != null) {
            callback.onActivityResult(resultCode, data);
            // Removing it after the call means each request code is answered once; codes without a
            // callback fall through to super.
            mActivityCallbacks.remove(requestCode);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops runnables still pending from postDelayed so none of them runs after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface OnActivityCallback {

        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
