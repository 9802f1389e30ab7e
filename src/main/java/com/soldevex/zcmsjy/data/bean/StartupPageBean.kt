/*
 * Wraps an event and a describe text around one page entry with a pic and five numeric fields.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal

class StartupPageBean {
    var event: String = ""
    var describe: String = ""
    var data: DataBean = DataBean()

    class DataBean {
        // All five numbers are nullable BigDecimal values that stay null until set.
        var displayTime: BigDecimal? = null
        var endTime: BigDecimal? = null
        var id: BigDecimal? = null
        var startTime: BigDecimal? = null
        var state: BigDecimal? = null
        var pic: String = ""
    }
}
