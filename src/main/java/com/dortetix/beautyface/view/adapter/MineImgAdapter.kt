/*
 * Binds each MaterialBean to the item_mine_img row: it loads the item's media with a placeholder
 * chosen by type, then shows one of four status overlays. The adapter-level isEdit flag is read on
 * every bind to show or hide the close icon. The ViewHolder finds its views once and then sets
 * every overlay's visibility on each bind, because rows are reused for other items.
 */
package com.dortetix.beautyface.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortetix.base.bean.MaterialBean
import com.dortetix.beautyface.R
import com.dortetix.beautyface.exts.loadMediaUrl
import com.dortetix.common.adapter.AppAdapter

class MineImgAdapter constructor(context: Context) : AppAdapter<MaterialBean>(context){
    //状态：process/finish/fail，ali_status 为 PROCESS_FAILED 时不显示重试
    //is_read 是否看过
    var isEdit: Boolean =false
    /**
     * The id is the item's hashCode widened to Long, or the position if no item exists there;
     * items with matching hash codes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.hashCode()?.toLong() ?: position.toLong()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder { return ViewHolder() }
    inner class ViewHolder : AppAdapter<MaterialBean>.AppViewHolder(R.layout.item_mine_img) {
        /**
         * Each lazy lookup runs once per holder, on first access, and later binds reuse its
         * result.
         */
        private val ivImg: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_img) }
        private val ivClose: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_close) }
        private val llStatusFailRetry: LinearLayout? by lazy { findViewById<LinearLayout?>(R.id.ll_status_fail_retry) }
        private val tvStatusFail: TextView? by lazy { findViewById<TextView?>(R.id.tv_status_fail) }
        private val llStatusSuccess: LinearLayout? by lazy { findViewById<LinearLayout?>(R.id.ll_status_success) }
        private val tvStatusProcess: TextView? by lazy { findViewById<TextView?>(R.id.tv_status_process) }
        override fun onBindView(position: Int) {

            val item = getItem(position)
            item?.apply {
                // The URL is the first usable of a non-empty file_url, then template_image, then
                // image_url, then an empty string; with file_url "" and template_image null,
                // image_url is used. Only type "image" gets the image placeholder; any other type,
                // null included, gets the video one.
                ivImg?.loadMediaUrl(
                    file_url?.takeIf { it.isNotEmpty() } ?: template_image ?: image_url ?: "",
                    if (type == "image") com.dortetix.resource.R.mipmap.res_bg_img_def else com.dortetix.resource.R.mipmap.res_bg_video_def
                )
                if (this@MineImgAdapter.isEdit) {
                    ivClose?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                    ivClose?.visibility = View.INVISIBLE
                }
                // For a nullable value, toString() turns null into "null", which falls to the else
                // branch.
                when (status.toString()) {
                    "process" -> {
                        // All four overlays are set in every branch so a recycled row keeps no
                        // overlay from its previous item.
                        tvStatusFail?.visibility = View.INVISIBLE
                        llStatusFailRetry?.visibility = View.INVISIBLE
                        tvStatusProcess?.visibility = View.VISIBLE
                        llStatusSuccess?.visibility = View.INVISIBLE
                    }
                    "finish" -> {
                        tvStatusFail?.visibility = View.INVISIBLE
                        llStatusFailRetry?.visibility = View.INVISIBLE
                        tvStatusProcess?.visibility = View.INVISIBLE
                        // Only the exact string "1" counts as read; null or any other value shows
                        // the success badge.
                        if (is_read == "1") {
                            llStatusSuccess?.visibility = View.INVISIBLE
                        } else {
                            llStatusSuccess?.visibility = View.VISIBLE
                        }
                    }
                    "fail" -> {
                        if (ali_status == "PROCESS_FAILED") {
                            llStatusFailRetry?.visibility = View.INVISIBLE
                            tvStatusFail?.visibility = View.VISIBLE
                            tvStatusProcess?.visibility = View.INVISIBLE
                            llStatusSuccess?.visibility = View.INVISIBLE
                        } else {
                            llStatusFailRetry?.visibility = View.VISIBLE
                            tvStatusFail?.visibility = View.INVISIBLE
                            tvStatusProcess?.visibility = View.INVISIBLE
                            llStatusSuccess?.visibility = View.INVISIBLE
                        }
                    }
                    else -> {
                        // An unknown status gets the same overlays as a PROCESS_FAILED failure:
                        // the failure text with no retry.
                        llStatusFailRetry?.visibility = View.INVISIBLE
                        tvStatusFail?.visibility = View.VISIBLE
                        tvStatusProcess?.visibility = View.INVISIBLE
                        llStatusSuccess?.visibility = View.INVISIBLE
                    }
                }

            }

        }
    }}
