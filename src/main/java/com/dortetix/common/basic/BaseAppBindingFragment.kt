/*
 * Inflates the fragment's view through the supplied binding function instead of a layout id. The
 * fragment becomes the binding's lifecycle owner, then initView and initObserve run before the
 * root is returned.
 */
package com.dortetix.common.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseAppBindingFragment<A : BaseAppActivity, VB : ViewDataBinding>
constructor(open val  bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseAppFragment<A>(){




    var binding: VB? = null
    private var layoutId: Int = 0



    /**
     * This stays 0, since the layout comes from the binding function.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * [BaseFragment.onCreateView]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLoading(false)
        binding = bindingBlock(inflater, container, false)
        binding?.let {
            it.lifecycleOwner = this
        }

        setMRootView(binding?.root)
        initView()
        initObserve()
        return getMRootView()
    }


    /**
     * [BaseFragment.onDestroyView]
     */
    override fun onDestroyView() {
        // Unbinding and clearing before super drops the binding's hold on the destroyed view.
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
