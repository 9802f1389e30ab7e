/*
 * Wraps an event and a describe text around one nested credentials string.
 */
package com.soldevex.zcmsjy.data.bean

class RootLiveBean {
    var event: String = ""
    var data: DataBean = DataBean()
    var describe: String = ""

    class DataBean {
        var credentials: String = ""
    }
}
