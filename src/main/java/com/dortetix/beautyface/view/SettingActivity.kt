/*
 * Drives the settings screen: its rows open other screens through ARouter routes, confirm and
 * request logout, show and clear the cache size, and check for a new app version. The update row
 * and the logout confirmation only send requests to the view model. initObserve handles the
 * results, which arrive as LiveData values for logout success and version data. The cache size is
 * read on the IO dispatcher and written to the clear row on the main thread, both at start and
 * after clearing.
 */
package com.dortetix.beautyface.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.dortetix.common.extensions.observeNullable
import com.dortetix.base.extensions.singleClick
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.databinding.ActivitySettingBinding
import com.dortetix.beautyface.exts.observeRefreshUserInfo
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.utils.GlobalEventBus
import com.dortetix.beautyface.viewmodel.SettingViewModel
import com.dortetix.beautyface.widget.dialog.UpdateDialog
import com.dortetix.common.dialog.CancelSureTitleDialog
import com.dortetix.common.manager.CacheDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseAppBVMActivity<ActivitySettingBinding,SettingViewModel>(ActivitySettingBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {

            // The right text of this row comes from the stored account below, and the user-info
            // observer in initObserve updates it again.
            sbPhone.singleClick { ARouterUtils.jumpToBindOneLogin() }

            sbLogoutAccount.singleClick {
                ARouter.getInstance().build("/app/CancellationActivity").navigation()
            }

            // Nothing comes back here; the answer arrives through versionData, which initObserve
            // turns into either the update dialog or a toast.
            sbUpdate.singleClick { viewModel?.getVersionIndex() }

            sbAboutMe.singleClick {
                ARouterUtils.jumpTo("/app/AboutUsActivity")
            }

            sbEntryFeedback.singleClick {
                ARouterUtils.jumpToNeedLogin("/app/FeedBackActivity")
            }
            sbEntryUserReport.singleClick {
                ARouterUtils.jumpToNeedLogin("/app/UserReportActivity")
            }

            tvNext.singleClick {
                CancelSureTitleDialog.Builder(this@SettingActivity)
                    .setTitle("温馨提示")
                    .setContent("确定要退出登录吗？")
                    .setCallback(object : CancelSureTitleDialog.CommonEnsureListener {
                        override fun onClickEnsure() {
                            // This only sends the request; user info is cleared and navigation
                            // happens only when loginOutSuccess later emits true.
                            viewModel?.sendLoginOut()
                        }

                        override fun onClickCancel() {
                        }
                    })
                    .show()
            }
            // Cache size is computed off the main thread
            lifecycleScope.launch {
                val size = withContext(Dispatchers.IO) {
                    CacheDataManager.getTotalCacheSize(this@SettingActivity)
                }
                // This line runs after withContext returns, so the view is set from
                // lifecycleScope's main context; the coroutine is cancelled if the activity is
                // destroyed first.
                sbClear.setRightText(size)
            }
            sbPhone.setRightText(AccountUtils.getUserInfo()?.mobile)

            sbClear.singleClick {
                CancelSureTitleDialog.Builder(this@SettingActivity)
                    .setTitle("清除缓存")
                    .setContent("确定要清除缓存吗？")
                    .setCallback(object : CancelSureTitleDialog.CommonEnsureListener {
                        override fun onClickEnsure() {
                            // Glide's clearDiskCache must not run on the main thread, so both
                            // clears run in this IO coroutine.
                            lifecycleScope.launch(Dispatchers.IO) {
                                CacheDataManager.clearAllCache(this@SettingActivity)
                                Glide.get(this@SettingActivity).clearDiskCache()
                                // clearMemory and the view update need the main thread, so they
                                // run only after the disk clears have finished.
                                withContext(Dispatchers.Main) {
                                    Glide.get(this@SettingActivity).clearMemory()
                                    // The size is read again after clearing, so the row shows
                                    // whatever is left.
                                    sbClear.setRightText(CacheDataManager.getTotalCacheSize(this@SettingActivity))
                                }
                            }
                        }
                        override fun onClickCancel() {
                        }
                    })
                    .show()
            }
        }
    }

    override fun createViewModel(): SettingViewModel = SettingViewModel()

    override fun initData() {
    }


    override fun initObserve() {

        // A null user gives a null mobile, which is passed to setRightText as is.
        observeRefreshUserInfo {
            binding.sbPhone.setRightText(it?.mobile)
        }

        // A false value is ignored, so a failed logout leaves the user on this screen.
        viewModel?.loginOutSuccess?.observe(this) {
            if (it){
                GlobalEventBus.clearUserInfo()
                ARouter.getInstance().build("/app/MainActivity").navigation()
            }
        }

        viewModel?.versionData?.observeNullable(this) {
            // Both checks must pass for the dialog to show; for example, isupdate 1 with an empty
            // download URL falls through to the already-latest toast. The dialog is always shown
            // as a forced update.
            if (it.isupdate == 1 && !it.download.isNullOrEmpty()){
                UpdateDialog.Builder(this)
                    .setDownloadUrl(it.download)
                    .setApkVersion(it.ver)
                    .setForceUpdate(true)
                    .show()
            } else {
                ToastUtils.show("当前已是最新版本")
            }
        }
    }

}
