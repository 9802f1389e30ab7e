/*
 * Holds a list of records, each with a card id, amounts, Long time fields and one course with its
 * teachers.
 */
package com.soldevex.zcmsjy.data.bean

class LearnCardRecordBean {

    var event = ""
    var describe = ""
    var data: ArrayList<DataBean> = ArrayList()


    class DataBean {
        var learnCardId: String = ""
        // These numeric fields stay null until set, so readers must handle missing values.
        var amount: Double? = null
        var amountLimit: Double? = null
        var apply: Int? = null
        var createTime: Long? = null
        var expirationDate: Long? = null
        var id: Int? = null
        var validityDate: Long? = null
        var course: CourseBean = CourseBean()
    }

    class CourseBean {
        var id: Int? = null
        var title: String = ""
        var gradeName: String = ""
        var teacherList: ArrayList<TeacherBean> = ArrayList()
    }

    class TeacherBean {
        /**
         * Starts at -1, unlike the null ids above.
         */
        var id = -1
        var realname: String = ""
    }
}
