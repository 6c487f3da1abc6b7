package com.dortetix.beautyface.view

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.R
import com.dortetix.beautyface.databinding.ActivityAboutUsBinding
import com.dortetix.beautyface.endecode.DateUtil
import com.dortetix.beautyface.utils.ChannelNameUtil
import com.dortetix.beautyface.view.web.WebViewManager
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.other.AppConfig

class AboutUsActivity :
    BaseAppBVMActivity<ActivityAboutUsBinding, BaseViewModel>(ActivityAboutUsBinding::inflate) {

    /**
     * Counts logo taps and is reset to 0 when the condition below passes, so the title update
     * fires on taps 6, 12, 18 and so on.
     */
    var mClickCount: Int = 0

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvAppVersion.text = "v1.0.0"

        binding.rlUserAgreement.singleClick {
            WebViewManager.jumpAgreement()
        }
        binding.rlPrivacyPolicy.singleClick {
            WebViewManager.jumpPrivacy()
        }
        // Tapping the logo more than five times shows the channel name in the title
        binding.ivLogo.singleClick {
            mClickCount++
            if (mClickCount > 5) {
                mClickCount = 0
                // The toast appears only when AppConfig.isDebug() is true, but the title below is
                // set on the sixth tap in every build.
                if (AppConfig.isDebug()){
                    ToastUtils.showLong("是测试包")
                }
                binding.titleBar.title = "${ChannelNameUtil.getChannelName(this)}-06241732"
            }
        }

    }

    override fun initData() {
        // If DateUtil.getNowYear throws, a fixed year string is used instead, so the text below
        // always has a value to format.
        val year = try {
            DateUtil.getNowYear().toString()
        } catch (e: Exception) {
            "2025"
        }
        // The year fills the placeholder in the about_us_tips string resource.
        binding.tvCompanyTime.text = String.format(getString(R.string.about_us_tips), year)
    }

    override fun initObserve() {
    }
}
