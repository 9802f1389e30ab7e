/*
 * Wraps an event and a describe text around a list of strings, which starts empty.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class TipBean {
    var event: String = ""
    var describe: String = ""
    var data: ArrayList<String> = ArrayList()
}
