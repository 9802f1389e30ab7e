/*
 * Holds one order's detail: event and describe wrap a DataBean with its amounts, time, status, id
 * and course list. Every numeric field, including createTime and status, is a nullable BigDecimal.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal
import java.util.ArrayList

class OrderDetailBean {
    var event: String = ""
    var describe: String = ""
    /**
     * Starts as an empty DataBean instead of null.
     */
    var data  = DataBean()

    class DataBean {
        var actualAmount: BigDecimal? = null

        var couponAmount:BigDecimal? = null
        var discountAmount:BigDecimal? = null
        var createTime:BigDecimal? = null
        var status:BigDecimal? = null
        var id:BigDecimal? = null
        var courseList: ArrayList<CourseListBean> = arrayListOf()

    }

    class CourseListBean {
        var id: BigDecimal? = null
        var period: BigDecimal? = null
        var title:String = ""
        var thumbnail:String = ""
        var gradeName:String = ""

    }
}
