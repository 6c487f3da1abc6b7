/*
 * Builds a dialog that cannot be cancelled and shows upload progress as a bar plus a hint reading
 * "（n/total）文件上传中...". Callers first pass the pending files to updateUploadList, whose size
 * becomes the total. They then call updateProgress with each file's zero-based position. Both
 * views are found lazily on first use, after init has set the layout.
 */
package com.dortetix.common.dialog

import android.content.Context
import android.widget.TextView
import com.dortetix.base.BaseDialog
import com.dortetix.base.action.AnimAction
import com.dortetix.common.R
import com.dortetix.common.view.MyProgressBar

class UploadDialog {

    class Builder(context: Context):BaseDialog.Builder<UploadDialog.Builder>(context) {
        /**
         * Resolved lazily on first access, which comes after init has set the content view.
         */
        private val pbUploadFile:MyProgressBar? by lazy { findViewById(R.id.pb_upload_file) }
        private val tvUploadHint: TextView? by lazy { findViewById(R.id.tv_upload_hint) }

        init {
            setContentView(R.layout.common_dialog_audio_divide_upload)
            setAnimStyle(AnimAction.ANIM_DEFAULT)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        /**
         * Holds the pending items, and its size is the total shown in the hint.
         */
        var list = mutableListOf<Any>()
        /**
         * 更新当前等待上传的列表
         */
        fun updateUploadList(list:List<Any>?, position:Int? = 0){
            // Cleared first, so a null or empty list leaves a total of zero and the hint text
            // unchanged.
            this.list.clear()
            list?.let {
                if (it.isNotEmpty()){
                    this.list.addAll(it)
                    // Position is zero-based as in updateProgress; null or the default 0 shows "1/size".
                    tvUploadHint?.text = "（${(position?:0) + 1}/${it.size}）" + "文件上传中..."
                }
            }
        }

        fun updateProgress(progress:Int, position:Int? = -1){
            pbUploadFile?.setCurrentProgress(progress)
            // With position 2 and three queued items, the hint reads "（3/3）"; a negative position
            // drops the counter.
            if (position!! > -1){
                tvUploadHint?.text = "（${position + 1}/${list.size}）" + "文件上传中..."
            }else{
                tvUploadHint?.text = "文件上传中..."
            }
        }

    }

}
