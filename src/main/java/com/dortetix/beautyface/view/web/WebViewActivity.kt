/*
 * The screen reads the title and URL extras, loads the page in a WebView with a progress bar, and
 * steps back through the page history before leaving. EmptyWebViewActivity reuses all of this
 * under its own route.
 */
package com.dortetix.beautyface.view.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortetix.beautyface.databinding.ActivityWebViewBinding
import com.dortetix.common.basic.BaseBindingActivity

/**
 * Web page opened by WebViewManager: extras "title" (shown in the title bar) and "web_url".
 */
@Route(path = "/app/WebViewActivity")
open class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.title = intent.getStringExtra("title")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar shows while loading and hides at 100.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initData() {
        // A missing URL loads an empty string.
        binding.webView.loadUrl(intent.getStringExtra("web_url") ?: "")
    }

    override fun initObserve() {
    }

    override fun onBackPressed() {
        // Back walks the page history first and closes the screen only when there is no history
        // left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}

/**
 * The same page opened before the privacy agreement is accepted (AgreementDialog).
 */
@Route(path = "/app/EmptyWebViewActivity")
class EmptyWebViewActivity : WebViewActivity()
