/*
 * Wraps a typed payload with its table name, operation type and record id.
 */
package com.dortetix.common.net

data class PostDto<T>(
    var tableName: String? = null,
    var operateType: String? = null, // 增删改查的具体动

    /**
     * 只有更新、删除操作才需要传值，新增传 -1。
     */
    var dataId: String = "-1", // id

    var jsonData: T?, // 数据本省
)
