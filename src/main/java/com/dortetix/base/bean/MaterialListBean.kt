/*
 * Carries a page of materials with the current page and last clicked position.
 */
package com.dortetix.base.bean

data class MaterialListBean(
    val data: List<MaterialBean>?,

    //合成页面获取当前页面的数据
    var nowPage: Int,

    //记录上一次点击的item位置
    var position: Int,

    var typeCount: String = "image"
)
