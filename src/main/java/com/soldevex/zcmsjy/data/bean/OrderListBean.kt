/*
 * Holds a list of orders: event and describe wrap an array of DataBean, each giving amount,
 * creation time, status, id and the courses bought.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class OrderListBean {
    var event: String = ""
    var describe: String = ""
    var data: ArrayList<DataBean> = arrayListOf()

    class DataBean {

        var actualAmount: Double? = null
        var createTime: Long? = null
        var status: Int = 0
        var id: String = ""
        var courseList: ArrayList<CourseListBean> = arrayListOf()

    }

    class CourseListBean {
        var id: Int = 0
        var review: Int = 0
        var userOrderCourseId: Int = 0
        var title: String = ""
        var gradeName: String  = ""

    }
}
