/*
 * Shows a list of MaterialBean items as pages, binding each into a SaveImgView inside an
 * AppViewHolder. On bind, each holder sets the save button's label from whether ImageSaver or
 * VideoSaver reports the URL as saved, loads the cover image with Glide, and controls whether the
 * cover accepts zoom gestures. Video items with a URL queue a PreloadManager task keyed by
 * file_url and position. onViewRecycled drops the task for the same URL.
 */
package com.dortetix.beautyface.view.tiktok

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import com.hjq.shape.view.ShapeTextView
import com.dortetix.base.bean.MaterialBean
import com.dortetix.beautyface.R
import com.dortetix.beautyface.net.glide.GlideApp
import com.dortetix.beautyface.utils.ImageSaver
import com.dortetix.beautyface.utils.VideoSaver
import com.dortetix.common.adapter.AppAdapter
import com.yc.videocache.cache.PreloadManager

class SaveImgAdapter(context: Context) : AppAdapter<MaterialBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    override fun onViewRecycled(holder: AppViewHolder) {
        super.onViewRecycled(holder)
        val adapterPosition: Int = holder.adapterPosition
        // Reads the item by adapter position; a holder whose item was removed or replaced has no
        // position in the list, and nothing is dropped for it.
        val videoBean: MaterialBean = getData().getOrNull(adapterPosition) ?: return
        // Uses the same non-empty file_url check as onBindView, so removePreloadTask gets the same
        // key that addPreloadTask was given.
        if (videoBean.file_url?.isNotEmpty() == true) {
            PreloadManager.getInstance(holder.itemView.context).removePreloadTask(videoBean.file_url)
        }
    }

    inner class ViewHolder : AppAdapter<MaterialBean>.AppViewHolder(R.layout.item_save_img) {
        var mTikTokView: SaveImgView = itemView.findViewById(R.id.tiktok_View)
        /**
         * The button and cover are looked up inside mTikTokView because they belong to the layout
         * that SaveImgView inflates, not to the item layout.
         */
        var mTvSave: ShapeTextView = mTikTokView.findViewById(R.id.tv_next)
        var mThumb: PhotoView = mTikTokView.findViewById(R.id.iv_thumb) //封面图
        var mPlayerContainer: FrameLayout = itemView.findViewById(R.id.container)
        /**
         * Stays 0 until the first bind that finds an item, then holds the last bound adapter
         * position.
         */
        var mPosition = 0

        override fun onBindView(position: Int) {
            val item: MaterialBean? = getItem(position)
            // A null item leaves every view exactly as the previous bind left it.
            if (item != null) {
                // The label is reset to the unsaved text on every bind because holders are reused;
                // without this, a recycled holder would carry over the saved label from an earlier
                // item.
                mTvSave.text = "保存到相册"
                if (item.file_url?.isNotEmpty() == true) {
                    if (item.type == "video") {
                        if (VideoSaver.checkPermissionVideo(context, item.file_url ?: "")) {
                            mTvSave.text = "已保存到相册"
                        }
                        // Only video items with a non-empty URL are preloaded; images and items
                        // with an empty file_url add no task.
                        PreloadManager.getInstance(context).addPreloadTask(item.file_url, position)
                    } else {
                        if (ImageSaver.isLocalVideoCached(context, item.file_url ?: "")) {
                            mTvSave.text = "已保存到相册"
                        }
                    }
                }
                // Only image items keep PhotoView zoom; other types swallow every touch on the
                // cover, and a holder rebound to an image gets PhotoView's own touch handling back.
                if (item.type != "image") {// 非图片类型拦截封面图的触摸手势
                    mThumb.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent? -> true })
                } else {
                    mThumb.setOnTouchListener(mThumb.attacher)
                }
                // The cover is loaded for every type from imageUrl, not file_url, and is cached on
                // disk in both source and transformed form.
                GlideApp.with(mThumb.context)
                    .load(item.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.image_loading_ic)
                    .error(R.drawable.image_error_ic)
                    .dontAnimate()
                    .into(mThumb)
                mPosition = position
                // The tag points back to this holder, so code that has only the item view can
                // reach mPosition and the child views.
                itemView.tag = this
            }
        }

    }
}
