/*
 * Wraps an event and a describe text around a list of video strings, which starts empty.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class RootViedoBean {
    var event: String = ""
    var data: DataBean = DataBean()
    var describe: String = ""

    class DataBean {
        var video: ArrayList<String> = ArrayList()
    }
}
