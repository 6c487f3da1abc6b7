/*
 * Face entry with a fixed id, a replaceable file URL, and a checked flag defaulting to false.
 */
package com.dortetix.beautyface.model

data class FaceBean(
    val id:String,
    var file_url:String,
    var checked:Boolean = false)
