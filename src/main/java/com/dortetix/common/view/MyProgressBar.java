/*
 * A frame that inflates a progress bar with a label and slides the label's container along the bar
 * as progress changes. The bar's width becomes known only after layout, so a posted runnable reads
 * it. Until it is known, setCurrentProgress posts itself again. Progress is used as a percentage,
 * and the label's left margin is that share of the bar width.
 */
package com.dortetix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortetix.common.R;
import com.dortetix.common.utils.UIUtils;

/**
 * Custom Progress Indicator
 */
public class MyProgressBar extends FrameLayout {

    private ProgressBar sbDownloadProgress;
    private TextView tvUpdateProgress;
    private ConstraintLayout clProgress;
    /**
     * Measured bar width in px; 0 means it is not known yet.
     */
    private int progressBarWidth = 0;

    public MyProgressBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public MyProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.common_my_progress, this);
        sbDownloadProgress = view.findViewById(R.id.sb_download_progress);
        tvUpdateProgress = view.findViewById(R.id.tv_update_progress);
        clProgress = view.findViewById(R.id.cl_progress);
        // A posted runnable runs after the pending layout pass, when getMeasuredWidth returns the
        // real width.
        sbDownloadProgress.post(new Runnable() {
            @Override
            public void run() {
                progressBarWidth = sbDownloadProgress.getMeasuredWidth();
            }
        });
    }

    public void setCurrentProgress(int progress) {
        sbDownloadProgress.setProgress(progress);
        tvUpdateProgress.setText(String.format(getContext().getString(R.string.common_update_status_running), progress));
        if (progressBarWidth > 0) {
            // Below 2 the container is kept at a fixed 5 dp margin instead of the computed one.
            if (progress < 2) {
                // The cast requires the container's parent in the layout to be a LinearLayout; any
                // other parent type throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clProgress.getLayoutParams();// 要修改其他的布局属性和想要修改的布局属性类相同
                layoutParams.leftMargin = UIUtils.dp2px(getContext(), 5);
                clProgress.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clProgress.getLayoutParams();// 要修改其他的布局属性和想要修改的布局属性类相同
                // e.g. a width of 500 px at progress 40 gives 500*40/100 = 200 px.
                layoutParams.leftMargin = progressBarWidth * progress / 100;
                clProgress.setLayoutParams(layoutParams);
            }
        } else {
            // While the width is 0, the update is retried after the next pass and keeps reposting
            // for as long as the bar measures 0 wide.
            sbDownloadProgress.post(new Runnable() {
                @Override
                public void run() {
                    progressBarWidth = sbDownloadProgress.getMeasuredWidth();
                    setCurrentProgress(progress);
                }
            });

        }
    }
}
