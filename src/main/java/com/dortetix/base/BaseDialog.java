/*
 * Builds centred, content-sized dialogs from a layout resource through a fluent, self-typed
 * builder; the type parameter B lets subclass builders chain their own setters after the base
 * ones. Setters only record state. create() copies that state into a fresh BaseDialog and its
 * window, while show(), dismiss() and isShowing() act on the dialog that create() made last.
 */
package com.dortetix.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.dortetix.base.action.AnimAction;

/**
 * Dialog base class, built through {@link Builder}: the builder inflates the content view at once
 * (so subclasses can find views in their constructor) and creates the dialog on create() or show().
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;

        /**
         * Made by create(), or lazily by the first show(); null before that.
         */
        private BaseDialog mDialog;

        private View mContentView;

        private int mAnimStyle = AnimAction.ANIM_DEFAULT;

        private boolean mCancelable = true;

        private boolean mCanceledOnTouchOutside = true;

        private boolean mBackgroundDimEnabled = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // The throwaway FrameLayout parent, which is not attached to, makes the layout's root
            // keep its XML layout params, and create() passes them on.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        /** A window animation style; {@link AnimAction#ANIM_DEFAULT} (-1) picks the scale animation. */
        public B setAnimStyle(int style) {
            mAnimStyle = style;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        /** Sets this builder as the click listener of each view; subclasses override onClick. */
        public B setOnClickListener(@IdRes int... ids) {
            for (int id : ids) {
                // Needs setContentView first; otherwise mContentView is null and this throws.
                mContentView.findViewById(id).setOnClickListener(this);
            }
            return (B) this;
        }

        @Override
        public void onClick(View view) {
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public Context getContext() {
            return mContext;
        }

        public BaseDialog create() {
            // Each call builds a new dialog from the settings as they stand now, so setters called
            // afterwards only reach a later create().
            mDialog = new BaseDialog(mContext, R.style.BaseDialogTheme);
            mDialog.setContentView(mContentView, mContentView.getLayoutParams());
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            mDialog.setCancelable(mCancelable);
            Window window = mDialog.getWindow();
            // For example, ANIM_DEFAULT (-1) becomes ANIM_SCALE, while ANIM_IOS is used as given.
            window.setWindowAnimations(mAnimStyle == AnimAction.ANIM_DEFAULT ? AnimAction.ANIM_SCALE : mAnimStyle);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            // Both branches are set so the dim state follows the builder flag, whatever the theme
            // starts with.
            if (mBackgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return mDialog;
        }

        public void show() {
            // Showing a dialog for a finishing or destroyed activity fails because its window is
            // gone, so show() does nothing in that case.
            if (mContext instanceof Activity
                    && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                return;
            }
            // Only the first show() builds the dialog; later calls reuse it.
            if (mDialog == null) {
                create();
            }
            // Skips a second show() of a dialog that is already on screen.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }

        public void dismiss() {
            // A no-op before any create().
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }
    }
}
