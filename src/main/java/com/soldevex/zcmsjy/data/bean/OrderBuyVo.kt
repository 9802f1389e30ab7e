/*
 * Data class carrying one optional user id, null by default.
 */
package com.soldevex.zcmsjy.data.bean

data class OrderBuyVo(var userId: String? = null) {
}
