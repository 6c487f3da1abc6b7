/*
 * Lets the user delete their account. The delete button is enabled only while the agreement
 * checkbox is ticked. Confirming the warning dialog asks the view model to send the request.
 * initView wires the controls, and initObserve waits for cancellationSuccess: on true it clears
 * the stored user info and routes to the main screen.
 */
package com.dortetix.beautyface.view

import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.R
import com.dortetix.beautyface.databinding.ActivityCancellationBinding
import com.dortetix.beautyface.utils.GlobalEventBus
import com.dortetix.beautyface.viewmodel.CancellationViewModel
import com.dortetix.common.dialog.CancelSureTitleDialog
import com.dortetix.common.dialog.CancelSureTitleDialog.CommonEnsureListener

class CancellationActivity :
    BaseAppBVMActivity<ActivityCancellationBinding, CancellationViewModel>(ActivityCancellationBinding::inflate) {

    override fun createViewModel(): CancellationViewModel = CancellationViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // The checkbox state drives whether the delete button is enabled, so the confirmation
        // dialog can only be reached after ticking it.
        binding.ckSelectCheckbox.setOnCheckedChangeListener { _, isSelected ->
            binding.tvCancellationAccount.isEnabled = isSelected
        }
        binding.tvCancellationAccount.singleClick {
            CancelSureTitleDialog.Builder(this)
                .setTitle("注销警告")
                .setContent("确定要注销该账户吗？")
                .setCallback(object : CommonEnsureListener {
                    override fun onClickEnsure() {
                        // The view model is nullable here; if it is null, confirming does nothing.
                        viewModel?.sendCancellation()
                    }

                    override fun onClickCancel() {

                    }

                }).show()
        }

        // Tapping anywhere on the row flips the checkbox, which fires the listener above and
        // updates the button too.
        binding.llCheck.singleClick {
            binding.ckSelectCheckbox.isChecked = !binding.ckSelectCheckbox.isChecked
        }

        // The agreement string resource is parsed as HTML in legacy mode, so any markup in it
        // shows as styled text.
        binding.tvPrivacy.text = HtmlCompat.fromHtml(
            getString(R.string.cancellation_agreement_1),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun initData() {

    }

    override fun initObserve() {
        viewModel?.cancellationSuccess?.observe(this) {
            // A false value is ignored and the user stays on this screen.
            if (it) {
                // User info is cleared before navigating, so the main screen is opened after the
                // local session data is gone.
                GlobalEventBus.clearUserInfo()
                ARouter.getInstance().build("/app/MainActivity").navigation()
            }
        }
    }
}
