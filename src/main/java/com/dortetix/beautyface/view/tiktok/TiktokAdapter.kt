/*
 * Feeds MaterialBean items into TikTokView pages, showing a Glide thumbnail in image mode and
 * hiding it in video mode. In video mode each bound item's video_url is queued with
 * PreloadManager, and recycling an item removes its task. The adapter-wide type decides the mode
 * for every item. Every holder shares userAmount: each bind copies it, and updateUserAmount pushes
 * changes to holders on screen by reading each child's tag, which onBindView sets to the holder.
 */
package com.dortetix.beautyface.view.tiktok

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dortetix.base.bean.MaterialBean
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.R
import com.dortetix.beautyface.net.glide.GlideApp
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.common.adapter.AppAdapter
import com.yc.videocache.cache.PreloadManager

class TiktokAdapter(context: Context) : AppAdapter<MaterialBean>(context) {

    /**
     * Shared by every holder; it reads "0" until updateUserAmount sets a different value.
     */
    private var userAmount = "0"
    /**
     * Only the exact value "video" enables preloading and hides thumbnails; any other value is
     * treated as image mode.
     */
    var type = "image"

    fun updateUserAmount(amount: String) {
        // An equal amount skips the view walk entirely.
        if (userAmount != amount) {
            userAmount = amount
            // Any exception during the walk is discarded, but the field has already been updated,
            // so later binds still show the new amount.
            runCatching {
                recyclerView?.let {
                    for (j in 0 until it.childCount) {
                        val childAt: View? = it.getChildAt(j)
                        // Children without a ViewHolder tag are skipped; off-screen holders pick
                        // the value up on their next bind.
                        when (val tag = childAt?.tag) {
                            is ViewHolder -> {
                                tag.tvAmount?.text = amount
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    override fun onViewRecycled(holder: AppViewHolder) {
        super.onViewRecycled(holder)
        // An out-of-range position makes getOrNull return null, so no preload task is removed.
        val item = getData().getOrNull(holder.adapterPosition) ?: return
        if (!item.video_url.isNullOrEmpty()) {
            PreloadManager.getInstance(holder.itemView.context)
                .removePreloadTask(item.video_url)
        }
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_tik_tok) {
        var mPosition = 0
        var mTikTokView: TikTokView? = itemView.findViewById(R.id.tiktok_View)
        var mThumb: ImageView? = mTikTokView?.findViewById(R.id.iv_thumb)

        var tvAiTip: TextView? = this.mTikTokView?.findViewById(R.id.tv_ai_tip)
        var tvAmount: TextView? = mTikTokView?.findViewById(R.id.tv_amount)
        var llAmount: LinearLayoutCompat? = mTikTokView?.findViewById(R.id.ll_amount)
        var tvUseAmount: TextView? = this.mTikTokView?.findViewById(R.id.tv_use_amount)

        var mPlayerContainer: FrameLayout? = itemView.findViewById(R.id.container)

        override fun onBindView(position: Int) {
            val item = getItem(position)

            item?.apply {

                updateType(position)
                llAmount?.singleClick {
                    ARouterUtils.jumpToMemberCenter()
                }
                if (this@TiktokAdapter.type != "video") {
                    mThumb?.apply {
                        visibility = View.VISIBLE
                        GlideApp.with(context).load(item.image_url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.image_loading_ic)
                            .error(R.drawable.image_error_ic)
                            .dontAnimate()
                            .into(this)
                    }

                } else {
                    mThumb?.apply { visibility = View.INVISIBLE }
                }

                tvAmount?.text = userAmount
                tvUseAmount?.text = coin
                mPosition = position
                // Lets updateUserAmount find this holder through its itemView.
                itemView.tag = this@ViewHolder

            }
        }

        // Swaps the tip wording between image and video; video items are also queued for preloading
        private fun MaterialBean.updateType(position: Int) {
            // The current tip text is rewritten in place, so rebinding in the same mode leaves it
            // unchanged; in video mode "图片" becomes "视频".
            val tipText = if (this@TiktokAdapter.type == "video") {
                PreloadManager.getInstance(context)
                    .addPreloadTask(this.video_url, position)
                tvAiTip?.text.toString().replace("图片", "视频")
            } else {
                tvAiTip?.text.toString().replace("视频", "图片")
            }
            this@ViewHolder.tvAiTip?.text = tipText
        }
    }

}
