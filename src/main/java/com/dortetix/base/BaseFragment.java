package com.dortetix.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment base class. Subclasses build the view (and call initView/initObserve) in onCreateView;
 * initData runs on the first onResume after the view was built (setLoading(false) re-arms it).
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment {

    private A mActivity;

    private View mRootView;

    /** True once initData ran for the current view. */
    private boolean mLoading;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This is cleared on detach, so getAttachActivity returns null outside the onAttach to
        // onDetach span.
        mActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs once per view. Later resumes skip it until setLoading(false) clears the
        // flag.
        if (!mLoading) {
            mLoading = true;
            initData();
        }
    }

    @Nullable
    public A getAttachActivity() {
        return mActivity;
    }

    /**
     * Pass false when the view is rebuilt so that the next onResume loads the data again.
     */
    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    @Nullable
    public View getMRootView() {
        return mRootView;
    }

    public void setMRootView(@Nullable View rootView) {
        mRootView = rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initObserve();

    protected abstract void initData();
}
