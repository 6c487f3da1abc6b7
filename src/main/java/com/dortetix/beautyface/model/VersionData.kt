package com.dortetix.beautyface.model

//app更新

data class VersionData(
    var ver: String?,
    var status: Int?,
    var desc: String?,
    var isupdate: Int?,
    var forcedupdate: Int?,
    var download: String?
)
