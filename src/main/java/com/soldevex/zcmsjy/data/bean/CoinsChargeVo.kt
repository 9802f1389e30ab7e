/*
 * Pairs a coins id with a payment type; both strings start null.
 */
package com.soldevex.zcmsjy.data.bean

data class CoinsChargeVo (
    var coinsId:String? = null,
    var paymentType:String? = null
)
