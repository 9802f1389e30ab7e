/*
 * Mutable holder for one data object with a nullable BigDecimal show value and a pic string.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal

class NewUserDailogBean {

    var event: String = ""
    var describe: String = ""
    var data: DataBean = DataBean()

    class DataBean {

        var show: BigDecimal? = null
        var pic: String = ""
    }
}
