/*
 * Holds one material item as nullable strings plus width and height, and implements Parcelable so
 * it can be written to and rebuilt from a Parcel. It also derives a display image URL, preferring
 * file_url, then template_image, then image_url.
 */
package com.dortetix.base.bean

import android.os.Parcel
import android.os.Parcelable

data class MaterialBean(
    val id: String?,
    val type: String?,
    val w: Int,
    val h: Int,
    var status: String?,
    val template_id: String?,
    val coin: String?,
    val image_url: String?,
    val video_url: String?,
    val file_url: String?,
    val template_image: String?,
    val template_url: String?,
    val use_total: String?,
    var is_read: String?,
    var ali_status: String?,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field must change both, or values shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeInt(w)
        parcel.writeInt(h)
        parcel.writeString(status)
        parcel.writeString(template_id)
        parcel.writeString(coin)
        parcel.writeString(image_url)
        parcel.writeString(video_url)
        parcel.writeString(file_url)
        parcel.writeString(template_image)
        parcel.writeString(template_url)
        parcel.writeString(use_total)
        parcel.writeString(is_read)
        parcel.writeString(ali_status)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaterialBean> {
        override fun createFromParcel(parcel: Parcel): MaterialBean {
            return MaterialBean(parcel)
        }

        override fun newArray(size: Int): Array<MaterialBean?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Falls through on null or empty values: file_url "" with template_image "a.png" gives
     * "a.png". If image_url is also null, the result is an empty string.
     */
    val imageUrl: String get() {
        return if (file_url.isNullOrEmpty().not()){
            file_url
        }else if (template_image.isNullOrEmpty().not()){
            template_image
        }else{
            image_url
        }?:""
    }


}
