/*
 * Pairs an SMS verification code with a new password, both nullable and empty by default.
 */
package com.soldevex.zcmsjy.data.bean

data class UpPwdVo(
        //验证码
        var smsCode: String? = "",
        //新密码
        var password: String? = ""
)
