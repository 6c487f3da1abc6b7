/*
 * Shows an upload tip dialog that cannot be cancelled. Confirm dismisses it and then calls
 * agreedAgreement, which forwards to the AgreementClickListener. Cancel only dismisses.
 */
package com.dortetix.beautyface.view.dialog

import android.content.Context
import android.view.View

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.dortetix.base.BaseDialog
import com.dortetix.base.action.AnimAction
import com.dortetix.beautyface.R
import com.dortetix.beautyface.aop.annotations.CheckNetwork

class UploadTipDialog {

  class Builder @JvmOverloads constructor(context: Context) :
    BaseDialog.Builder<Builder>(context) {
    private var clickListener: AgreementClickListener? = null

    init {
      setContentView(R.layout.dialog_upload_tip)
      setAnimStyle(AnimAction.ANIM_IOS)
      setCancelable(false)
      setOnClickListener(R.id.tv_sure, R.id.tv_cancel)
    }

    /**
     * Passing null clears the listener, so confirm then only closes the dialog.
     */
    fun setAgreementListener(listener: AgreementClickListener?): Builder {
      this.clickListener = listener
      return this
    }

    override fun onClick(view: View) {
      val viewId = view.id

      if (viewId == R.id.tv_sure) {
        // The dialog closes before the network-checked call, so it is gone even when that check
        // keeps agree() from running.
        dismiss()
        agreedAgreement()
      } else if (viewId == R.id.tv_cancel) {
        dismiss()
      }
    }

    // Woven by the AOP plugin: only runs when the network is available
    @AopKeep
    @CheckNetwork(toastText = "请检查网络")
    fun agreedAgreement() {
      // With no listener set, confirm ends as a plain dismiss.
      if (clickListener != null) {
        clickListener!!.agree()
      }
    }
  }

  interface AgreementClickListener {
    fun agree()
  }
}
