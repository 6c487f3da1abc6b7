/*
 * Shows a loading dialog that cannot be cancelled and does not dim the screen, with a spinning
 * image and an optional message. The init block sets the layout, finds both views and starts the
 * rotation, so the spinner runs from construction. dismiss clears the animation before the base
 * dismiss runs. setMessage hides the text view for null text and shows it otherwise, and both
 * overloads return the builder for chaining.
 */
package com.dortetix.common.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.dortetix.base.BaseDialog
import com.dortetix.common.R

class WaitDialog {
    class Builder(context: Context):BaseDialog.Builder<Builder>(context) {
        private val mMessageView: TextView
        private val mLoadingView: ImageView
        /**
         * 旋转动画
         */
        private fun startRotateAnimation() {
            // The pivot is at half the view's own width and height, so the image turns about its
            // centre at one full turn per 1000 ms.
            val rotateAnimation =
                RotateAnimation(
                    0F, 360F,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F
                )
            rotateAnimation.duration = 1000
            // Repeats without end; the animation only stops in dismiss.
            rotateAnimation.repeatCount = Animation.INFINITE
            //匀速转动 没有加速效果
            rotateAnimation.interpolator = LinearInterpolator()
            mLoadingView.startAnimation(rotateAnimation)
        }

        fun setMessage(id: Int): Builder {
            return setMessage(getString(id))
        }

        fun setMessage(text: CharSequence?): Builder {
            mMessageView.text = text
            mMessageView.visibility = if (text == null) View.GONE else View.VISIBLE
            return this
        }

        override fun dismiss() {
            mLoadingView.clearAnimation()
            super.dismiss()
        }

        init {
            setContentView(R.layout.common_dialog_loading)
            setAnimStyle(android.R.style.Animation_Toast)
            setBackgroundDimEnabled(false)
            setCancelable(false)
            // Both views must be found before startRotateAnimation, which reads mLoadingView.
            mMessageView = findViewById(R.id.tv_wait_message)
            mLoadingView = findViewById(R.id.image_loading)
            startRotateAnimation()
        }
    }
}
