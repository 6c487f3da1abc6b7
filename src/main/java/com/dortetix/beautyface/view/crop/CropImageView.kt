package com.dortetix.beautyface.view.crop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dortetix.beautyface.R

/**
 * Image area of activity_crop_image (crop_image_view); the code only constructs it.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // With attachToRoot true, the layout's views become children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.crop_image_view, this, true)
    }
}
