/*
 * Shows a bottom-anchored sheet where the user enters a mobile number and SMS code, either to log
 * in or, when isBind is true, to bind the number to the current account. Text watchers copy the
 * number into the view model and toggle the submit button. The countdown view requests a code, and
 * the submit button sends the code to the view model. Results come back through view-model live
 * data observed in initObserve, which start the countdown, show toasts and close the screen. Each
 * close runs the overridden finish, which posts to the one_login bus.
 */
package com.dortetix.beautyface.view

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.ToastUtils
import com.dortetix.base.bean.UserInfo
import com.dortetix.base.extensions.singleClick
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.databinding.ActivityLoginBinding
import com.dortetix.beautyface.view.web.WebViewManager
import com.dortetix.beautyface.viewmodel.LoginViewModel
import com.dortetix.common.R
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.extensions.observeNullable
import com.dortetix.common.utils.UIUtils
import com.dortetix.common.utils.livebus.LiveBus
import com.dortetix.common.view.CountdownView

class LoginActivity : BaseAppBVMActivity<ActivityLoginBinding, LoginViewModel>(
        ActivityLoginBinding::inflate) {
    /**
     * Selects bind mode over login mode; the injector class copies the isBind intent extra into
     * it.
     */
    @JvmField
    var isBind: Boolean? = false//是否是绑定手机
    /**
     * Only the initial selected state of the agreement toggle; after that, the toggle's own
     * isSelected holds the state.
     */
    private var checked: Boolean = false

    override fun createViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setDialogTheme(true)
        val layoutParams = binding.clMain.layoutParams
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = UIUtils.getScreenWidth(this)
        // Shift the panel up while the soft keyboard covers the lower part of the window
        binding.clMain.viewTreeObserver.addOnGlobalLayoutListener {
            val rec = Rect()
            binding.clMain.getWindowVisibleDisplayFrame(rec)
            val screenHeight = binding.clMain.rootView.height.toFloat()
            val keypadHeight: Float = screenHeight - rec.bottom

            // Crossing 15% of the root height means the keyboard is open. For example, root 2000
            // and visible bottom 1200 give 800 > 300, so the panel moves up by 700 and keeps 100
            // px under the keyboard edge.
            if (keypadHeight > screenHeight * 0.15) {
                binding.clMain.translationY = -keypadHeight + 100
            } else {
                binding.clMain.translationY = 0f
            }
        }
        // The button label depends on the mode and, in bind mode, on whether the stored user
        // already has a mobile number.
        if (isBind == true) {
            if (AccountUtils.getUserInfo()?.mobile.isNullOrEmpty()) {
                binding.tvNext.text = "绑定"
            } else {
                binding.tvNext.text = "更换绑定"
            }
        } else {
            binding.tvNext.text = "登录"
        }

    }

    /**
     * Each close posts 1 on the one_login bus, then swaps in bottomview_anim_exit as the exit
     * animation with no enter animation.
     */
    override fun finish() {
        LiveBus.get(ConsLiveBus.one_login).post(1)
        super.finish()
        overridePendingTransition(0, R.anim.bottomview_anim_exit)
    }

    override fun initData() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Only this watcher writes mobilePhone, which both updateLoginEnable and the
                // countdown click check.
                viewModel?.mobilePhone = binding.etPhone.text.toString()
                updateLoginEnable()
            }
        })

        binding.etLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                updateLoginEnable()
            }
        })
        // Tapping the outer panel dismisses the sheet, the same as the close icon.
        binding.clMain.singleClick {
            finish()
        }
        binding.ivClose.singleClick {
            finish()
        }
        binding.ivAgreePrivacy?.isSelected = checked
        binding.ivAgreePrivacy?.let {
            it.setOnClickListener {
                it.isSelected = !it.isSelected
                updateLoginEnable()
            }
        }
        binding.tvNext.singleClick {
            // The agreement toggle is checked only here, not in updateLoginEnable, so the button
            // can be enabled while the toggle is unchecked and this toast is the gate.
            if(!binding.ivAgreePrivacy.isSelected){
                ToastUtils.show("请勾选协议")
                KeyboardUtils.hideSoftInput(this)
            }else{
                // The trimmed code is the only argument; the number is not passed in this call.
                val code = binding.etLoginCode.text?.trim().toString()
                if (isBind == true) {
                    viewModel?.postBindPhone(code)
                } else {
                    viewModel?.postSmsLogin(code)
                }
            }
        }

        binding.cvRegisterCountdown.setCallback(object : CountdownView.CountDownCallback {
            override fun countDownFinish() {

            }
        })
        binding.cvRegisterCountdown.singleClick {
            // This uses the same rule as updateLoginEnable: exactly 11 characters starting with 1.
            // isNullOrEmpty short-circuits first, so the later !! never sees null.
            if (viewModel?.mobilePhone.isNullOrEmpty()
                    || viewModel?.mobilePhone?.length != 11
                    || !viewModel?.mobilePhone?.startsWith("1")!!) {
                ToastUtils.show("请输入正确手机号")
                return@singleClick
            }
            // In bind mode, checkBindPhone runs first, and the phoneCanBind observer requests the
            // code only when the number may be bound.
            if (isBind == true) {
                viewModel?.checkBindPhone()
            } else {
                viewModel?.getSmsCode()
            }
        }

        binding.tvUserAgreement.singleClick {
            WebViewManager.jumpAgreement()
        }
        binding.tvPrivacyPolicy.singleClick {
            WebViewManager.jumpPrivacy()
        }
        binding.clBottom.singleClick {
        }

    }


    /**
     * Enables submit only for an 11-character number starting with 1 and a trimmed code of at
     * least 3 characters. For example, code "12 " trims to length 2, which is not > 2, so the
     * button stays disabled.
     */
    private fun updateLoginEnable() {
        val isPhoneValid = viewModel?.mobilePhone?.isNotEmpty() == true
                && viewModel?.mobilePhone?.length == 11
                && viewModel?.mobilePhone?.startsWith("1")!!
        val isCodeValid = (binding.etLoginCode.text?.trim()?.length ?: 0) > 2
        binding.tvNext.isEnabled = isPhoneValid && isCodeValid
    }

    override fun initObserve() {
        viewModel?.run {
            this.phoneCanBind?.observe(this@LoginActivity) {
                if (it) {
                    viewModel?.getSmsCode()
                } else {
                    hideKeyboard(binding.etLoginCode)
                    ToastUtils.show("该账号已绑定其他用户")
                }
            }
            // On login, the refreshed user info is broadcast on refresh_member_action before the
            // toast and close.
            loginSuccess?.observeNullable(this@LoginActivity) {
                if (it == true) {
                    LiveBus.get(ConsLiveBus.refresh_member_action).post(AccountUtils.getUserInfo())
                    ToastUtils.show("登录成功")
                    finish()
                }
            }
            getCodeSuccess?.observeNullable(this@LoginActivity) {
                if (it == true) {
                    // A successful code request starts the countdown at 60 and opens the keyboard
                    // on the code field.
                    binding.cvRegisterCountdown?.setTotalTime(60)
                    binding.cvRegisterCountdown?.start()
                    KeyboardUtils.showSoftInput(binding.etLoginCode)
                }
            }
        }

        // Any refresh_member_action post, including the one sent on login success, also closes
        // this screen.
        LiveBus.get(ConsLiveBus.refresh_member_action, UserInfo::class.java)
                .observe(this@LoginActivity) {
                    finish()
                }

        // Bind success shows a toast and closes; a false value is ignored.
        viewModel?.bindPhoneSuccess?.observe(this@LoginActivity) {
            if (it) {
                ToastUtils.show("手机号绑定成功")
                finish()
            }
        }
    }
}
