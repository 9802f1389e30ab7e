/*
 * Nests wechat, logo, phone, workTime and qq strings, each defaulting to empty, under event and
 * describe.
 */
package com.soldevex.zcmsjy.data.bean

class ContactsBean {
    var event: String = ""
    var data: DataBean = DataBean()
    var describe: String = ""

    class DataBean {
        var wechat: String = ""
        var logo: String = ""
        var phone: String = ""
        var workTime: String = ""
        var qq: String = ""
    }
}
