package com.soldevex.zcmsjy.data.bean

/**
 * The amount is a String, not a number, and it defaults to null.
 */
data class Charge2Vo (
    var specifiedAmount:String? = null,
    var paymentType:String? = null
)
