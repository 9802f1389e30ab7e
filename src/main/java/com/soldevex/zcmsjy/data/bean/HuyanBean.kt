/*
 * Wraps event and describe with data carrying a single value string.
 */
package com.soldevex.zcmsjy.data.bean

class HuyanBean {
    var event = ""
    var data: DataBean = DataBean()
    var describe = ""


    class DataBean {
        var value = ""
    }

}
