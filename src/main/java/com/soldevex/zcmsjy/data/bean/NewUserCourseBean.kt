/*
 * Mutable holder whose data splits course entries into three lists.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class NewUserCourseBean{

    var event: String = ""
    var describe: String = ""
    var data: DataBean = DataBean()

    class DataBean {
        // Each list starts empty, and all three share CourseBean, so one reader handles any of
        // them.
        var free: ArrayList<CourseBean> = ArrayList()
        var demand: ArrayList<CourseBean> = ArrayList()
        var live: ArrayList<CourseBean> = ArrayList()

    }

    class CourseBean{

        var giveCoursesId: Int = 0
        var id: Int = 0
        var period: Int = 0
        var thumbnail: String = ""
        var title: String = ""
        var thumbgradeNamenail: String = ""
        var gradeName: String = ""
    }
}
