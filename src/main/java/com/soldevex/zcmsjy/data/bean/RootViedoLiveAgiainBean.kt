/*
 * Wraps an event and a describe text around a list of entries, each with a subject and a url.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal
import java.util.ArrayList

class RootViedoLiveAgiainBean {
    var event: String = ""
    var data: ArrayList<DataBean> = ArrayList()
    var describe: String = ""

    class DataBean {
        /**
         * createdTime and duration stay null until set, and BigDecimal keeps numbers of any size
         * exactly.
         */
        var createdTime: BigDecimal? = null
        var duration: BigDecimal? = null
        var subject: String = ""
        var url: String = ""
    }
}
