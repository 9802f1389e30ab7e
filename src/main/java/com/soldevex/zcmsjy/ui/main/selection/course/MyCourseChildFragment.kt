/*
 * Shows a list of section classifications that the host hands in through addData; the fragment
 * loads nothing itself, since lazyLoad is empty. newInstance stores a cntType, which
 * initRecyclerView passes to the adapter. addData copies the list, sets the empty-state image from
 * page and isRefresh, and forwards the copy with a position to the adapter.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.data.bean.CourseDetailBean
import com.soldevex.zcmsjy.ui.adpter.CourseRootListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener

import java.util.ArrayList

import kotlinx.android.synthetic.main.course_root_relist.*

class MyCourseChildFragment : LazyFragment() {

    var page = 1
    // The fragment's own copy. addData replaces its contents on each call, so later changes to the
    // caller's list do not reach it.
    var dataSectionClass= ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean>()
    var isRefresh = false

    override fun getViewLayoutId(): Int {
        return R.layout.course_root_relist
    }

    override fun initViews() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Lets the list scroll together with an outer scrolling parent instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false)
        mRecyclerView.layoutManager = LinearLayoutManager(this.context)
        // Requires the arguments set by newInstance. A fragment created any other way fails on
        // arguments!! here.
        mRecyclerView.adapter = CourseRootListAdapter("detail",this.context!!,arguments!!.getInt("cntType"),
            mutableListOf(), object : OnClickListener {
                override fun click(code: Int, item: Any) {
                }
            })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    fun addData(sectionClassifyList: ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean>,position: Int) {
        dataSectionClass.clear()
        dataSectionClass.addAll(sectionClassifyList)
        // Synthetic view properties are null before the view is created, so calling addData that
        // early only stores the list.
        if (iv_nodata != null) {
            if (isRefresh) {
                if (sectionClassifyList.size == 0) {
                    iv_nodata.visibility = View.VISIBLE
                } else {
                    iv_nodata.visibility = View.INVISIBLE
                }
            } else {
                // With the defaults (page 1, not refreshing), an empty list shows the image while
                // a non-empty one leaves it as it was. Pages after the first always hide it.
                if (page == 1) {
                    if (sectionClassifyList.size == 0) {
                        iv_nodata.visibility = View.VISIBLE
                    }
                } else {
                    iv_nodata.visibility = View.INVISIBLE
                }
            }
        }
        if (mRecyclerView != null) {
            (mRecyclerView.adapter as CourseRootListAdapter).setData(
                dataSectionClass, position
            )
        }
    }

    override fun lazyLoad() {
    }

    companion object {
        fun newInstance(cntType: Int): MyCourseChildFragment {
            return MyCourseChildFragment().apply {
                arguments = Bundle()
                arguments!!.putInt("cntType",cntType)
            }
        }
    }

}
