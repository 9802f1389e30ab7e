/*
 * Mutable holder for a list of course entries, each pairing nullable progress values with a nested
 * course and its teachers; non-null fields start with empty defaults, so nested reads need no null
 * check.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal
import java.util.ArrayList

class LearnCourseBean {

    var event: String = ""
    var describe: String = ""
    var data: ArrayList<DataBean> = ArrayList()

    class DataBean {

        // Progress values and id are BigDecimal and stay null until set, unlike the Int ids below.
        var currentProgress: BigDecimal? = null
        var course: CourseBean = CourseBean()
        var id: BigDecimal? = null
        var totalProgress: BigDecimal? = null

    }

    class CourseBean{

        var expirationDate: Long? = null
        var gradeName: String = ""
        var id: Int = -1
        var period: Int = -1
        var teacherList: ArrayList<TeacherBean> = ArrayList()
        var thumbnail: String = ""
        var title: String = ""
        var validityDate: Long? = null
    }

    class TeacherBean {

        var id: Int = -1
        var realname: String = ""
    }
}
