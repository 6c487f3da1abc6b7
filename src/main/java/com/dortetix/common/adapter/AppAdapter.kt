package com.dortetix.common.adapter

import android.content.Context
import android.view.View
import com.dortetix.base.BaseAdapter

/**
 *    列表适配器基类
 */
abstract class AppAdapter<T> constructor(context: Context) : BaseAdapter<AppAdapter<T>.AppViewHolder>(context) {

    private var tag: Any? = null
    var isLastPage = false//是否是最后一页，默认不是
    /** 得到获取数据的页数  */
    /** 设置页码  */
    var pageNumber = 1//当前的页数，默认是1页

    //数据
    private var dataSet =  mutableListOf<T>()

    override fun getItemCount(): Int {
        return getCount()
    }

    /**
     * Returns the count of the current data set
     */
    fun getCount(): Int {
        return dataSet.size
    }

    /**
     * Set up data set list（set）
     */
    fun setData(data: MutableList<T>?) {
        if (data == null) {
            dataSet.clear()
        } else {
            // Keeps the caller's list itself, not a copy, so later changes the caller makes to it
            // show up here without a notify.
            dataSet = data
        }
        notifyDataSetChanged()
    }

    fun getData(): MutableList<T> {
        return dataSet
    }

    var data: MutableList<T>
        @JvmName("data") get() = dataSet
        @JvmName("data") set(value) = setData(value)

    /**
     * Add data sets
     */
    fun addData(data: List<T>?) {
        if (data == null || data.isEmpty()) {
            return
        }
        dataSet.addAll(data)
        // Start index is the old size, e.g. 10 items plus 3 gives notify(10, 3).
        notifyItemRangeInserted(dataSet.size - data.size, data.size)
    }

    /**
     * Clear data sets
     */
    fun clearData() {
        dataSet.clear()
        notifyDataSetChanged()
    }

    /**
     * Get child items based on location
     */
    fun getItem(position: Int): T {
        return dataSet[position]
    }

    /**
     * Whether the data set contains the item
     */
    fun containsItem(position: Int): Boolean {
        return containsItem(getItem(position))
    }

    fun containsItem(item: T): Boolean {
        // A null item always counts as absent, even if a null was added to the list.
        return if (item == null) {
            false
        } else dataSet.contains(item)
    }

    /**
     * Replace the item at the specified position
     */
    fun setItem(position: Int, item: T) {
        dataSet[position] = item
        notifyItemChanged(position)
    }

    /**
     * Add item to the end of adapter
     */
    fun addItem(item: T) {
        addItem(dataSet.size, item)
    }

    /**
     * Add item to adapter for the specified position
     */
    fun addItem(position: Int, item: T) {
        var position = position
        // Positions at or beyond the end append instead of throwing, e.g. addItem(99, x) on 5
        // items lands at 5.
        if (position < dataSet.size) {
            dataSet.add(position, item)
        } else {
            dataSet.add(item)
            // When the insert position is across the boundary, the remaining position
            position = dataSet.size - 1
        }
        notifyItemInserted(position)
    }

    /**
     * Delete the specified item
     */
    fun removeItem(item: T) {
        // Removes only the first equal element, and does nothing when none matches.
        val index = dataSet.indexOf(item)
        if (index != -1) {
            removeItem(index)
        }
    }

    /**
     * Delete item from the specified location
     */
    fun removeItem(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        dataSet.removeAt(position)
        notifyItemRemoved(position)
    }

    /** 获取 tag  */
    fun getTag(): Any? {
        return tag
    }

    /** 设置 tag  */
    fun setTag(tag: Any) {
        this.tag = tag
    }

    /**
     * ViewHolder base class
     */

    abstract inner class AppViewHolder : BaseViewHolder {

        constructor(itemView: View) : super(itemView) {}

        constructor(id: Int) : super(id) {}
    }



     //Simple ViewHolder base class

    inner class SimpleViewHolder : AppViewHolder {

        constructor(itemView: View) : super(itemView) {}

        constructor(id: Int) : super(id) {}

        override fun onBindView(position: Int) {}
    }


}
