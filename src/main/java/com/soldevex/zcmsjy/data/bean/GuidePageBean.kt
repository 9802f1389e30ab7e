/*
 * Wraps event and describe with data holding a list of strings.
 */
package com.soldevex.zcmsjy.data.bean

class GuidePageBean {

    var event = ""
    var describe = ""
    var data = DataBean()

    class DataBean {
        var guidePageList : ArrayList<String> = ArrayList()
    }

}
