/*
 * Holds a single nullable status code, which stays null until assigned.
 */
package com.dortetix.beautyface.model

class BaiduReportBean {
    var code: Int? = null   // 请求状态码

}
