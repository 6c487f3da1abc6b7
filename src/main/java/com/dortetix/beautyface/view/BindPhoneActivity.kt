/*
 * Binds a phone number to the account, or replaces the one already stored. The phone field keeps
 * the number only when it has 11 characters. Tapping the countdown asks the view model whether
 * that number can be bound, and only then requests an SMS code, which starts a countdown. The next
 * button posts the phone and the code. A bind success event returns RESULT_OK with resultData set
 * to true and closes the screen.
 */
package com.dortetix.beautyface.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.ToastUtils
import com.dortetix.base.extensions.singleClick
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.databinding.ActivityBindPhoneBinding
import com.dortetix.beautyface.viewmodel.BindPhoneViewModel
import com.dortetix.common.view.CountdownView

class BindPhoneActivity :
    BaseAppBVMActivity<ActivityBindPhoneBinding, BindPhoneViewModel>(ActivityBindPhoneBinding::inflate) {

    private var skip = false
    /**
     * Holds the typed number only when it is exactly 11 characters, otherwise "". For example, 10
     * digits leave it empty, so every later check fails.
     */
    private var phone = ""
    /**
     * The number already on the account. An empty value means a first bind, which picks the title,
     * the button text and the success toast.
     */
    private var mobile = ""

    override fun createViewModel(): BindPhoneViewModel {
        return BindPhoneViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Updating phone before the enable check keeps the button state in step with
                    // the latest text.
                    phone = if (s.toString().length == 11) s.toString() else ""
                    updateLoginEnable()
                }
            }
        })

        binding.etLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Editing the code only re-checks the button state and stores nothing.
                updateLoginEnable()
            }
        })
        binding.cvRegisterCountdown.singleClick {
            // Applies the same 11-character, leading "1" rule as updateLoginEnable. A valid number
            // goes to the view model's bindability check before any SMS is sent.
            if (phone.length == 11 && phone.startsWith("1")) {
                viewModel?.checkBindPhone(phone)
            } else {
                ToastUtils.show("请输入正确手机号")
            }
        }
        binding.tvNext.singleClick {
            binding.etLoginCode.text?.apply {
                // Sends the code as typed, untrimmed, together with the stored phone.
                viewModel?.postBindPhone(phone, toString())
            }
        }
    }

    override fun initData() {
        skip = intent.getBooleanExtra("skip", false)
        mobile = AccountUtils.getUserInfo()?.mobile ?: ""
        if (mobile.isEmpty()) {
            binding.titleBar.title = "绑定手机"
            binding.tvNext.text = "立即绑定"
        } else {
            binding.titleBar.title = "更换绑定"
            binding.tvNext.text = "更换绑定"
        }


    }

    override fun initObserve() {
        viewModel?.phoneCanBind?.observe(this) {
            if (it) {
                // A new SMS is requested only after the previous countdown has finished, so
                // repeated taps during the wait send nothing.
                if (binding.cvRegisterCountdown.countDownFinish) {
                    viewModel?.getSms(phone)
                    binding.etLoginCode.apply {
                        setText("")
                        KeyboardUtils.showSoftInput(this)
                    }
                }
            } else {
                hideKeyboard(binding.etLoginCode)
                ToastUtils.show("该账号已绑定其他用户")
            }
        }

        viewModel?.getSmsSuccess?.observe(this) {
            if (it) {
                ToastUtils.show("获取验证码成功")
                binding.cvRegisterCountdown.apply {
                    // The countdown restarts at 60 on each successful SMS request, and its finish
                    // callback does nothing.
                    totalTime = 60
                    callback = object : CountdownView.CountDownCallback {
                        override fun countDownFinish() {}
                    }
                    start()
                }
                binding.etLoginCode?.let {
                    KeyboardUtils.showSoftInput(it)
                }

            }
        }

        viewModel?.bindPhoneSuccess?.observe(this) {

            if (mobile.isEmpty()) {
                ToastUtils.show("手机号绑定成功")
            }else{
                ToastUtils.show("手机号已换绑成功")
            }
            // Tells the caller through the result Intent that the bind succeeded, then closes.
            Intent().let {
                it.putExtra("resultData", true)
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }

    private fun updateLoginEnable() {
        // The button is enabled only for a valid phone plus a trimmed code longer than 2
        // characters. For example, "13800000000" with "123" enables it, while "12" does not.
        val enable = phone.length == 11
                && phone.startsWith("1")
                && binding.etLoginCode?.text?.trim()?.length ?: 0 > 2
        binding.tvNext.isEnabled = enable
    }


}
