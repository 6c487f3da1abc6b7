/*
 * BActivity is the screen that AActivity opens. It shows the caller's "title" extra, or a
 * fallback, and on a click returns RESULT_OK with a "resultData" extra and finishes.
 */
package com.dortetix.beautyface.view.test

import android.content.Intent
import android.os.Bundle
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.databinding.ActivityBBinding
import com.dortetix.common.basic.BaseBindingActivity

class BActivity : BaseBindingActivity<ActivityBBinding>(ActivityBBinding::inflate) {
    var title: String? = null
    override fun initView(savedInstanceState: Bundle?) {

        binding.tvSingleNet.text = "wo shi B"
        binding.tvSingleNet.singleClick {
            val intent = Intent().putExtra("resultData", "我来自B")
            // The "resultData" extra is the key AActivity reads back.
            setResult(RESULT_OK, intent)
            finish()
        }

    }

    override fun initData() {
        // title is read here rather than in initView. A missing extra makes tvNet show the default
        // text.
        title = intent.getStringExtra("title")
        binding.tvNet.text = title ?:"B标题"
    }

    override fun initObserve() {

    }

}
