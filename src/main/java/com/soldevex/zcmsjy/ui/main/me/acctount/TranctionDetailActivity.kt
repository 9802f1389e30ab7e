/*
 * Shows transaction details as a three-page ViewPager, one TraDetailChildFragment per filter index
 * 0, 1 and 2, with a TabLayout of custom inflated tab views above it. The pager and tabs are not
 * linked by the library, so this class keeps them in step itself. A tab click moves the pager
 * through the view's tag, and each page change repaints the previous tab (mLastPosition) as
 * unselected and the new one as selected. initViews must build the pager before the tabs, because
 * the tabs read their titles from mTitles. An RxBus subscriber refreshes the two total labels from
 * values stored through AppUtils.
 */
package com.soldevex.zcmsjy.ui.main.me.acctount

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.ViewPagerAdapter
import com.soldevex.zcmsjy.utils.AppUtils

import kotlinx.android.synthetic.main.activity_common_tab_viewpage_top.*

class TranctionDetailActivity : BaseActivity(), View.OnClickListener {

    // Index of the tab currently painted as selected. It starts at 0 to match tab 0, which
    // initNavigation paints as selected. resetNavigation reads it before onPageSelected overwrites
    // it.
    private var mLastPosition = 0
    // Parallel to mPagers: the title at index i labels the fragment created with newInstance(i).
    private var mTitles = ArrayList<String>()
    private var mPagers = ArrayList<Fragment>()
    private var mAdapter: ViewPagerAdapter? = null

    override fun getViewLayoutId(): Int {
        return R.layout.activity_common_tab_viewpage_top
    }


    override fun initViews() {
        initToolBar()
        // Filling the lists only while empty stops a second pass from appending three more titles
        // and fragments.
        if (mTitles.size == 0) {
            initViewPager()
        }
        // This must follow initViewPager, because initNavigation reads mTitles[0] to mTitles[2]
        // and would throw on an empty list.
        initNavigation()
        mViewPager.setCurrentItem(0, false)
    }

    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        mTvTitle.text = "交易明细"
    }

    private fun initViewPager() {

        mTitles.add("全部")
        mTitles.add("充值")
        mTitles.add("消费")

        mPagers.add(TraDetailChildFragment.newInstance(0))
        mPagers.add(TraDetailChildFragment.newInstance(1))
        mPagers.add(TraDetailChildFragment.newInstance(2))

        mAdapter = ViewPagerAdapter(supportFragmentManager, mPagers, mTitles)
        mViewPager!!.adapter = mAdapter
        // There are only three pages, so this keeps every page alive and switching tabs never
        // recreates a fragment.
        mViewPager.offscreenPageLimit = 3
        mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // Resetting comes first so the old index is still in mLastPosition. For example,
            // moving from page 0 to page 2 unpaints tab 0, stores 2, then paints tab 2 as
            // selected.
            override fun onPageSelected(position: Int) {
                resetNavigation()
                mLastPosition = position
                val customView = mTabLayout.getTabAt(position)!!.customView
                if (customView != null) {
                    val title = customView.findViewById<TextView>(R.id.tvBotNavTitle)

                    // Every branch applies the same selected colour and icon, so the result does
                    // not depend on the index.
                    when(mTabLayout.getTabAt(position)!!.position){
                        0 ->{
                            title.setTextColor( ContextCompat.getColor(MyApplication.getContext(), R.color.bot_nav_select_color))
                            customView.findViewById<View>(R.id.ivBotNavPic)
                                    .setBackgroundResource(R.drawable.ic_tar_select)
                        }
                         1->{
                            title.setTextColor( ContextCompat.getColor(MyApplication.getContext(), R.color.bot_nav_select_color))
                            customView.findViewById<View>(R.id.ivBotNavPic)
                                    .setBackgroundResource(R.drawable.ic_tar_select)
                        }
                         2->{
                            title.setTextColor( ContextCompat.getColor(MyApplication.getContext(), R.color.bot_nav_select_color))
                            customView.findViewById<View>(R.id.ivBotNavPic)
                                    .setBackgroundResource(R.drawable.ic_tar_select)
                        }
                         3->{
                            title.setTextColor( ContextCompat.getColor(MyApplication.getContext(), R.color.bot_nav_select_color))
                            customView.findViewById<View>(R.id.ivBotNavPic)
                                    .setBackgroundResource(R.drawable.ic_tar_select)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    // Each tag is the Int index stored in initNavigation, so the tab index doubles as the page
    // index. Tags other than 0 to 2 are ignored. The jump is not animated, and the pager's
    // onPageSelected then repaints the tabs.
    override fun onClick(v: View?) {

        val tag = v!!.tag
        if (tag == 0) {
            mViewPager.setCurrentItem(0, false)

        } else if (tag == 1) {
            mViewPager.setCurrentItem(1, false)
        } else if (tag == 2) {
            mViewPager.setCurrentItem(2, false)
        }
    }

    private fun initNavigation() {
        for (i in 0..2) {
            // The view is inflated without a parent because the tab itself becomes its holder
            // through customView.
            val selectItemView = LayoutInflater.from(this).inflate(R.layout.top_nav_item, null, false)
            val ivTabPic = selectItemView.findViewById<ImageView>(R.id.ivBotNavPic)
            val tvTabTitle = selectItemView.findViewById<TextView>(R.id.tvBotNavTitle)
            tvTabTitle.text = mTitles[i]
            // Every tab starts with the unselected colour, and the when block below overrides it
            // for tab 0 only.
            tvTabTitle.setTextColor( ContextCompat.getColor(MyApplication.getContext(), R.color.bot_nav_noselect_color))
            when (i) {
                0 ->{
                    tvTabTitle.setTextColor( ContextCompat.getColor(MyApplication.getContext(), R.color.bot_nav_select_color))
                    // Tab 0 starts selected because the pager opens on page 0.
                    ivTabPic.setBackgroundResource(R.drawable.ic_tar_select)
                }
                1 ->{
                    ivTabPic.setBackgroundResource(R.drawable.ic_tra_noselect)
                }
                2 -> {
                    ivTabPic.setBackgroundResource(R.drawable.ic_tra_noselect)
                }
            }

            // onClick reads this tag to pick the page.
            selectItemView.tag = i
            val tab = mTabLayout.newTab()
            tab.customView = selectItemView
            // The click listener sits on the custom view, and this listener is the only way a tab
            // tap reaches the pager.
            tab.customView!!.setOnClickListener(this)
            mTabLayout.addTab(tab)
        }
    }

    // Repaints the tab at mLastPosition as unselected. If that tab or its custom view is missing,
    // the method does nothing.
    private fun resetNavigation() {
        if (mTabLayout.getTabAt(mLastPosition) != null) {
            if (mTabLayout.getTabAt(mLastPosition)!!.customView != null) {
                val selectItemView = mTabLayout.getTabAt(mLastPosition)!!.customView
                val tvTabTitle =
                        selectItemView!!.findViewById<TextView>(R.id.tvBotNavTitle)
                tvTabTitle.setTextColor( ContextCompat.getColor(MyApplication.getContext(), R.color.bot_nav_noselect_color))


                when (mLastPosition) {
                    0 -> {
                        selectItemView.findViewById<View>(R.id.ivBotNavPic)
                                .setBackgroundResource(R.drawable.ic_tra_noselect)
                    }
                    1 -> {
                        selectItemView.findViewById<View>(R.id.ivBotNavPic)
                                .setBackgroundResource(R.drawable.ic_tra_noselect)
                    }
                    2 -> {
                        selectItemView.findViewById<View>(R.id.ivBotNavPic)
                                .setBackgroundResource(R.drawable.ic_tra_noselect)
                    }
                }
            }
        }
    }

    // This handler runs for RxBus events posted with the "selecttype" tag. Only the
    // "tradetailupdate" value changes the view, and any other string is ignored.
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {
        when (param) {
            "tradetailupdate" -> {
                // The totals are read fresh from AppUtils under the keys "income" and
                // "expenditure" on each update, with "" as the fallback value.
                tv_income.text = "总充值数：" + AppUtils.getString("income", "")
                tv_use.text = "总消费数：" + AppUtils.getString("expenditure", "")
            }

        }
    }


}
