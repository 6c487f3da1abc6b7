/*
 * Runs a membership purchase screen that lists pay packages in a two-column grid, lets the user
 * pick one package and a payment method, and starts payment through the view model. Picks are
 * written into the view model (selectPayPackageBean, payMode), which toPay later reads. A looping
 * asset video plays behind the screen and follows the activity's resume, pause, back and destroy
 * events. LiveData observers refresh the package list, the coin balance and order status. After a
 * successful payment, checkBindPhone may send the user to bind a phone number.
 */
package com.dortetix.beautyface.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.dortetix.base.BaseAdapter
import com.dortetix.base.RecyclerViewBuilder
import com.dortetix.base.bean.ReportConfig
import com.dortetix.base.extensions.singleClick
import com.dortetix.base.utils.AccountUtils
import com.dortetix.base.utils.HawkManager
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.aop.annotations.CheckLogin
import com.dortetix.beautyface.databinding.ActivityMemberCenterBinding
import com.dortetix.beautyface.exts.observeRefreshUserInfo
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.model.PayPackageBean
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.view.adapter.MemberPackageAdapter
import com.dortetix.beautyface.view.web.WebViewManager
import com.dortetix.beautyface.viewmodel.MemberCenterViewModel
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.utils.livebus.LiveBus
import com.yc.video.ui.view.BasisVideoController

class MemberCenterActivity : BaseAppBVMActivity<ActivityMemberCenterBinding, MemberCenterViewModel>(
    ActivityMemberCenterBinding::inflate
) {

    private val memberPackageAdapter by lazy { MemberPackageAdapter(this@MemberCenterActivity) }

    override fun createViewModel(): MemberCenterViewModel {
        return MemberCenterViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        videoPlay = true
        // Selection is exclusive: the tapped index is marked selected and every other package is
        // cleared, so tapping item 1 of three leaves only index 1 flagged.
        memberPackageAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
                memberPackageAdapter.data.forEachIndexed { index, payPackageBean ->
                    if (position == index) {
                        payPackageBean.isSelect = true
                        viewModel?.selectPayPackageBean = payPackageBean
                    } else {
                        payPackageBean.isSelect = false
                    }
                }
                // A full refresh is used because both the old and the new selected item change.
                memberPackageAdapter.notifyDataSetChanged()
            }
        })
        RecyclerViewBuilder.getInstance()
            .createGrid(this@MemberCenterActivity, binding.rcv, memberPackageAdapter, 2)
        binding.llAlipay.singleClick {
            // The Alipay row stores payMode 1 and the WeChat row stores 2; each row also unchecks
            // the other box, so only one stays checked.
            viewModel?.payMode = 1
            binding.cbAlipay.isChecked = true
            binding.cbWechat.isChecked = false
        }
        binding.llWechat.singleClick {
            viewModel?.payMode = 2
            binding.cbWechat.isChecked = true
            binding.cbAlipay.isChecked = false
        }
        binding.tvNext.singleClick {
            // With false, only the examine flag can block here; otherwise the click is reported
            // and payment starts at once.
            checkBindPhone(false) {
                viewModel?.upEvent(
                    ReportConfig.entry_mine_member_center,
                    ReportConfig.ACIONT_CLICK
                )
                viewModel?.toPay(this@MemberCenterActivity)
            }

        }
        binding.tvMemberPrivacy.singleClick {
            WebViewManager.jumpMemberPrivacy()
        }

        binding.videoPlayer.apply {
            setMirrorRotation(true)
            setScreenScaleType(5)
        }
        setPlayer()
    }

    private fun setPlayer() {
        BasisVideoController.playType = 2
        val controller = BasisVideoController(this)
        controller.setEnableOrientation(false)
        controller.setCanChangePosition(false)
        binding.videoPlayer?.setController(controller)
        try {
            // A missing or unreadable asset is swallowed, so the screen still opens with no video
            // source.
            val descriptor = assets.openFd("video.mp4")
            binding.videoPlayer?.setAssetFileDescriptor(descriptor)
        } catch (e: Exception) {
        }
        binding.videoPlayer?.isLooping = true
        // Playback starts 300 ms later instead of immediately after setup.
        binding.videoPlayer?.postDelayed({
            binding.videoPlayer?.start()
        }, 300)
    }

    override fun initData() {
        viewModel?.getUserInfo()
        viewModel?.getPackageList()
        viewModel?.upEvent(ReportConfig.entry_mine_member_center, ReportConfig.ACIONT_SHOW)
    }

    override fun initObserve() {
        viewModel?.packageList?.observe(this) { packages ->
            if (!packages.isNullOrEmpty()) {
                memberPackageAdapter.data = packages as MutableList<PayPackageBean>
            }
        }
        viewModel?.paySuccess?.observe(this) { success ->
            if (success) {
                // No action is passed, so this call only checks phone binding after payment.
                checkBindPhone(true)
            }
        }
        observeRefreshUserInfo {
            // Falls back to "0" when the user info or its coin is null.
            binding.tvUserAmount.text = it?.coin ?: "0"
        }
        LiveBus.get(ConsLiveBus.wechat_pay, String::class.java).observe(this) {
            // The event's payload is ignored; any WeChat pay event triggers an order status query.
            viewModel?.getOrderStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer?.resume()
    }

    @CheckLogin
    @AopKeep
    fun checkBindPhone(paySuccess: Boolean?, action: (() -> Unit)? = null) {
        // The phone check applies after a paid purchase while HawkManager.isBuyShowBind holds, or
        // whenever AccountUtils reports examine mode. For example, paySuccess false outside
        // examine mode skips straight to the action.
        if ((paySuccess == true && HawkManager.isBuyShowBind) || AccountUtils.getIsExamine()) {
            // With no mobile number, the user is redirected to binding and the action is dropped,
            // not deferred.
            if (AccountUtils.getUserInfo()?.mobile.isNullOrEmpty()) {
                showToast("您暂未绑定手机号，请先绑定手机号")
                HawkManager.setBuyShowBind()
                ARouterUtils.jumpToBindOneLogin()
                return
            }
        }
        action?.invoke()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer?.pause()
    }

    override fun onBackPressed() {
        // The player gets the back press first; the activity closes only if the player does not
        // consume it.
        if (binding.videoPlayer == null || !binding.videoPlayer.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after the activity's own teardown.
        binding.videoPlayer?.release()

    }

}
