/*
 * Nullable fields describe a binding between phone numbers and a private number; getLastTime
 * combines the time fields.
 */
package com.dortetix.beautyface.model

data class CallBindBean(
        var mobile_a: String? = null,        // 分机号/手机号
        var mobile_b: String? = null,        // 分机号/手机号
        var secretNo: String? = null,        // 隐私号
        var isRecordingEnabled: Int? = null, // 是否启用通话录音
        var mobile_x: String? = null,        // 分机号/手机号
        var code: String? = null,             // 状态码
        var msg: String? = null,
        var requestId: String? = null,
        var extension: String? = null,  // 分机号
        var current_time: Long? = null,  // 当前时间
        var start_time: Long? = null,
        var minutes: String? = null // 分钟数
) {
    /**
     * Returns start_time minus current_time plus minutes times 60. For example, start 100, current
     * 130 and minutes "2" give -30 + 120 = 90. A non-numeric minutes string makes toInt throw
     * NumberFormatException.
     */
    fun getLastTime(): Long {
        // 缺失的字段按 0 计算
        val seconds = (minutes?.toInt() ?: 0) * 60
        return (start_time ?: 0L) - (current_time ?: 0L) + seconds
    }
}
