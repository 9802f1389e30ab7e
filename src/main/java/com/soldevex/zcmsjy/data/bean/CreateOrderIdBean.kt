/*
 * Holds event, describe and id strings plus untyped data.
 */
package com.soldevex.zcmsjy.data.bean

class CreateOrderIdBean {

    var event = ""
    var describe = ""
    var data:Any = Any()
    var id = ""

}
