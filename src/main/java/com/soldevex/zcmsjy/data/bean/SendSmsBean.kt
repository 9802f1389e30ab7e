/*
 * Holds only an event and a describe text, both empty by default.
 */
package com.soldevex.zcmsjy.data.bean

class SendSmsBean {
    var event: String = ""
    var describe: String = ""
}
