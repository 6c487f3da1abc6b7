/*
 * Once attached to the player's ControlWrapper, the overlay follows play state. The cover image
 * shows when the player is idle and hides once it plays or pauses, and a tap anywhere toggles
 * playback through the wrapper.
 */
package com.dortetix.beautyface.view.tiktok

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.hjq.toast.ToastUtils
import com.dortetix.beautyface.R
import com.yc.video.bridge.ControlWrapper
import com.yc.video.ui.view.InterControlView

/**
 * Controller overlay of one template page (layout_tiktok_controller): the cover shows until the
 * video plays, and a tap toggles playback.
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), InterControlView {
    /**
     * This is null until attach runs; taps before then do nothing.
     */
    private var mControlWrapper: ControlWrapper? = null
    private val thumb: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller, this, true)
        thumb = findViewById(R.id.iv_thumb)
        setOnClickListener { mControlWrapper?.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    /**
     * @param playState -1 error, 0 idle, 2 prepared, 3 playing, 4 paused
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            -1 -> ToastUtils.show("出了点小故障")
            0 -> thumb.visibility = VISIBLE
            // Prepared (2) and any state not listed leave the cover unchanged, so it stays up
            // until playback starts.
            3, 4 -> thumb.visibility = GONE
        }
    }

    /**
     * Player state, progress, visibility and lock changes are ignored by this overlay.
     */
    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
