/*
 * Shows a four-column grid of report categories with one selected, plus content and phone fields,
 * and submits them through the view model. initData wires grid taps that update the shared
 * currentReport, a text watcher that enables the button only for non-blank content, and a button
 * that first swaps to its submit label and then sends. initObserve closes the screen on success
 * and re-enables the button otherwise.
 */
package com.dortetix.beautyface.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.dortetix.base.BaseAdapter
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.databinding.ActivityUserReportBinding
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.model.UserReport
import com.dortetix.beautyface.view.adapter.UserReportAdapter
import com.dortetix.beautyface.viewmodel.FeedBackViewModel
import timber.log.Timber

class UserReportActivity : BaseAppBVMActivity<ActivityUserReportBinding, FeedBackViewModel>(
    ActivityUserReportBinding::inflate
) {

    /**
     * Only the first entry starts selected, which is why currentReport starts as reportList[0]; a
     * submit without any tap still sends a category.
     */
    var reportList: MutableList<UserReport> = mutableListOf(
        //false=未选择   true=已选择
        UserReport("涉政有害", true),
        UserReport("不友善", false),
        UserReport("违法行为", false),
        UserReport("色情低俗", false),
        UserReport("涉未成年", false),
        UserReport("自杀自残", false),
        UserReport("不实信息", false),
        UserReport("网曝他人", false),
        UserReport("营销广告", false),
        UserReport("涉嫌诈骗", false),
        UserReport("观点错误", false),
        UserReport("三观不正", false)
    )
    /**
     * The category whose title is sent on submit; replaced on every grid tap.
     */
    private var currentReport: UserReport = reportList[0]

    override fun initView(savedInstanceState: Bundle?) {
    }
    val userReportAdapter: UserReportAdapter by lazy {
        UserReportAdapter(this)
    }

    override fun createViewModel(): FeedBackViewModel = FeedBackViewModel()

    override fun initData() {
        binding.run {
            rcv.apply {
                userReportAdapter.setData(reportList)
                userReportAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                    override fun onItemClick(
                        recyclerView: RecyclerView,
                        itemView: View,
                        position: Int
                    ) {
                        // Walks the whole list so the tapped item is the only one selected;
                        // tapping position 2 sets index 2 true, all others false, and makes it
                        // currentReport.
                        userReportAdapter.data.forEachIndexed { index, userReport ->
                            if (position == index) {
                                userReport.select = true
                                currentReport = userReport
                            } else {
                                userReport.select = false
                            }
                        }
                        // Rebinds every cell so each reflects the new select flags.
                        userReportAdapter.notifyDataSetChanged()
                    }
                })
                // Four columns, so the twelve categories fill three rows.
                layoutManager = GridLayoutManager(this@UserReportActivity, 4)
                adapter = userReportAdapter
            }

            etIme.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Trimming keeps the button disabled for input of only spaces; null counts as
                    // empty.
                    if ((s?.trim()?.length ?: 0) > 0) {
                        tvNext.isEnabled = true
                    } else {
                        tvNext.isEnabled = false
                    }
                }
            })

            tvNext.singleClick {
                // The first click only swaps the label to the submit text and disables the button,
                // so new content must be typed, re-enabling it through the watcher, before a
                // second click sends.
                if (it.text.equals("提交")) {
                    val ime = etIme.text?.trim().toString()
                    val phone = etPhone.text?.trim().toString()
                    // Accepts only an 11-character phone starting with 1, such as "13800000000"; a
                    // 10-digit entry shows the error toast instead.
                    if (phone.length == 11 && phone.startsWith("1")) {
                        // Disabled before the request so repeated taps cannot send duplicates; the
                        // observer re-enables it on failure.
                        binding.tvNext.isEnabled = false
                        // A null title is sent as an empty string.
                        viewModel?.userReport(currentReport.title?:"",ime,phone)
                    } else {
                        ToastUtils.show("请输入正确手机号")
                    }
                } else {
                    it.text = "提交"
                    it.isEnabled = false
                }
            }

            // 软键盘弹出时隐藏提交按钮
            ViewCompat.setOnApplyWindowInsetsListener(llMain) { v, insets ->
                tvNext.isVisible = !insets.isVisible(WindowInsetsCompat.Type.ime())
                insets
            }
        }
        viewModel?.getFeedBackList()
    }

    override fun initObserve() {
        viewModel?.run {
            feedbackSuccess?.observe(this@UserReportActivity) {
                Timber.e("dev-------进来了")
                // Only true counts as success; false or null unlocks the button for another try.
                if(it==true){
                    Timber.e("dev-------进来了11111")
                    showToast("我们收到您的投诉与举报！")
                    finish()
                }else{
                    binding.tvNext.isEnabled = true
                }
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont)
            .navigationBarColorInt(0)
            .autoDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
    }

}
