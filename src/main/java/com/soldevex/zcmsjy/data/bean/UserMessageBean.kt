/*
 * Holds an envelope of event and describe strings whose data is a list of DataBean messages.
 * UntypedBean keeps the same envelope but leaves data as a plain Any.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class UserMessageBean {

    var event: String = ""
    var data: ArrayList<DataBean> = arrayListOf()
    var describe: String = ""

    class DataBean {

        /**
         * Only createTime is nullable, so a missing time stays null rather than becoming zero.
         */
        var createTime: Long? = null
        var id = 0
        var title: String = ""
        var content: String = ""
        var outline: String = ""
        var read: Int = -1
    }
    class UntypedBean {

        var event: String = ""
        var data = Any()
        var describe: String = ""


    }
}
