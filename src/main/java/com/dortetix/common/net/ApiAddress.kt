/*
 * Holds the relative endpoint paths that are appended to the base URL.
 */
package com.dortetix.common.net

class ApiAddress {
    companion object {
        const val ONE_PIECE = "goodbook/catalog"
        /**
         * 历史上的今天
         */
        const val HISTORY_DATE = "todayOnhistory/queryEvent.php"
        /**
         * 登录
         */
        const val LOGIN = "api/login"
    }

}
