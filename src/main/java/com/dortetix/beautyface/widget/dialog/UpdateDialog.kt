/*
 * The builder keeps the download URL and the forced flag for onClick. setForceUpdate also hides
 * the cancel button and blocks cancelling with back.
 */
package com.dortetix.beautyface.widget.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dortetix.base.BaseDialog
import com.dortetix.base.action.AnimAction
import com.dortetix.beautyface.R

/**
 * New-version dialog. "Update now" opens the download URL in the browser; a forced update cannot
 * be closed.
 */
class UpdateDialog {
  class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
    private var downloadUrl: String? = null
    private var forceUpdate = false

    init {
      setContentView(R.layout.update_dialog)
      setAnimStyle(AnimAction.ANIM_IOS)
      setOnClickListener(R.id.tv_update_now, R.id.tv_cancel)
    }

    fun setDownloadUrl(url: String?): Builder {
      downloadUrl = url
      return this
    }

    fun setApkVersion(version: String?): Builder {
      findViewById<TextView>(R.id.tv_app_version)?.text =
        getContext().getString(R.string.update_dialog_version, version ?: "")
      return this
    }

    fun setForceUpdate(force: Boolean): Builder {
      forceUpdate = force
      findViewById<View>(R.id.tv_cancel)?.visibility = if (force) View.GONE else View.VISIBLE
      setCancelable(!force)
      return this
    }

    override fun onClick(view: View) {
      when (view.id) {
        R.id.tv_update_now -> {
          // A forced update keeps the dialog open after the browser opens, so the user cannot get
          // past it.
          if (!forceUpdate) dismiss()
          // FLAG_ACTIVITY_NEW_TASK lets the context start an activity even when it is not an
          // Activity.
          getContext().startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          )
        }
        R.id.tv_cancel -> dismiss()
      }
    }
  }
}
