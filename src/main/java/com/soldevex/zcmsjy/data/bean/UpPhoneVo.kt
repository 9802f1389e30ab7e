/*
 * Pairs a phone number with an SMS verification code, both nullable and empty by default.
 */
package com.soldevex.zcmsjy.data.bean

data class UpPhoneVo(
        //手机号
        var phoneNumber: String? = "",
        //验证码
        var smsCode: String? = ""
)
