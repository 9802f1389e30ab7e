/*
 * Holds a course list response whose entries carry summary fields; ids, period and type default to
 * -1, and both prices stay null when absent.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class CourseListBean {
    var event: String = ""
    var describe: String = ""
    var data: ArrayList<CourseBean> = ArrayList()

    class CourseBean() {
        var id: Int = -1
        var period: Int = -1
        var type: Int = -1
        var currentPrice: Double? = null
        var currentPricePremium: Double? = null
        var thumbnail: String = ""
        var title: String = ""
        var gradeName: String = ""
    }
}
