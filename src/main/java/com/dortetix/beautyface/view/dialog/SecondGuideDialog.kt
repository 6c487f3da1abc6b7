/*
 * Shows a guide dialog that cannot be cancelled and has a confirm button and a cancel button. The
 * builder routes each tap to the listener given to setListener: confirm leads to showPrivacyDialog
 * and cancel leads to exit.
 */
package com.dortetix.beautyface.view.dialog

import android.content.Context
import android.view.View

import com.dortetix.base.BaseDialog
import com.dortetix.base.action.AnimAction
import com.dortetix.beautyface.R

class SecondGuideDialog {
  class Builder @JvmOverloads constructor(context: Context) :
    BaseDialog.Builder<Builder>(context) {
    private var dialogClickListener: DialogClickListener? = null

    init {
      setContentView(R.layout.dialog_second_guide)
      setAnimStyle(AnimAction.ANIM_IOS)
      setCancelable(false)
      setOnClickListener(R.id.tv_sure, R.id.tv_cancel)
    }

    fun setListener(listener: DialogClickListener): Builder {
      this.dialogClickListener = listener
      return this
    }

    override fun onClick(view: View) {
      val viewId = view.id

      if (viewId == R.id.tv_sure) {
        // Dismiss runs only when a listener is set. Without one, a tap does nothing and the dialog
        // stays open, since it cannot be cancelled.
        if (dialogClickListener != null) {
          dismiss()
          dialogClickListener!!.showPrivacyDialog()
        }
      } else if (viewId == R.id.tv_cancel) {
        if (dialogClickListener != null) {
          dismiss()
          dialogClickListener!!.exit()
        }
      }
    }
  }

  interface DialogClickListener {
    fun showPrivacyDialog()

    fun exit()
  }
}
