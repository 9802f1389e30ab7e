/*
 * Holds a grade list response: event and describe strings plus id and name pairs.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class CourseGradeListBean {
    var event: String = ""
    var describe: String = ""
    var data: ArrayList<DataBean> = ArrayList()

    class DataBean() {
        var id: Int = -1
        var name: String = ""
    }
}
