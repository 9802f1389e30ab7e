/*
 * Registration inputs; nullable fields, strings default empty, schoolId and gradeId default to -1.
 */
package com.soldevex.zcmsjy.data.bean

data class RegisterVo(
    var phoneNumber:String?="",
    var smsCode:String?="",
    var schoolId:Int?=-1,
    var gradeId:Int?=-1,
    var className:String?="",
    var password:String?="",
    var authToken:String?=""
)
