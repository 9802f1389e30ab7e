/*
 * Pairs a specified amount with a payment type; both strings start null.
 */
package com.soldevex.zcmsjy.data.bean

data class AmountChargeVo (
    var specifiedAmount:String? = null,
    var paymentType:String? = null
)
