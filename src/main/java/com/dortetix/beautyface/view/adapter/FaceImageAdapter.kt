/*
 * Shows a row of face images where one entry is marked as selected and an edit mode swaps that
 * mark for a close icon. Every bound row reads the adapter's shared selectedPosition and isEdit
 * fields to decide which of its overlays to show. A tap outside edit mode moves selectedPosition
 * and asks the list to rebind both the old and the new row, which is how the highlight moves.
 * getSelectUrl later reads the selected item's stored file_url.
 */
package com.dortetix.beautyface.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.shape.view.ShapeView
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.R
import com.dortetix.beautyface.model.FaceBean
import com.dortetix.beautyface.net.glide.GlideApp
import com.dortetix.common.adapter.AppAdapter
import com.dortetix.common.utils.UIUtils

class FaceImageAdapter(
    context: Context,
    images: List<FaceBean>
) : AppAdapter<FaceBean>(context) {

    //当前选中的位置
    var selectedPosition = 0

    //是否处于编辑状态
    var isEdit = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_select_face_img){
        val ivFace = findViewById<ImageView>(R.id.iv_face)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val ivBg = findViewById<ShapeView>(R.id.iv_bg)
        override fun onBindView(position: Int) {
            val item = getItem(position)
            itemView.singleClick {
                if (isEdit) return@singleClick
                // Tapping the row that is already selected does nothing; otherwise both rows are
                // rebound, e.g. moving from 0 to 3 redraws row 0 without its background and row 3
                // with it.
                if (position != selectedPosition){
                    val oldPosition = selectedPosition
                    val newPosition = position

                    // 更新位置变量
                    selectedPosition = newPosition

                    // 通知旧项和新项刷新
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(selectedPosition)
                }
            }
            //是编辑状态
            if (isEdit) {
                ivBg?.visibility = View.GONE
                ivClose?.visibility = View.VISIBLE
            }else{
                if(position == selectedPosition){
                    ivBg?.visibility = View.VISIBLE
                }else{
                    // INVISIBLE keeps the background's space reserved, so selected and unselected
                    // rows have the same layout.
                    ivBg?.visibility = View.INVISIBLE
                }
                ivClose?.visibility = View.INVISIBLE
            }
            ivFace?.let { imgView ->
                var urlImg = item.file_url
                // A file_url with no "http" anywhere in it is treated as a relative path and
                // prefixed with the fixed CDN base.
                if (!item.file_url.contains("http")){
                    urlImg = "https://cdn.example/${item.file_url}"
                }
                GlideApp.with(context)
                    .load(urlImg)
                    .transform(CenterCrop(),RoundedCorners(UIUtils.dp2px(context, 10)))
                    .into(imgView)
            }

        }
    }

    /**
     * Returns the stored file_url as it is, not the prefixed URL built in onBindView, and returns
     * null for a selection outside 0 until data.size, e.g. on an empty list.
     */
    fun getSelectUrl(): String? {
        val size = data.size
        if(selectedPosition >= 0 && selectedPosition < size){
            return data[selectedPosition].file_url
        }

        return null
    }
}
