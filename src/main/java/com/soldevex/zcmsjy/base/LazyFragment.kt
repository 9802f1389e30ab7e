/*
 * Inflates the subclass layout through data binding and sets the views up, then sends
 * onViewCreated, setUserVisibleHint and onHiddenChanged through tryLazyLoad(). onViewCreated
 * resets the loaded flag, and onDestroyView clears the prepared flag. A rebuilt view therefore
 * loads again, while visibility changes with no view do nothing.
 */
package com.soldevex.zcmsjy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.utils.ToastUtil

/**
 * Base of the app's fragments: binds the layout, sets the views up, and runs lazyLoad() once per view, as soon
 * as the fragment is both prepared and visible. Registered with RxBus while its view exists.
 */
abstract class LazyFragment : Fragment() {

    @JvmField
    var mViewDataBinding: ViewDataBinding? = null

    private var viewPrepared = false
    private var loaded = false

    abstract fun getViewLayoutId(): Int

    abstract fun initViews()

    abstract fun lazyLoad()

    open fun initViewModel() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getViewLayoutId(), container, false)
        // mViewDataBinding stays null when this fallback is taken.
        return mViewDataBinding?.root ?: inflater.inflate(getViewLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxBus.get().register(this)
        initViews()
        initViewModel()
        // Set only after initViews() and initViewModel(), so lazyLoad() never runs against views
        // that are not set up yet.
        viewPrepared = true
        loaded = false
        tryLazyLoad()
    }

    /**
     * This hint may arrive before the view exists; tryLazyLoad() then does nothing, and
     * onViewCreated tries again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        tryLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        tryLazyLoad()
    }

    override fun onDestroyView() {
        viewPrepared = false
        RxBus.get().unregister(this)
        super.onDestroyView()
    }

    private fun tryLazyLoad() {
        // All four conditions must hold. Setting loaded before lazyLoad() makes later signals for
        // the same view do nothing.
        if (viewPrepared && !loaded && userVisibleHint && !isHidden) {
            loaded = true
            lazyLoad()
        }
    }

    /**
     * Moves the top bar below the status bar when the window draws behind it.
     */
    fun RelaTop(view: View) {
        val window = activity?.window ?: return
        // The infix and binds tighter than !=, so each test masks the flag bits first.
        val behindStatusBar = window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0 ||
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0
        if (!behindStatusBar) return
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing dimen resource gives id 0 and so adds no padding.
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        // This adds to the current top padding, so each call shifts the content down again.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    fun showToastMsg(msg: String?) {
        ToastUtil.getInstance().showToast(msg)
    }
}
