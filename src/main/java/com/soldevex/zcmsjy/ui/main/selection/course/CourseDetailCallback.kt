/*
 * Retrofit callback that fills the course detail screen from a CourseDetailBean response. When the
 * event is SUCCESS it writes the title, price, validity, teacher and button state into the
 * activity's views. It also stores userCourseId, coursepic, type and dataList on the activity,
 * builds the catalogue RecyclerView and pushes the same list into the fragment at adapter index 1.
 * Row taps then toggle selection and keep the activity's idList, the count label and that fragment
 * in step. Failures are handed to the activity's getCourseDetailTip.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseDetailBean
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.KotlinRecycleAdapter
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.TimeUtils
import com.soldevex.zcmsjy.view.TopRoundedImageView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseDetailCallback(private val activity: CourseDetailActivity) : Callback<CourseDetailBean> {

    override fun onResponse(call: Call<CourseDetailBean>, response: Response<CourseDetailBean>) {
        val bean = response.body()
        // Only a non-null body whose event is SUCCESS fills the screen; any other body falls
        // through to the toast branch at the end, and a null body shows nothing.
        if (bean != null && bean.event == "SUCCESS") {
            // A non-empty describe is shown as a toast even on success.
            if ("" != bean.describe) {
                activity.showToastMsg(bean.describe)
            }
            // The stored URL is later sent as the pic extra by the tasks that open
            // CourseRootActivity.
            activity.coursepic = "http://static.course.example/" + bean.data.thumbnail
            Glide.with(MyApplication.getContext()).asBitmap().apply(RequestOptions()).load("http://static.course.example/" + bean.data.thumbnail).into(
                    activity.findViewById<TopRoundedImageView>(R.id.iv_top))
            activity.findViewById<TextView>(R.id.tv_name).text = bean.data.title
            activity.findViewById<TextView>(R.id.tv_learn_time).text = "学时：共" + bean.data.period + "讲"
            // Both dates are non-null asserted and divided by 1000 before formatting, so a null
            // date throws here.
            activity.findViewById<TextView>(R.id.tv_can_use_time).text = ("课程有效时间：" + AppUtils.getStrTime2((bean.data.validityDate!! / 1000).toString()) + " 至 " + AppUtils.getStrTime2((bean.data.expirationDate!! / 1000).toString()))
            activity.findViewById<TextView>(R.id.tv_origin_price).text = "原价" + bean.data.originalPrice
            // The value -1 selects the purchase layout; any other value is treated as an owned
            // course and gets the listen button instead.
            if (bean.data.userCourseId == -1) {
                // A price string that parses to zero, such as 0.00, shows the free-claim button
                // and hides add-to-cart; a non-numeric price throws NumberFormatException.
                if (bean.data.currentPrice!!.toDouble() == 0.0) {
                    activity.findViewById<TextView>(R.id.tv_libm_btn).text = "免费领取"
                    activity.findViewById<TextView>(R.id.tv_now_price).text = "免费"
                    activity.findViewById<TextView>(R.id.tv_libm_btn).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tv_add_cart).visibility = View.INVISIBLE
                    activity.findViewById<TextView>(R.id.tv_libm_btn).setBackgroundResource(R.drawable.shape_setting_outlogin)
                } else {
                    activity.findViewById<TextView>(R.id.tv_libm_btn).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tv_add_cart).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tv_libm_btn).text = "立即报名"
                    activity.findViewById<TextView>(R.id.tv_now_price).text = "现价：" + bean.data.currentPrice
                }
            } else {
                // Kept as a string because CourseRootActivity receives it as the id extra.
                activity.userCourseId = bean.data.userCourseId.toString()
                activity.findViewById<TextView>(R.id.tv_now_price).text = "现价：" + bean.data.currentPrice
                activity.findViewById<TextView>(R.id.tv_libm_btn).text = "去听课"
                activity.findViewById<TextView>(R.id.tv_libm_btn).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.tv_add_cart).visibility = View.INVISIBLE
                activity.findViewById<TextView>(R.id.tv_libm_btn).setBackgroundResource(R.drawable.shape_setting_outlogin)
            }
            activity.type = bean.data.type!!
            val mRecyclerView = activity.findViewById<RecyclerView>(R.id.mRecyclerViewdetail)
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            linearLayoutManager.canScrollVertically()
            mRecyclerView.layoutManager = linearLayoutManager
            mRecyclerView.itemAnimator = DefaultItemAnimator()
            // dataList is shared: the catalogue fragment, the adapter and the selection listener
            // below all read and mutate this same list object.
            activity.dataList = TimeUtils.getIsShowTimeData(TimeUtils.getListData(bean.data.sectionClassifyList))
            var teacherName = ""
            val lastTeacherIndex = bean.data.teacherList.size - 1
            // Each name is prefixed with the two-character separator " 、", so the first one must
            // be trimmed afterwards.
            for (index in 0..lastTeacherIndex) {
                teacherName += " 、" + bean.data.teacherList[index].realname
            }
            if (teacherName.length > 0) {
                // Drops the leading separator, e.g. teachers A and B give " 、A 、B", which becomes
                // "A 、B"; an empty list leaves the name empty.
                teacherName = teacherName.substring(2, teacherName.length)
            }
            activity.findViewById<TextView>(R.id.tv_teacher).text = "讲师：$teacherName"
            activity.findViewById<TextView>(R.id.tv_pay_price).text = """${bean.data.currentPrice}"""
            activity.findViewById<TextView>(R.id.mTvTitle).text = bean.data.title
            //设置TabLayout与ViewPager左右滑动
            if (activity.mTitles.size == 0) {
                // Tabs are built only on the first response, so a later reload reuses the existing
                // pages.
                activity.initViewPager(bean.data.type!!, bean.data.sectionClassifyList)
            }
            //在请求课程同时把课程简介数据赋值得到简介fragment并更新
            AppUtils.setString("introduce", bean.data.presentation)
            // Resets the selection state so a reload starts with no rows counted.
            activity.idList.clear()
            activity.findViewById<TextView>(R.id.tv_pay_number).text = ""
            // Assumes the page at index 1 is a MyCourseChildFragment; any other type throws
            // ClassCastException.
            val catalogueFragment = activity.mAdapter.getItem(1) as MyCourseChildFragment
            catalogueFragment.addData(activity.dataList, -1)
            val adapter = KotlinRecycleAdapter(activity, activity.dataList)
            mRecyclerView.adapter = adapter
            adapter.setOnKotlinItemClickListener(object : KotlinRecycleAdapter.IKotlinItemClickListener {
                override fun onItemClickListener(position: Int) {
                }
            })
            // Posted after the presentation has been stored under the introduce key.
            RxBus.get().post("selecttype", "introduce")
            adapter.setOnSelectItemClickListener(object : KotlinRecycleAdapter.onSelectItemClickListener {
                override fun onItemClickListener(position: Int) {
                    Log.i("info", "-----------------目录详情" + position + Gson().toJson(activity.dataList[position]))
                    activity.idList.clear()
                    // Toggles between 1 and 0; any value other than 1 becomes 1.
                    if (activity.dataList[position].isSelect == 1) {
                        activity.dataList[position].isSelect = 0
                    } else {
                        activity.dataList[position].isSelect = 1
                    }
                    val dataBeans = ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean>()
                    dataBeans.clear()
                    // Rebuilds idList from scratch on each tap and counts only selected rows whose
                    // userCourseId is -1, so owned sections are never added.
                    for (i in activity.dataList!!.indices) {
                        if (activity.dataList!![i].isSelect == 1 && activity.dataList!![i].userCourseId == -1) {
                            activity.idList.add(activity.dataList!![i].id)
                            dataBeans.add(activity.dataList!![i])
                        }
                    }
                    Log.i("info", "-----------------目录详情idList>$position${Gson().toJson(activity.idList)}")
                    if (activity.idList.size > 0) {
                        // E.g. three counted rows show x3; with none, the label is cleared.
                        activity.findViewById<TextView>(R.id.tv_pay_number).text = "x" + activity.idList.size
                    } else {
                        activity.findViewById<TextView>(R.id.tv_pay_number).text = ""
                    }
                    val catalogueFragment = activity.mAdapter.getItem(1) as MyCourseChildFragment
                    // The fragment shows only the counted rows, or the full list when nothing
                    // countable is selected.
                    if (dataBeans.size > 0) {
                        catalogueFragment.addData(dataBeans, -1)
                    } else {
                        catalogueFragment.addData(activity.dataList, -1)
                    }
                    // Redraws the rows so the toggled isSelect state appears.
                    adapter.notifyDataSetChanged()
                }
            })
        } else if (bean != null && "" != bean.describe) {
            activity.showToastMsg(bean.describe)
        }
    }

    /**
     * A network or conversion failure is handed to the activity and no views are touched.
     */
    override fun onFailure(call: Call<CourseDetailBean>, t: Throwable) {
        activity.getCourseDetailTip()
    }
}
