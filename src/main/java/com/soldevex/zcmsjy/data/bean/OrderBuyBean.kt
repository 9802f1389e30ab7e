/*
 * Mutable holder whose data is a plain string, empty by default.
 */
package com.soldevex.zcmsjy.data.bean

class OrderBuyBean {

    var event: String = ""
    var describe: String = ""
    var data: String = ""
}
