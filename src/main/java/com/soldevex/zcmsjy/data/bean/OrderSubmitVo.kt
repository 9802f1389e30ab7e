package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

/**
 * Action：订单提交
 * @param method  //支付方式
 * @param idList  //课程id列表
 * @param userCouponId  //优惠券
 */
data class OrderSubmitVo(
   var method: Int? = null,
   var idList: ArrayList<Int> = arrayListOf(),
   var userCouponId: String? = ""
)
