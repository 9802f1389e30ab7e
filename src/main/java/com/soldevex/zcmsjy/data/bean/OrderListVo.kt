package com.soldevex.zcmsjy.data.bean

/**
 * Action：订单列表
 */
data class OrderListVo (
    var status: String? = null
)
