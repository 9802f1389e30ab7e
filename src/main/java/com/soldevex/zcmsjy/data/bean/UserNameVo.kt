/*
 * Wraps a single nickname string, which is nullable and empty by default.
 */
package com.soldevex.zcmsjy.data.bean

data class UserNameVo(
        var nickname: String? = ""
)
