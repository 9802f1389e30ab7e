/*
 * Holds an event and describe envelope whose data carries one phone number string.
 */
package com.soldevex.zcmsjy.data.bean

class UserPhoneBean {

    var event: String = ""
    var data = DataBean()
    var describe: String = ""

    class DataBean {

        var phoneNumber: String = ""
    }
}
