/*
 * slideTo turns the seek bar's progress into an x position across the view's width. It clips the
 * foreground image to the part left of x and centers the slider bar and icon on x. It runs on
 * every progress change and every layout change, so the split follows both dragging and resizing.
 */
package com.dortetix.beautyface.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.dortetix.beautyface.R
import com.dortetix.beautyface.databinding.ImageCompareSliderBinding

/**
 * Before/after comparison: the foreground image shows left of the slider, the background image
 * right of it; dragging the seek bar moves the slider (image_compare_slider).
 */
class ImageCompareSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ImageCompareSliderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ImageCompareSlider).apply {
            // Background and foreground are set even when the attribute is missing, while the
            // slider icon is only replaced when one is given.
            binding.backgroundImage.setImageDrawable(getDrawable(R.styleable.ImageCompareSlider_background_image))
            binding.foregroundImage.setImageDrawable(getDrawable(R.styleable.ImageCompareSlider_foreground_image))
            getDrawable(R.styleable.ImageCompareSlider_slider_icon)?.let { binding.sliderImage.setImageDrawable(it) }
            recycle()
        }
        binding.sbImageSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = slideTo(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> slideTo(binding.sbImageSeek.progress) }
    }

    private fun slideTo(progress: Int) {
        // This uses integer math: width 1000, progress 30 and max 100 give x = 300.
        val x = width * progress / binding.sbImageSeek.max
        // The clip is in the foreground's own coordinates, so its left offset is subtracted: with
        // left 20, the clip ends at 280.
        binding.foregroundImage.clipBounds = Rect(0, 0, x - binding.foregroundImage.left, height)
        moveCenterTo(binding.sliderBar, x)
        moveCenterTo(binding.sliderImage, x)
    }

    private fun moveCenterTo(view: View, x: Int) {
        // This centers the view on x: left 0, width 40 and x 300 give translationX 280.
        view.translationX = x - view.left - view.width / 2f
    }
}
