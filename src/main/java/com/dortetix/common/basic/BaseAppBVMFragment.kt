/*
 * Fragment base that adds a ViewModel to the data-binding fragment. The ViewModel is created and
 * registered as a lifecycle observer and HTTP listener before the view is inflated. Its start and
 * end dialog callbacks route to the activity's counted loading dialog.
 */
package com.dortetix.common.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class BaseAppBVMFragment<A : BaseAppActivity, VB : ViewDataBinding, VM : BaseViewModel>
constructor(
    override val bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseAppBindingFragment<A, VB>(bindingBlock), OnHttpListener{

    open var viewModel: VM? = null

    protected abstract fun createViewModel(): VM

    override fun onStartDialog(cancelAble: Boolean?) {
        showDialog(cancelAble)
    }

    override fun onEndDialog() {
        hideDialog()
    }

    /**
     * [BaseFragment.onCreateView]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {



        // 初始化 ViewModel 并关联生命周期
        val model = createViewModel()
        // Keyed by the model's runtime class, so a ViewModel already held in this fragment's store
        // is returned instead of the fresh model.
        viewModel = ViewModelProvider(
            this, BaseViewModel.createViewModelFactory(model)
        ).get(model.javaClass)

        viewModel?.run {
            setOnHttpListener(this@BaseAppBVMFragment)
        }


        // Registered before super.onCreateView, so the observer is in place before initView and
        // initObserve run.
        lifecycle.addObserver(viewModel!!)

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * [BaseFragment.onDestroyView]
     */
    override fun onDestroyView() {
        // 移除 ViewModel 生命周期绑定
        viewModel?.run {
            lifecycle.removeObserver(this)
        }
        viewModel = null
        super.onDestroyView()
    }
}
