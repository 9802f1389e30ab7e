/*
 * Serves a fixed list of fragments to a ViewPager and takes page i's title from mNameList[i]. Both
 * lists are indexed by the same position, so mNameList needs at least as many entries as
 * mFragmentList.
 */
package com.soldevex.zcmsjy.ui.adpter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(
    fm: FragmentManager, private val mFragmentList: List<Fragment>,
    private val mNameList: List<String>
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mNameList[position]
    }
}
