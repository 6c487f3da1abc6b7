/*
 * Shows each PayPackageBean as a row of item_member_package with its name and its price to two
 * decimal places. The selected row gets a visible ShapeView check and a selected container.
 * onCreateViewHolder always returns a new ViewHolder, whose views are looked up lazily and filled
 * in onBindView.
 */
package com.dortetix.beautyface.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.view.ShapeView
import com.dortetix.beautyface.R
import com.dortetix.beautyface.model.PayPackageBean
import com.dortetix.common.adapter.AppAdapter

class MemberPackageAdapter(context: Context) : AppAdapter<PayPackageBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberPackageAdapter.ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<PayPackageBean>.AppViewHolder(R.layout.item_member_package) {
        private val clMain: ConstraintLayout? by lazy { findViewById(R.id.cl_main) }

        private val tvPrice: TextView? by lazy { findViewById(R.id.tv_price) }

        private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }

        private val ivCheck: ShapeView? by lazy { findViewById(R.id.iv_check) }

        override fun onBindView(position: Int) {
            val item = getItem(position)

            try {
                tvPrice?.text = "%.2f".format(item.price.toDouble())
            } catch (e: Throwable) {
                // A price that can't be parsed leaves the text as it was
            }

            tvTitle?.text = item.name
            // GONE hides the check and also frees its space, and clMain's selected flag follows
            // the same isSelect value.
            ivCheck?.visibility = if (item.isSelect) View.VISIBLE else View.GONE

            clMain?.isSelected = item.isSelect
        }
    }

}
