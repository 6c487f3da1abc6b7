/*
 * Two buttons call the network in two ways. tvNet hands the work to the view model's getMessage.
 * tvSingleNet calls DataService.upDataUserInfo directly inside DataService.launch, which takes
 * three lambdas, and each lambda logs through Timber. The first runs checkData on the response
 * before serialising its data with Gson.
 */
package com.dortetix.beautyface.view.test

import android.os.Bundle
import com.google.gson.Gson
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.databinding.ActivityNetTestBinding
import com.dortetix.beautyface.net.DataService
import com.dortetix.beautyface.viewmodel.NetTestViewModel
import com.dortetix.common.net.data.checkData
import timber.log.Timber

class NetTestActivity : BaseAppBVMActivity<ActivityNetTestBinding, NetTestViewModel>(ActivityNetTestBinding::inflate) {
    override fun createViewModel(): NetTestViewModel {
        return NetTestViewModel()
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.tvNet.singleClick {
            // viewModel is nullable here. When it is null, the click does nothing.
            viewModel?.getMessage()
        }
        binding.tvSingleNet.singleClick {
            DataService.launch({
                val response = DataService.upDataUserInfo().checkData()
                Timber.e("dev---------scene1:  我成功了" + Gson().toJson(response.data))
            }, {
                Timber.e("dev---------scene1:  我报错了${it.message}")
            }) {
                Timber.e("dev---------scene1:  最终都要执行的")
            }
        }
    }

    override fun initData() {

    }

    override fun initObserve() {

    }
}
