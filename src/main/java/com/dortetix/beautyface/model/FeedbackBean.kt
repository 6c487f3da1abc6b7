/*
 * Holds one feedback entry as plain data; only kf_content can be reassigned after construction.
 */
package com.dortetix.beautyface.model

data class FeedbackBean(
    val status: Int,
    val name: String?,
    val content: String?,
    val mobile: String?,
    val path: MutableList<String>?,
    val created_at: String?,
    /** 客服回复内容 **/
    var kf_content: String?,
    //客服回复时间
    val kf_create_time: String?
)
