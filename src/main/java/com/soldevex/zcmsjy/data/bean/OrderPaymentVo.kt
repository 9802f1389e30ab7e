package com.soldevex.zcmsjy.data.bean

/**
 * Action：订单支付
 * @param id String? //订单id
 * @param paymentType Int? //支付类型
 */
data class OrderPaymentVo(
   var id: String? = "",
   var paymentType :Int? = null,
   var learnCardId :String? = "",
   var paymentPassword :String? = "",
   var paymentPasswordRsaKey :String? = ""
)
