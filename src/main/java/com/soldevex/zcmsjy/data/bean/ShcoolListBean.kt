/*
 * Wraps an event and a describe text around a list of schools, each with its id, name and own list
 * of grades.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class ShcoolListBean {
    var event: String = ""
    var describe: String = ""
    var data: ArrayList<DataBean> = ArrayList()

    class DataBean {
        var id: Int = 0
        var name: String = ""
        // Each school entry carries its own grade list, so grades are read per school.
        var gradeList: ArrayList<GradeListBean> = ArrayList()
    }

    class GradeListBean {
        var id: Int = 0
        var name: String = ""
    }
}
