/*
 * Wraps an event and a describe text around cart entries, each pairing an entry id with one
 * course.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class ShoppingCartBean {
    var event: String = ""
    var data: ArrayList<DataBean> = ArrayList()
    var describe: String = ""

    class DataBean {
        var id: Int = -1
        var course: CourseBean = CourseBean()
    }

    class CourseBean {
        /**
         * Each price stays null until set, so code that reads it must handle a missing value; the
         * current and original prices each also come as a Premium figure.
         */
        var currentPrice: Double? = null
        var currentPricePremium: Double? = null
        var originalPrice: Double? = null
        var originalPricePremium: Double? = null
        /**
         * id and period start at -1 until assigned.
         */
        var id: Int = -1
        var thumbnail: String = ""
        var title: String = ""
        var period: Int = -1
        var gradeName: String = ""
    }
}
