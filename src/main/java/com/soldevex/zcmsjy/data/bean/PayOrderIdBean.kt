/*
 * Payment order response: envelope fields plus an untyped data value, while DataBean and
 * PaymentParam describe an order id, payment type and parameter set.
 */
package com.soldevex.zcmsjy.data.bean

import com.google.gson.annotations.SerializedName

class PayOrderIdBean {
    var event: String = ""
    var describe: String = ""
    var data: Any = Any()

    class DataBean {
        var paymentType: Int = 0
        var id: String = ""
        var paymentParam: PaymentParam = PaymentParam()
    }

    class PaymentParam {
        /**
         * package is a Kotlin keyword, so the JSON key "package" is mapped onto package1.
         */
        @SerializedName("package")
        var package1: String = ""
        var appid: String = ""
        var sign: String = ""
        var partnerid: String = ""
        var prepayid: String = ""
        var noncestr: String = ""
        var timestamp: String = ""
        var orderInfo: String = ""
    }
}
