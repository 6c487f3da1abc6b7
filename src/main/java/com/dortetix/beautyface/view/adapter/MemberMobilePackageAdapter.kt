/*
 * Shows a list of PayPackageBean items as rows of item_member_mobile_package and marks the row
 * whose bean is selected. onCreateViewHolder returns a new ViewHolder for every view type. Each
 * holder looks up its views only when they are first used, and onBindView then fills them from
 * getItem(position). A missing view is skipped through the nullable fields rather than failing the
 * bind.
 */
package com.dortetix.beautyface.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortetix.beautyface.R
import com.dortetix.beautyface.model.PayPackageBean
import com.dortetix.common.adapter.AppAdapter
import com.dortetix.common.view.CountNumberView

class MemberMobilePackageAdapter(context: Context) : AppAdapter<PayPackageBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberMobilePackageAdapter.ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<PayPackageBean>.AppViewHolder(R.layout.item_member_mobile_package) {
        private val clMain: ConstraintLayout? by lazy { findViewById(R.id.cl_main) }

        private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }

        private val tvPrice: CountNumberView? by lazy { findViewById(R.id.tv_price) }

        private val tvTitle2: TextView? by lazy { findViewById(R.id.tv_title2) }

        private val tvDesc: TextView? by lazy { findViewById(R.id.tv_desc) }

        private val ivCheck: ImageView? by lazy { findViewById(R.id.iv_check) }

        override fun onBindView(position: Int) {
            val item = getItem(position)

            // The count is placed in front of a fixed suffix, so a num of 3 gives "3" followed by
            // that suffix.
            tvTitle?.text = "${item.num}个号码"
            tvPrice?.text = item.price.toString()
            tvTitle2?.text = "(${item.day}天)"
            tvDesc?.text = item.desc.toString()
            // The check icon and the container's selected flag both follow isSelect, so a change
            // to a bean shows up only once its row is bound again.
            ivCheck?.visibility = if (item.isSelect) View.VISIBLE else View.GONE

            clMain?.isSelected = item.isSelect
        }
    }

}
