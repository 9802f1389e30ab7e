/*
 * Mutable holder whose data is a single profile object, not a list; its numeric ids and gender
 * default to -1 until set.
 */
package com.soldevex.zcmsjy.data.bean

class MyInfoBean {

    var event: String = ""
    var data: DataBean = DataBean()
    var describe: String = ""
    class DataBean {
        var id: Int = -1
        var headPortrait: String = ""
        var nickname: String = ""
        var gender: Int = -1
        var phoneNumber: String = ""
        var schoolName: String = ""
        var schoolId: Int = -1
        var gradeName: String = ""
        var gradeId: Int = -1
        var className: String = ""
    }

}
