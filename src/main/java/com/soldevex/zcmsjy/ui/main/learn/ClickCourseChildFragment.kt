/*
 * Shows three course lists (all courses, currently learning, expired) as pages in a ViewPager,
 * with a tab strip of custom tab views kept in step with the pager. On the first lazy load it
 * builds the three ClickChildFragment pages and their titles, then inflates one tab per title.
 * Tapping a tab moves the pager to the position stored in the tab's tag. When a page is selected,
 * the previously highlighted tab is reset and the new one is highlighted. mLastPosition is the
 * state that links the page listener and resetNavigation.
 */
package com.soldevex.zcmsjy.ui.main.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.ui.adpter.ViewPagerAdapter
import kotlinx.android.synthetic.main.fragment_course_click.*

class ClickCourseChildFragment : LazyFragment(), View.OnClickListener {


    // Created in initViewPager with childFragmentManager, so the page fragments are nested under
    // this fragment.
    private var mAdapter: ViewPagerAdapter? = null


    var page = 1
    var isRefresh = false

    private val mTitles = ArrayList<String>()
    private val mPagers = ArrayList<Fragment>()
    // Index of the tab that is currently highlighted. It starts at 0, which matches the tab
    // initNavigation highlights first. resetNavigation reads it before onPageSelected overwrites
    // it.
    private var mLastPosition = 0

    companion object {
        /**
         * Stores cntType in the fragment's arguments bundle, which the platform keeps when it
         * recreates the fragment.
         */
        fun newInstance(cntType: Int): ClickCourseChildFragment {
            val fragment = ClickCourseChildFragment()
            val bundle = Bundle()
            bundle.putInt("cntType", cntType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {
        // Jumps straight to the first page, with no scroll animation.
        mViewPager.setCurrentItem(0, false)

    }


    // Titles and pages are added in the same order, so mTitles[i] labels mPagers[i].
    // initNavigation also reads mTitles by index, for positions 0 to 2.
    private fun initViewPager() {
        //添加主标题
        mTitles.apply {
            add("全部课程")
            add("正在学习")
            add("已过期")
        }

        mPagers.apply {
            add(
                ClickChildFragment.newInstance(1)
            )
            add(ClickChildFragment.newInstance(2))
            add(ClickChildFragment.newInstance(3))
        }

        mAdapter =
            ViewPagerAdapter(childFragmentManager, mPagers, mTitles)
        mViewPager.adapter = mAdapter

        // With three pages, a limit of 3 keeps both non-visible pages alive, so switching tabs
        // does not rebuild them.
        mViewPager.offscreenPageLimit = 3

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The order matters: resetNavigation must run while mLastPosition still holds the old
            // index. For example, moving from page 0 to page 2 unhighlights tab 0, stores 2, then
            // highlights tab 2.
            override fun onPageSelected(position: Int) {

                resetNavigation()
                mLastPosition = position
                val tab = mTabLayout.getTabAt(position)
                // Assumes a tab exists at every page position; the !! throws if it does not.
                val tabCustomView = tab!!.customView
                if (tabCustomView != null) {
                    val title = tabCustomView.findViewById<TextView>(R.id.tvBotNavTitle)
                    // Every branch applies the same selected colour and icon; only the matched
                    // position decides which tab is changed.
                    when (mTabLayout.getTabAt(position)!!.position) {
                        0->{
                            // 全部课程
                            title.setTextColor(ContextCompat.getColor(context!!, R.color.bot_nav_select_color))
                            tabCustomView.findViewById<ImageView>(R.id.ivBotNavPic)
                                .setBackgroundResource(R.drawable.ic_tar_select)

                        }
                        1 -> {
                            // 正在学习
                            title.setTextColor(ContextCompat.getColor(context!!, R.color.bot_nav_select_color))
                            tabCustomView.findViewById<ImageView>(R.id.ivBotNavPic)
                                .setBackgroundResource(R.drawable.ic_tar_select)
                        }
                        2 -> {
                            // 已过期
                            title.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.bot_nav_select_color
                                )
                            )
                            tabCustomView.findViewById<ImageView>(R.id.ivBotNavPic)
                                .setBackgroundResource(R.drawable.ic_tar_select)
                        }
                        3 -> {
                            title.setTextColor(ContextCompat.getColor(context!!, R.color.bot_nav_select_color))
                            tabCustomView.findViewById<ImageView>(R.id.ivBotNavPic)
                                .setBackgroundResource(R.drawable.ic_tar_select)
                        }
                    }
                }

            }
        })
    }

    /**
     * 重置Navigation
     */
    private fun resetNavigation() {
        // getTabAt returns null for an index with no tab, so nothing is reset in that case.
        val tab = mTabLayout.getTabAt(mLastPosition)
        if (tab != null) {
            val tabCustomView = tab.customView
            if (tabCustomView != null) {
                val title = tabCustomView.findViewById<TextView>(R.id.tvBotNavTitle)
                // The title colour is reset for any position, but the icon is reset only for
                // positions 0, 1 and 2.
                title.setTextColor(ContextCompat.getColor(context!!, R.color.bot_nav_noselect_color))
                when (mLastPosition) {
                    0, 1, 2 -> {
                        tabCustomView.findViewById<ImageView>(R.id.ivBotNavPic)
                            .setBackgroundResource(R.drawable.ic_tra_noselect)
                    }

                }
            }
        }
    }

    /**
     * 初始化Navigation
     */
    private fun initNavigation() {
        // The inclusive range builds exactly three tabs, so mTitles must already hold at least
        // three entries.
        for (position in 0..2) {
            val customView =
                LayoutInflater.from(context).inflate(R.layout.top_nav_item, null, false)
            val title = customView.findViewById<TextView>(R.id.tvBotNavTitle)
            val image = customView.findViewById<ImageView>(R.id.ivBotNavPic)
            title.text = mTitles[position]
            title.setTextColor(ContextCompat.getColor(context!!, R.color.bot_nav_noselect_color))
            // Tab 0 starts in the selected style and the others start unselected, matching page 0
            // being shown first.
            when (position) {
                0 -> {
                    title.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.bot_nav_select_color
                        )
                    )
                    image.setBackgroundResource(R.drawable.ic_tar_select)
                }
                1 -> {
                    image.setBackgroundResource(R.drawable.ic_tra_noselect)
                }
                2 -> {
                    image.setBackgroundResource(R.drawable.ic_tra_noselect)
                }
            }
            // The boxed Int position stored here is what onClick matches to choose a page.
            customView.tag = position
            val tab = mTabLayout.newTab()
            tab.customView = customView
            tab.customView!!.setOnClickListener(this)
            mTabLayout.addTab(tab)
        }

    }

    override fun lazyLoad() {
        // The empty-list check means the titles, pages and adapter are built only on the first
        // lazy load.
        if (mTitles.size == 0) {
            initViewPager()

        }
        initNavigation()


    }

    override fun onClick(v: View?) {
        // Tags other than 0, 1 and 2 are ignored. A null view throws because of the !!.
        when (v!!.tag) {
            0 -> {
                // Even without smooth scrolling, changing the page triggers onPageSelected, which
                // updates the tab highlighting.
                mViewPager.setCurrentItem(0, false)
            }
            1 -> {
                mViewPager.setCurrentItem(1, false)
            }
            2 -> {
                mViewPager.setCurrentItem(2, false)
            }
        }
    }

    // This layout provides mViewPager and mTabLayout through the synthetic view import.
    override fun getViewLayoutId(): Int {
        return R.layout.fragment_course_click
    }

}
