/*
 * Shows the string passed in the bundle under "json" and posts a UserInfo with a fixed token on
 * the refresh_member_action LiveBus channel. A click then opens BActivity with a "title" extra.
 * The reply comes back through the callback object given to startActivityForResult, and the
 * returned "resultData" text replaces the label.
 */
package com.dortetix.beautyface.view.test

import android.content.Intent
import android.os.Bundle
import com.dortetix.base.BaseActivity
import com.dortetix.base.bean.UserInfo
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.databinding.ActivityABinding
import com.dortetix.common.basic.BaseBindingActivity
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.utils.livebus.LiveBus

class AActivity : BaseBindingActivity<ActivityABinding>(ActivityABinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        val shuaDanData = bundle?.getString("json")
        binding.tvSingleNet.text = shuaDanData
        LiveBus.get(ConsLiveBus.refresh_member_action).post(
            UserInfo(token = "12345678")
        )
        binding.tvSingleNet.singleClick {
            val intent = Intent(this, BActivity::class.java)
            intent.putExtra("title","来自A的呼唤")
            startActivityForResult(intent, object : BaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    val resultData = data?.getStringExtra("resultData")
                    // resultCode is not checked. A null intent or a missing extra leaves the label
                    // unchanged.
                    resultData?.let { binding.tvSingleNet.text = it }
                }

            })
        }
    }

    override fun initData() {

    }

    override fun initObserve() {

    }


}
