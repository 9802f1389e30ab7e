/*
 * Shows three tabs of file lists under the titles 文档, PPT and 音频. Each tab holds the
 * MyfileChildFragment made with index 1, 2 or 3, in that order. Each tab gets a custom
 * top_nav_item view that shows its title.
 */
package com.soldevex.zcmsjy.ui.main.me.myfile

import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.ui.adpter.ViewPagerAdapter

import kotlinx.android.synthetic.main.activity_common_tab_viewpage.*

/**
 * 我的文件: the documents, slides and audio in the user's download folder.
 */
class MyFileActivity : BaseActivity() {

    override fun getViewLayoutId(): Int = R.layout.activity_common_tab_viewpage

    override fun initViews() {
        ivBack.setOnClickListener { finish() }
        mTvTitle.text = "我的文件"
        val titles = arrayListOf("文档", "PPT", "音频")
        val pagers = ArrayList<Fragment>()
        for (i in 1..3) pagers.add(MyfileChildFragment.newInstance(i))
        mViewPager.adapter = ViewPagerAdapter(supportFragmentManager, pagers, titles)
        // The limit equals the page count, so all three fragments stay alive and switching tabs
        // does not rebuild a list.
        mViewPager.offscreenPageLimit = pagers.size
        mTabLayout.setupWithViewPager(mViewPager)
        for (i in titles.indices) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.top_nav_item, null, false)
            itemView.findViewById<TextView>(R.id.tvBotNavTitle).text = titles[i]
            // This runs after setupWithViewPager, which makes one tab per adapter page, so titles
            // and pagers must have the same length for the !! to hold.
            mTabLayout.getTabAt(i)!!.customView = itemView
        }
    }
}
