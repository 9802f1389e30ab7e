/*
 * Shows a three-tab coupon pager with MyQuanChildFragment indexes 1, 2 and 3 under 未使用, 已使用 and
 * 已过期, each with a custom top_nav_item view. It uses its own activity_my_quan layout rather than
 * the shared tab layout.
 */
package com.soldevex.zcmsjy.ui.main.me.quan

import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.ui.adpter.ViewPagerAdapter

import kotlinx.android.synthetic.main.activity_my_quan.*

/**
 * 我的优惠券: unused, used and expired coupons.
 */
class MyQuanActivity : BaseActivity() {

    override fun getViewLayoutId(): Int = R.layout.activity_my_quan

    override fun initViews() {
        setNeedCheck(false)
        ivBack.setOnClickListener { finish() }
        mTvTitle.text = "我的优惠券"
        val titles = arrayListOf("未使用", "已使用", "已过期")
        val pagers = ArrayList<Fragment>()
        for (i in 1..3) pagers.add(MyQuanChildFragment.newInstance(i))
        mViewPager.adapter = ViewPagerAdapter(supportFragmentManager, pagers, titles)
        // Keeping as many pages as exist means no coupon list is destroyed when the user switches
        // tabs.
        mViewPager.offscreenPageLimit = pagers.size
        mTabLayout.setupWithViewPager(mViewPager)
        for (i in titles.indices) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.top_nav_item, null, false)
            itemView.findViewById<TextView>(R.id.tvBotNavTitle).text = titles[i]
            mTabLayout.getTabAt(i)!!.customView = itemView
        }
    }
}
