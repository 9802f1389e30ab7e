/*
 * Carries a code, a new payment password and an rsaKey string, each nullable and empty by default.
 */
package com.soldevex.zcmsjy.data.bean

data class UpPayPwdVo(
        var code: String? = "",
        //新支付密码
        var password: String? = "",
        var rsaKey: String? = "",
)
