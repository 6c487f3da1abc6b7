/*
 * Base screen that pairs a data-binding layout with a ViewModel and turns the ViewModel's HTTP
 * callbacks into loading dialogs and a completion popup. initLayout obtains the ViewModel,
 * registers the activity as its listener and adds it as a lifecycle observer before the base
 * layout setup runs; onDestroy removes the observer and drops the reference. showMergeSuccess
 * refreshes the mine list over LiveBus and shows a timed top window with the result image.
 */
package com.dortetix.beautyface

import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.hjq.window.EasyWindow
import com.hjq.window.OnWindowLifecycleCallback
import com.dortetix.base.bean.MaterialBean
import com.dortetix.beautyface.endecode.FileUtil
import com.dortetix.beautyface.exts.getVideoPopY
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.common.R
import com.dortetix.common.basic.BaseBindingActivity
import com.dortetix.common.basic.BaseViewModel
import com.dortetix.common.basic.BaseViewModel.Companion.createViewModelFactory
import com.dortetix.common.basic.OnHttpListener
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.utils.livebus.LiveBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseAppBVMActivity<VB : ViewDataBinding, VM : BaseViewModel>(override val block: (LayoutInflater) -> VB) :
    BaseBindingActivity<VB>(block),OnHttpListener {

    var viewModel:VM?=null

    /**
     * Subclasses set this; showMergeSuccess passes it to getVideoPopY to pick the popup's vertical
     * offset.
     */
    protected var videoPlay = false

    override fun initLayout() {
        createViewModel().apply {
            // The class comes from the instance createViewModel returns, but the stored ViewModel
            // is whatever the provider yields for that class, which may be one retained from an
            // earlier instance of this activity.
            viewModel = ViewModelProvider(this@BaseAppBVMActivity,createViewModelFactory()).get(javaClass)
        }.apply {
            viewModel?.setOnHttpListener(this@BaseAppBVMActivity)

        }
        // viewModel was just assigned from the provider, so the !! does not throw here.
        lifecycle.addObserver(viewModel!!)
        super.initLayout()
    }

    override fun onDestroy() {
        viewModel?.let{
            lifecycle.removeObserver(it)
        }
        viewModel = null
        super.onDestroy()
    }

    override fun onEndDialog() {
        hideDialog()
    }

    override fun onStartDialog(cancelAble: Boolean?) {
        showDialog(cancelAble)
    }

    abstract fun createViewModel():VM

    override fun showMergeSuccess(materialBean: MaterialBean?) {
        // A null result only logs an error; no refresh or popup happens.
        if (materialBean==null){
            Timber.e("chy-------我空了")
            return;
        }
        GlobalScope.launch(Dispatchers.Main) {
            LiveBus.get(ConsLiveBus.refresh_mine_list).post(true)
            val offsetY=getVideoPopY(videoPlay)
            // Closes any open window first so only this popup is shown.
            EasyWindow.cancelAllWindow()
            // A null imageUrl becomes an empty string; the window is built inside the callback
            // with the drawable it receives, and tapping it opens the mine screen for the
            // material's type.
            FileUtil.loadRoundedDrawable(
                this@BaseAppBVMActivity,
                materialBean.imageUrl?: "",
                10f,
                200,
                200
            ){ drawable ->
                EasyWindow.with(this@BaseAppBVMActivity)
                    .setWindowDuration(3000)
                    //配置自己的布局
                    .setContentView(R.layout.window_face_change_complete)
                    .setAnimStyle(com.dortetix.base.R.style.TopAnimStyle)
                    .setYOffset(offsetY)
                    .setGravity(Gravity.TOP)
                    .setImageDrawableByImageView(R.id.iv_photo, drawable)
                    .setOnClickListenerByView(R.id.view_bg) { easyWindow, view ->
                        ARouterUtils.jumpToMine(materialBean.type)
                    }
                    .setOnWindowLifecycleCallback(object : OnWindowLifecycleCallback {
                        // Frees the window's resources once it is cancelled.
                        override fun onWindowCancel(easyWindow: EasyWindow<*>) {
                            easyWindow.recycle()
                        }

                    })
                    .show()
            }
        }
    }
}
