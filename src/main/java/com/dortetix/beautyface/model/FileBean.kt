/*
 * Describes one stored file. Every field is nullable and defaults to null, so an instance can be
 * built from partial data or with no arguments.
 */
package com.dortetix.beautyface.model

/**
 * The generated equality and copy() cover all fifteen properties, including both key fields.
 */
data class FileBean(
    val appid: Int? = null,
    val created_at: Long? = null,
    val del_time: Int? = null,
    /**
     * 文件名字
     */
    var file_name: String? = null,
    /**
     * 文件别名
     */
    var a_name: String? = null,
    val id: String? = null,
    var is_cloud_space: Int? = null,
    val is_del: Int? = null,
    /** 文件key **/
    var key: String? = null,
    var file_key: String? = null,
    val note: String? = null,
    /**
     * 文件大小
     */
    var size: Long? = null,
    /**
     * 文件类型
     */
    var type: Int? = null,
    val uid: Int? = null,
    val updated_at: Long? = null,
)
