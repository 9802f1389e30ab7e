/*
 * Shows a four-tab order pager with MyOrderChildFragment indexes 1 to 4 under 全部, 待支付, 已支付 and
 * 已取消. Each tab shows a custom top_nav_item view. The "type" intent extra picks which tab appears
 * first.
 */
package com.soldevex.zcmsjy.ui.main.me.order

import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.ui.adpter.ViewPagerAdapter

import kotlinx.android.synthetic.main.activity_common_tab_viewpage.*

/**
 * 我的订单: all, unpaid, paid and cancelled orders; the "type" extra picks the first tab.
 */
class MyOrderActivity : BaseActivity() {

    override fun getViewLayoutId(): Int = R.layout.activity_common_tab_viewpage

    override fun initViews() {
        setNeedCheck(false)
        ivBack.setOnClickListener { finish() }
        mTvTitle.text = "我的订单"
        val titles = arrayListOf("全部", "待支付", "已支付", "已取消")
        val pagers = ArrayList<Fragment>()
        for (i in 1..4) pagers.add(MyOrderChildFragment.newInstance(i))
        mViewPager.adapter = ViewPagerAdapter(supportFragmentManager, pagers, titles)
        mViewPager.offscreenPageLimit = pagers.size
        mTabLayout.setupWithViewPager(mViewPager)
        for (i in titles.indices) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.top_nav_item, null, false)
            itemView.findViewById<TextView>(R.id.tvBotNavTitle).text = titles[i]
            // The tabs exist only after setupWithViewPager above, so this loop has to come after
            // that call.
            mTabLayout.getTabAt(i)!!.customView = itemView
        }
        // This maps the extra to a page index; for example, "wait" opens 待支付 at index 1, and a
        // missing or unknown value opens 全部. Passing false jumps straight to the page without the
        // swipe animation.
        mViewPager.setCurrentItem(when (intent.getStringExtra("type")) {
            "wait" -> 1
            "finish" -> 2
            "cancel" -> 3
            else -> 0
        }, false)
    }
}
