/*
 * Holds banner fields as nullable strings; getImageUrl returns img_url and never img_url_en.
 */
package com.dortetix.common.bean

data class BannerBean(
    var id: String? = null,
    var img_url: String? = null,
    var img_url_en: String? = null,
    var params: String? = null,
    var type: String? = null
) {
    fun getImageUrl(): String? {
        return img_url
    }
}
