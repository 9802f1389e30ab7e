/*
 * Pairs event and describe strings with untyped data; DataBean nests a payment type and a product
 * id.
 */
package com.soldevex.zcmsjy.data.bean

class CreateChargeOrderBean {
    var event = ""
    var describe = ""
    var data:Any = Any()


   class DataBean {
       var paymentType =0
       var paymentParam : PayMentParamBean = PayMentParamBean()
    }


    class PayMentParamBean {
        var productId =""
    }
}
