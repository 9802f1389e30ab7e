/*
 * Response envelope whose data is a list of CourseBean entries, each field nullable.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal

class QuanListBean {
    var event: String = ""
    var describe: String = ""
    var data: ArrayList<CourseBean> = ArrayList()

    class CourseBean {
        var id: Int? = null
        // Date values are BigDecimal and stay null by default.
        var validityDate: BigDecimal? = null
        var expirationDate: BigDecimal? = null
        var amount: BigDecimal? = null
        var amountLimit: BigDecimal? = null
        var apply: Int? = null
    }
}
