/*
 * Response envelope with untyped data and a token string.
 */
package com.soldevex.zcmsjy.data.bean

class RegisterBean {
    var event: String = ""
    var describe: String = ""
    var data: Any= Any()
    var token: String = ""
}
