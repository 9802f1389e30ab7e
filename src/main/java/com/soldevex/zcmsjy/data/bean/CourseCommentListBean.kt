/*
 * Lists DataBean entries with id, userOrderCourseId and title beside event and describe strings.
 */
package com.soldevex.zcmsjy.data.bean

class CourseCommentListBean {
    var event: String = ""
    var describe: String = ""
    /**
     * Starts empty rather than null; entries default to 0 ids and an empty title.
     */
    var data: ArrayList<DataBean> = ArrayList()

    class DataBean {
        var id: Int = 0
        var userOrderCourseId: Int = 0
        var title: String = ""
    }
}
