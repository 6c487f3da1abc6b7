/*
 * Binds each UserReport to the item_user_report row. Selection is shown by swapping between two
 * separately styled text views and toggling a tag icon, not by restyling a single view.
 */
package com.dortetix.beautyface.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.dortetix.beautyface.R
import com.dortetix.beautyface.model.UserReport
import com.dortetix.common.adapter.AppAdapter

class UserReportAdapter constructor(context: Context) : AppAdapter<UserReport>(context){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }



    inner class ViewHolder : AppAdapter<UserReport>.AppViewHolder(R.layout.item_user_report) {

        override fun onBindView(position: Int) {
            // 根据选中状态切换显示
            val item = getItem(position)!!
            // These views are looked up again on every bind, with no caching.
            val tvTextU = findViewById<ShapeTextView>(R.id.tv_unselected)
            val tvTextS = findViewById<ShapeTextView>(R.id.tv_selected)
            val iv = findViewById<ShapeImageView>(R.id.iv_selected_tag)

            // Both views hold the title, so switching selection needs only a visibility change.
            tvTextS?.text = item.title
            tvTextU?.text = item.title

            // Both branches set all three views so a recycled row never keeps its previous
            // selection state.
            if(item.select){
                tvTextU?.visibility = View.INVISIBLE
                tvTextS?.visibility = View.VISIBLE
                iv?.visibility = View.VISIBLE
            }else{
                tvTextU?.visibility = View.VISIBLE
                tvTextS?.visibility = View.INVISIBLE
                iv?.visibility =View.INVISIBLE
            }

        }

    }
}
