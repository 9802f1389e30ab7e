package com.soldevex.zcmsjy.data.bean

/**
 * Action：订单删除
 */
data class OrderDeleteVo (
   var id: String? = null
)
