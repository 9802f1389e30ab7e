/*
 * Wraps an event and a describe text around one entry with show, id and pic.
 */
package com.soldevex.zcmsjy.data.bean

class RootViedoPauseBean{

    var event : String = ""
    var data : DataBean = DataBean()
    var describe : String = ""

    class DataBean {
        /**
         * show and id start at -1 until assigned.
         */
        var show: Int = -1
        var id: Int = -1
        var pic: String = ""
    }
}
