package com.soldevex.zcmsjy.data.bean

/***
 *
 * 忘记密码修改密码
 */
data class FogetPwdUpdateVo(
        var phoneNumber:String? ="",
        var smsCode:String? = "",
        var password:String? =""

)
