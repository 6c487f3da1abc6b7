/*
 * Acts as a control view for the video player that shows a cover image and a bottom bar over each
 * page. A tap on the view toggles playback through the ControlWrapper that attach() stores. The
 * cover's visibility follows the player's state callbacks: it is shown when idle and hidden when
 * playing or paused. Taps are recognised in onTouchEvent by comparing the down and up points
 * against the system touch slop.
 */
package com.dortetix.beautyface.view.tiktok

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.github.chrisbanes.photoview.PhotoView
import com.hjq.toast.ToastUtils
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.R
import com.yc.kernel.utils.VideoLogUtils
import com.yc.video.bridge.ControlWrapper
import com.yc.video.ui.view.InterControlView
import kotlin.math.abs

class SaveImgView : FrameLayout, InterControlView {
    /**
     * Stays null until attach() is called, so any tap before then does nothing.
     */
    private var mControlWrapper: ControlWrapper? = null

    private val thumb: PhotoView // 封面图
    private val llBottom: LinearLayoutCompat

    /**
     * Touch slop in pixels for this device, from ViewConfiguration, used as the per-axis movement
     * limit for a tap.
     */
    private val mScaledTouchSlop: Int
    private var mStartX = 0
    private var mStartY = 0

    /**
     * All three constructors repeat the same steps because the vals thumb, llBottom and
     * mScaledTouchSlop have no init block and must be assigned in each one.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_save_img_controller, this, true)
        thumb = findViewById<PhotoView>(R.id.iv_thumb)
        llBottom = findViewById<LinearLayoutCompat>(R.id.ll_bottom)
        // performClick from onTouchEvent arrives here and toggles play only once a wrapper is
        // attached.
        setOnClickListener { mControlWrapper?.togglePlay() }
        llBottom.singleClick { }
        mScaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_save_img_controller, this, true)
        thumb = findViewById<PhotoView>(R.id.iv_thumb)
        llBottom = findViewById<LinearLayoutCompat>(R.id.ll_bottom)
        setOnClickListener { mControlWrapper?.togglePlay() }
        llBottom.singleClick { }
        mScaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_save_img_controller, this, true)
        thumb = findViewById<PhotoView>(R.id.iv_thumb)
        llBottom = findViewById<LinearLayoutCompat>(R.id.ll_bottom)
        setOnClickListener { mControlWrapper?.togglePlay() }
        llBottom.singleClick { }
        mScaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = event.x.toInt()
                mStartY = event.y.toInt()
                // Returning true on DOWN is what makes this view receive the later MOVE and UP
                // events of the same gesture.
                return true
            }

            MotionEvent.ACTION_UP -> {
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                val disX = abs((endX - mStartX).toDouble())
                val disY = abs((endY - mStartY).toDouble())
                // Both axes must stay under the slop; with a slop of 8, a 5 px shift on each axis
                // counts as a tap, while a 10 px shift on either axis does not.
                if (disX < mScaledTouchSlop && disY < mScaledTouchSlop) {
                    performClick()
                }
            }
        }
        // UP, MOVE and all other actions return false, including an UP that triggered
        // performClick.
        return false
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }


    override fun getView(): View {
        return this
    }

    /**
     * 播放状态
     * @param playState 播放状态：-1 错误，0 空闲，2 准备完成，3 播放中，4 暂停
     */
    override fun onPlayStateChanged(playState: Int) {
        // Error shows a toast and leaves the cover as it was; idle brings the cover back so the
        // page shows its image again.
        when (playState) {
            -1 -> {
                VideoLogUtils.e("STATE_ERROR " + this.hashCode())
                ToastUtils.show("出了点小故障")
            }

            0 -> {
                VideoLogUtils.e("STATE_IDLE " + this.hashCode())
                thumb.visibility = VISIBLE
            }

            3 -> {
                VideoLogUtils.e("STATE_PLAYING " + this.hashCode())
                thumb.visibility = GONE
            }

            // Prepared only logs, and any state value not listed in the branches is ignored.
            2 -> VideoLogUtils.e("STATE_PREPARED " + this.hashCode())
            4 -> {
                VideoLogUtils.e("STATE_PAUSED " + this.hashCode())
                thumb.visibility = GONE
            }
        }
    }

    /**
     * Player-mode changes, progress, visibility and lock callbacks are accepted but ignored by
     * this control view.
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
