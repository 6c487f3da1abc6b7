/*
 * The builder makes a dialog that back and outside taps cannot cancel. Its text ends with two
 * tappable titles, and its two buttons report to an AgreementClickListener. Tapping a title opens
 * the web page and leaves the dialog showing.
 */
package com.dortetix.beautyface.view.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.dortetix.base.BaseDialog
import com.dortetix.base.action.AnimAction
import com.dortetix.beautyface.R
import com.dortetix.beautyface.view.web.WebViewManager

/**
 * First-run agreement dialog: the user agreement and privacy policy titles open the web view;
 * only agree or disagree closes it.
 */
class AgreementDialog {
  class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
    private var agreementClickListener: AgreementClickListener? = null

    init {
      setContentView(R.layout.dialog_agreement)
      setAnimStyle(AnimAction.ANIM_IOS)
      setCancelable(false)
      setCanceledOnTouchOutside(false)
      setOnClickListener(R.id.tv_sure, R.id.tv_cancel)
      findViewById<TextView>(R.id.tv_content)?.apply {
        // The text reads content, prefix, the linked user agreement title, the "and" string, then
        // the linked privacy title; each link covers only its own title.
        text = SpannableStringBuilder(getString(R.string.agreement_dialog_content))
          .append(getString(R.string.main_login_agree_privacy))
          .appendLink(getString(R.string.main_user_agreement)) { WebViewManager.jumpAgreement(true) }
          .append(getString(R.string.agreement_dialog_and))
          .appendLink(getString(R.string.main_privacy)) { WebViewManager.jumpPrivacy(true) }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
      }
    }

    private fun SpannableStringBuilder.appendLink(text: String?, onClick: () -> Unit): SpannableStringBuilder {
      // start is the length before appending, so the span covers exactly the new text: with 30
      // characters and a 4-character title it spans 30 to 34. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
      // appended later out of the span.
      val start = length
      append(text)
      setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
      }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      return this
    }

    fun setAgreementListener(listener: AgreementClickListener): Builder {
      this.agreementClickListener = listener
      return this
    }

    override fun onClick(view: View) {
      when (view.id) {
        // agree() dismisses the dialog itself (SplashActivity).
        R.id.tv_sure -> agreementClickListener?.agree()
        R.id.tv_cancel -> {
          // Disagree closes the dialog before telling the listener; with no listener set, it only
          // closes.
          dismiss()
          agreementClickListener?.noAgree()
        }
      }
    }
  }

  interface AgreementClickListener {
    fun noAgree()

    fun agree()
  }
}
