/*
 * Displays material cards with a free badge, a usage count and a preview image loaded with the
 * shared home item width and the item's own width and height. The adapter-wide fileType picks
 * whether each row shows the video background or the image background. Item ids come from each
 * item's hashCode, and the position is used when getItem gives null.
 */
package com.dortetix.beautyface.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dortetix.base.bean.MaterialBean
import com.dortetix.beautyface.R
import com.dortetix.beautyface.config.Config
import com.dortetix.beautyface.exts.loadWithSizeCache
import com.dortetix.common.adapter.AppAdapter

class HomeImgAdapter(
    context: Context
) : AppAdapter<MaterialBean>(context) {

    /**
     * Only the exact value "video" selects the video background; null or any other value shows the
     * image background. Changing it does not rebind rows already on screen.
     */
    var fileType: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    override fun getItemId(position: Int): Long {
        // Equal items share an id because their hashCodes match, e.g. an item hashing to -5 gets
        // id -5L at any position.
        return getItem(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_home_img){
        /**
         * Each lookup runs on the first bind that touches it, and the result is reused by later
         * binds of this holder.
         */
        private val ivImg by lazy {findViewById<ImageView>(R.id.iv_img)}
        private val ivVideoBg by lazy { findViewById<ImageView>(R.id.iv_video_bg) }
        private val ivImgBg by lazy { findViewById<ImageView>(R.id.iv_img_bg) }
        private val ivFree by lazy { findViewById<ImageView>(R.id.iv_free) }
        private val tvUseTotal by lazy { findViewById<TextView>(R.id.tv_use_total) }
        override fun onBindView(position: Int) {
            // 使用可空类型接收，避免空指针异常
            val item = getItem(position)
            item?.let { materialBean ->
                //是免费素材
                if(materialBean.coin == "0") {
                    ivFree?.visibility = View.VISIBLE
                }else{
                    ivFree?.visibility = View.INVISIBLE
                }
                tvUseTotal?.text = "使用量 ${materialBean.use_total}"

                ivImg?.let {
                    it.loadWithSizeCache(
                        materialBean.imageUrl,
                        5,
                        Config.homeItemWidth,
                        materialBean.w,
                        materialBean.h
                    )
                }

                // Both backgrounds are set on every bind, so a recycled row cannot keep the
                // overlay of its previous type.
                if(fileType == "video"){
                    ivVideoBg?.visibility = View.VISIBLE
                    ivImgBg?.visibility = View.INVISIBLE
                }else{
                    ivVideoBg?.visibility = View.INVISIBLE
                    ivImgBg?.visibility = View.VISIBLE
                }
            }
        }
    }

}
