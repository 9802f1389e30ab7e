/*
 * Data class carrying one optional message id, null by default.
 */
package com.soldevex.zcmsjy.data.bean

data class MessageVo(var messageId: String? = null) {
}
