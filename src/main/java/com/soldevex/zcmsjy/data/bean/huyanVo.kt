/*
 * Wraps a single userId string, which is nullable and null by default.
 */
package com.soldevex.zcmsjy.data.bean

data class huyanVo (
        var userId: String? = null
)
