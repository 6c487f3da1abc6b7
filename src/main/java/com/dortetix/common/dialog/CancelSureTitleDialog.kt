/*
 * Builds a confirmation dialog with a title, a level icon, a message and two buttons. Each button
 * reports to an optional listener and then closes the dialog. The Builder's init sets the layout,
 * animation and cancel rules. Its chained setters then fill the views and store the listener,
 * which onClick reads when a button is pressed.
 */
package com.dortetix.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dortetix.base.BaseApp
import com.dortetix.base.BaseDialog
import com.dortetix.base.action.AnimAction
import com.dortetix.common.R

/**
 * desc   : 带标题的确认弹窗
 */
class CancelSureTitleDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), View.OnClickListener {

        /**
         * Looked up lazily, so the first lookup happens only after init has set the content layout
         * that holds these ids.
         */
        private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
        private val ivLevelError by lazy { findViewById<ImageView>(R.id.iv_level_error) }
        private val ivLevelTip by lazy { findViewById<ImageView>(R.id.iv_level_tip) }
        private val tvContent by lazy { findViewById<TextView>(R.id.tv_content) }

        private var callback: CommonEnsureListener? = null

        init {
            // 设置弹窗布局
            setContentView(R.layout.common_dialog_ensure_title)
            setAnimStyle(AnimAction.ANIM_DEFAULT)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnClickListener(R.id.tv_save, R.id.tv_cancel)
        }

        /**
         * Either button first notifies the callback, if one is set, and then dismisses. With no
         * callback, the dialog simply closes.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_save -> {
                    if (callback != null)
                        callback!!.onClickEnsure()
                    dismiss()
                }
                R.id.tv_cancel -> {
                    if (callback != null)
                        callback!!.onClickCancel()
                    dismiss()
                }
                else -> {}
            }
        }

        fun setTitle(title: String? = BaseApp.context.getString(R.string.common_tip)): Builder {
            tvTitle?.text = title
            // Only the exact text 温馨提示 shows the tip icon. Any other title, including null, shows
            // the error icon instead. INVISIBLE keeps the hidden icon's space, so the layout does
            // not shift.
            if (title == "温馨提示") {
                ivLevelTip?.visibility = View.VISIBLE
                ivLevelError?.visibility = View.INVISIBLE
            } else {
                ivLevelTip?.visibility = View.INVISIBLE
                ivLevelError?.visibility = View.VISIBLE
            }
            return this
        }

        fun setContent(title: String? = BaseApp.context.getString(R.string.common_tip)): Builder {
            tvContent?.text = title
            // The line count is only known after layout, so the check is posted to run later. A
            // message that wraps to two or more lines is aligned top-start, while a single line
            // stays centred.
            tvContent?.post {
                val tvLineCount: Int = tvContent?.lineCount ?: 0
                tvContent?.gravity = if (tvLineCount > 1) Gravity.START or Gravity.TOP else Gravity.CENTER
            }
            return this
        }

        /**
         * Passing null clears the listener, so later button presses only dismiss the dialog.
         */
        fun setCallback(callback: CommonEnsureListener?): Builder {
            this.callback = callback
            return this
        }
    }

    interface CommonEnsureListener {
        /**
         * 确定
         */
        fun onClickEnsure()

        /**
         * 取消
         */
        fun onClickCancel()
    }
}
