package com.soldevex.zcmsjy.utils

import com.soldevex.zcmsjy.data.bean.CourseDetailBean.DataBean.SelectionClassifyBean
import com.soldevex.zcmsjy.data.bean.OrderPreviewListBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * Uses the device time zone; the year is dropped.
     */
    fun getDateToMMddString(time: Long): String = SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(time))

    fun getDateToHHMMString(time: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))

    /**
     * Fills each classify row's active range from its own dates, or else from its sections' dates, and the
     * "HH:mm-HH:mm" time text when the server sent none.
     */
    fun getListData(list: ArrayList<SelectionClassifyBean>): ArrayList<SelectionClassifyBean> {
        for (bean in list) {
            if (bean.startActiveTime == null) {
                // An explicit startDate wins, else the earliest section validityDate; it stays
                // null when there is none.
                bean.startActiveTime = bean.startDate ?: bean.sectionList.mapNotNull { it.validityDate }.minOrNull()
            }
            if (bean.endActiveTime == null) {
                // An explicit endDate wins, else the latest section expirationDate; it stays null
                // when there is none.
                bean.endActiveTime = bean.endDate ?: bean.sectionList.mapNotNull { it.expirationDate }.maxOrNull()
            }
            val start = bean.startActiveTime
            val end = bean.endActiveTime
            // Only an empty text is filled, for example "08:00-10:30"; text sent by the server is
            // kept.
            if (bean.activeTime == "" && start != null && end != null) {
                bean.activeTime = getDateToHHMMString(start) + "-" + getDateToHHMMString(end)
            }
        }
        return list
    }

    /**
     * isShow 0 on the first row of each date range, 1 on the rows that repeat it or have no dates.
     */
    fun getIsShowTimeData(list: ArrayList<SelectionClassifyBean>): ArrayList<SelectionClassifyBean> {
        val seen = HashSet<String>()
        for (bean in list) {
            // Only the days make up the key, as in "03-05~03-07". Rows on the same days at other
            // hours, or in another year, share it.
            val range = "${bean.startActiveTime?.let { getDateToMMddString(it) }}~${bean.endActiveTime?.let { getDateToMMddString(it) }}"
            // A row with no start never joins the set and always gets 1.
            bean.isShow = if (bean.startActiveTime != null && seen.add(range)) 0 else 1
        }
        return list
    }

    /**
     * Gives each previewed course that came without a title the name of the selected classify row with its id.
     */
    fun Compare(idList: ArrayList<Int>, dataList: ArrayList<SelectionClassifyBean>, databean: OrderPreviewListBean.DataBean) {
        for (course in databean.courseList) {
            // Only courses without a title whose id is in idList are filled; the first classify
            // row with that id wins.
            if (course.title == "" && idList.contains(course.id)) {
                dataList.firstOrNull { it.id == course.id }?.let { course.title = it.name }
            }
        }
    }
}
