/*
 * Hosts the app's two-page main screen: a ViewPager2 holding a home page and a mine page, driven
 * by a bottom bar and by intent extras. Page selection goes through changFragment, which keeps the
 * bottom bar, the pager and currentIndex in step. currentIndex is saved as a string under
 * selectPosition1 and read back when the activity is recreated or receives a new intent. onResume
 * starts a one-time polling check and sends activation and login reports through the view model. A
 * pending scheme_url is routed one second after setup, and pressing back twice within two seconds
 * exits the process.
 */
package com.dortetix.beautyface.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hjq.toast.ToastUtils
import com.dortetix.common.extensions.observeNullable
import com.dortetix.base.extensions.singleClick
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.AppApplication
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.aop.annotations.SingleClick
import com.dortetix.beautyface.databinding.ActivityMainBinding
import com.dortetix.beautyface.manager.AppPollingManager
import com.dortetix.beautyface.utils.SchemeUtil
import com.dortetix.beautyface.view.fragment.HomeFragment
import com.dortetix.beautyface.view.fragment.MineFragment
import com.dortetix.beautyface.viewmodel.MainViewModel
import com.dortetix.beautyface.widget.MainBottomView
import com.dortetix.beautyface.widget.dialog.UpdateDialog
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.other.TabFragmentStateAdapter
import com.dortetix.common.utils.livebus.LiveBus
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseAppBVMActivity<ActivityMainBinding, MainViewModel>(ActivityMainBinding::inflate) {
    /**
     * Set by the first back press and cleared by a timer two seconds later; a second press while
     * it is true exits.
     */
    private var isExit = false
    /**
     * Pager position the screen treats as selected, kept in step with the bar by changFragment and
     * by the bar listener.
     */
    private var currentIndex: Int = 0

    /**
     * Held so changFragment can forward a second-level page index; after recreation it is reused
     * from the fragment manager.
     */
    private var homeFragment: HomeFragment? = null
    private var mineFragment: MineFragment? = null


    companion object {
        const val INDEX_RECORD = 0 //录音
        const val INDEX_FILE = 1 //文件
        const val INDEX_TOOLS = 2
        const val INDEX_ME = 3//我的

        fun openActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Passes a scheme link that linkToActivity routes once the screen has started.
         */
        fun openActivity(context: Activity, schemeUrl: String) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("scheme_url", schemeUrl)
            context.startActivity(intent)
        }
    }

    /**
     * Stored as a string because initView reads it back with getString and toInt.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selectPosition1", currentIndex.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls run before super.onCreate, so the flag is already true while the base class
        // builds the screen; onDestroy clears it.
        setInitARouter(false)
        AppApplication.mainActivityActive = true
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Extras are numeric strings, and a missing one defaults to "0", so a bare intent returns
        // to the home page. A non-numeric value makes toInt throw. init is true, so the switch
        // runs even when the index is unchanged.
        val select1 = intent.getStringExtra("selectPosition1")
        val select2 = intent.getStringExtra("selectPosition2")
        currentIndex = (select1 ?: "0").toInt()
        val secondIndex = (select2 ?: "0").toInt()
        changFragment(currentIndex, secondIndex, true)

    }

    /**
     * 初始化界面
     */
    override fun initView(savedInstanceState: Bundle?) {
        //Activity重建时恢复之前选中的页签
        if (savedInstanceState != null) {
            // Must run before initFragments and changFragment, so the restored tab is selected
            // instead of 0.
            currentIndex = (savedInstanceState.getString("selectPosition1") ?: "0").toInt()
        }
        initFragments(savedInstanceState)
        binding.mainBottomView.setListener(object : MainBottomView.BottomListener {
            override fun onType(type: Int) {
                currentIndex = type
                when (type) {
                    INDEX_RECORD -> {
                        binding.viewPager.setCurrentItem(INDEX_RECORD, false)
                    }

                    INDEX_FILE -> {
                        binding.viewPager.setCurrentItem(INDEX_FILE, false)
                    }

                    INDEX_TOOLS -> {
                        binding.viewPager.setCurrentItem(INDEX_TOOLS, false)
                    }


                    INDEX_ME -> {
                        binding.viewPager.setCurrentItem(INDEX_ME, false)

                    }
                }
            }
        })
        // init true bypasses the same-index early return, so the first render always syncs the bar
        // and the pager, including for index 0.
        changFragment(currentIndex, null, true)
        linkToActivity()
    }

    private fun linkToActivity() {
        lifecycleScope.launch {
            // lifecycleScope cancels the launch if the activity is destroyed during the one-second
            // wait.
            delay(1000)
            val schemeUrl = intent.getStringExtra("scheme_url")
            if (!schemeUrl.isNullOrEmpty()) {
                SchemeUtil.jumpTo(false, this@MainActivity, schemeUrl)
            }
        }


    }

    var oaid: String? = null

    @AopKeep
    @SingleClick
    fun postActivationRequest() {
        viewModel?.postActivationRequest()
    }

    private var isFirst = true

    override fun onResume() {
        super.onResume()
        // isFirst belongs to this instance, so the polling check runs once per activity creation,
        // while the reports below run on every resume.
        if (isFirst) {
            isFirst = false
            AppPollingManager.checkAndStartPollingIfNeeded()
        }
        // The getOaid callback also calls postActivationRequest, and a non-null return triggers
        // the same call directly below, so one resume can reach the request by either path.
        if (oaid == null) {
            oaid = AccountUtils.getOaid {
                postActivationRequest()
            }
        }
        if (oaid != null) {
            postActivationRequest()
        }

        viewModel?.postLoginReportRequest()
    }

    private fun changFragment(index: Int, secondIndex: Int? = null, init: Boolean) {
        // Requested on every call, including calls that then return early because the tab did not
        // change.
        viewModel?.getUserInfo()
        if (currentIndex == index && !init) {
            return
        }
        binding.mainBottomView.changeTextView(index)
        binding.viewPager.setCurrentItem(index, false)
        currentIndex = index
        //有二级菜单
        if (secondIndex != null) {
            // Index 0 forwards the sub-page to the home fragment; every other index goes to the
            // mine fragment.
            if (index == 0) {
                homeFragment?.setChildPage(secondIndex)
            } else {
                mineFragment?.setChildPage(secondIndex)
            }
        }

    }


    /**
     * 获取导航栏显示的fragment
     */
    private val fragmentList: MutableList<Fragment> by lazy {
        mutableListOf<Fragment>()
    }

    private fun initFragments(savedInstanceState: Bundle?) {
        // 檢查是否有保存的 Fragment 實例
        if (savedInstanceState != null) {
            // Tags f0 and f1 match the names FragmentStateAdapter gives to items with ids 0 and 1,
            // so restored fragments are reused instead of created twice.
            homeFragment = supportFragmentManager.findFragmentByTag("f0") as? HomeFragment
            mineFragment = supportFragmentManager.findFragmentByTag("f1") as? MineFragment
        }
        // 如果沒有保存的實例，則創建新的
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance()
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance()
        }
        // Cleared first so that a repeated call does not append a second pair of fragments.
        fragmentList.clear()
        fragmentList.let {
            it.add(homeFragment!!)
            it.add(mineFragment!!)
        }
        // Swiping is disabled, so pages change only through setCurrentItem calls.
        binding.viewPager.isUserInputEnabled = false
        val adapter = TabFragmentStateAdapter(this, fragmentList)
        binding.viewPager.adapter = adapter
        // A limit of 2 keeps both pages created, so the home and mine fragments stay alive for
        // setChildPage.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        //首页曝光上报
                        viewModel?.showHomeFragmentReport()
                    }

                    1 -> {
                        //个人中心曝光上报
                        viewModel?.showMineFragmentReport()
                    }

                }
            }
        })
    }

    override fun initData() {
        //获取配置信息
        viewModel?.getHomeConfig()
        viewModel?.getVersionIndex()
    }

    override fun initObserve() {
        LiveBus.get(
            ConsLiveBus.mine_merge_edit, Boolean::class.java
        ).observe(this) {
            // The check it == true treats a null post like false, which hides the overlay.
            if (it == true) {
                binding.flMineEdit.visibility = View.VISIBLE
            } else {
                binding.flMineEdit.visibility = View.INVISIBLE

            }
        }

        binding.flMineEdit.singleClick {
            // Posting false feeds the observer above, which hides the overlay.
            LiveBus.get(ConsLiveBus.mine_merge_edit).post(false)

        }
        viewModel?.versionData?.observeNullable(this) {
            // Only isupdate 1 with a non-empty download link shows the dialog, and it is always
            // shown as a forced update.
            if (it.isupdate == 1) {
                if (!it.download.isNullOrEmpty()) {
                    UpdateDialog.Builder(
                        this
                    ).setDownloadUrl(it.download).setApkVersion(it.ver).setForceUpdate(true).show()
                }
            }
        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 0 s and 1.5 s exit the app. Presses at 0 s and 2.5 s only show
            // the toast twice, because the first timer has already reset the flag.
            if (isExit) {
                finish()
                // finish runs first, and the process is killed 200 ms later on the timer thread.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        exitProcess(0)

                    }
                }, 200)
            } else {
                isExit = true
                ToastUtils.show("再按一次退出应用")
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        isExit = false
                    }
                }, 2000)
            }
            // Back is always consumed here, so super never handles it; other keys fall through to
            // super.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun createViewModel(): MainViewModel {
        return MainViewModel()
    }

    override fun onDestroy() {
        AppApplication.mainActivityActive = false
        super.onDestroy()
    }
}
