/*
 * Home activity that hosts five fragments in a ViewPager, with a custom bottom tab row whose
 * titles come from mTitles in the same order as mPagers. A tab tap moves the pager, and the
 * page-change listener then restyles the old and new tabs, so tab styling follows the pager. An
 * RxBus subscription on selecttype lets other screens switch to home, toggle the message badge or
 * force a return to login. Two back presses within two seconds call finishAll.
 */
package com.soldevex.zcmsjy.ui.main

import android.content.Intent
import android.view.KeyEvent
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
import com.soldevex.zcmsjy.base.ActivityCollector
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.ViewPagerAdapter
import com.soldevex.zcmsjy.ui.main.learn.ClickCourseChildFragment
import com.soldevex.zcmsjy.ui.main.learn.LiveCourseChildFragment
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.ui.main.me.MeFragment
import com.soldevex.zcmsjy.ui.main.message.MessageFragment
import com.soldevex.zcmsjy.ui.main.selection.SelectionFragment
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_main.*

/**
 * 首页: the home feed, my live and on-demand courses, messages and me, with the bottom navigation.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    // Index of the tab currently styled as selected, so onPageSelected knows which tab to reset.
    private var mLastPosition = 0
    // Time of the last back press that showed the exit hint; it is zero until the first press.
    private var mExitTime: Long = 0
    private val mTitles = arrayListOf("首页", "直播课", "点播课", "消息", "我的")
    private val mPagers = ArrayList<Fragment>()

    override fun getViewLayoutId(): Int = R.layout.activity_main

    override fun initViews() {
        setNeedCheck(false)
        mPagers.add(SelectionFragment.newInstance())
        mPagers.add(LiveCourseChildFragment.newInstance(0))
        mPagers.add(ClickCourseChildFragment.newInstance(0))
        mPagers.add(MessageFragment.newInstance())
        mPagers.add(MeFragment.newInstance())
        mViewPager.adapter = ViewPagerAdapter(supportFragmentManager, mPagers, mTitles)
        // A limit equal to the page count keeps all five fragments alive, so switching tabs does
        // not rebuild them.
        mViewPager.offscreenPageLimit = mPagers.size
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                styleTab(mLastPosition, false)
                mLastPosition = position
                styleTab(position, true)
            }
        })
        for (i in mTitles.indices) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.bot_nav_item, null, false)
            itemView.findViewById<TextView>(R.id.tvBotNavTitle).text = mTitles[i]
            // The tag holds the tab index, which onClick reads to select the page.
            itemView.tag = i
            itemView.setOnClickListener(this)
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(itemView))
            // Only tab 0 starts styled as selected, which matches mLastPosition's starting value
            // of 0.
            styleTab(i, i == 0)
        }
    }

    private fun styleTab(position: Int, selected: Boolean) {
        val itemView = mTabLayout.getTabAt(position)?.customView ?: return
        itemView.findViewById<TextView>(R.id.tvBotNavTitle).setTextColor(ContextCompat.getColor(MyApplication.getContext(),
                if (selected) R.color.bot_nav_select_color else R.color.bot_nav_noselect_color))
        itemView.findViewById<ImageView>(R.id.ivBotNavPic)
                .setBackgroundResource(if (selected) R.drawable.ic_tar_select else R.drawable.ic_tra_noselect)
    }

    override fun onClick(v: View?) {
        // There is no smooth scroll, but changing the item still fires onPageSelected, which
        // restyles the tabs.
        mViewPager.setCurrentItem(v!!.tag as Int, false)
    }

    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {
        // Any other tag value is ignored; the badge case edits the title of tab 3, adding a dot
        // when a message is unread.
        when (param) {
            "home" -> mViewPager.setCurrentItem(0, false)
            "unread", "read" -> mTabLayout.getTabAt(3)?.customView?.findViewById<TextView>(R.id.tvBotNavTitle)?.text =
                    if (param == "unread") "消息•" else "消息"
            "unlogin", "outlogin" -> {
                AppUtils.setString("isLogin", "unlogin")
                startActivity(Intent(MyApplication.getContext(), LoginActivity::class.java))
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with mExitTime at 0 shows the hint and stores 10000; a
            // second press at 11500 ms comes 1500 ms later, so finishAll runs.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.getInstance().showToast("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                ActivityCollector.getAcitivityCollector().finishAll()
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
