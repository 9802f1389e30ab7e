/*
 * Holds app-wide values: server base addresses, third-party app IDs, string keys shared across the
 * app, a request code, and one mutable flag. Everything except TOKEN_NEED_FRESH is a compile-time
 * constant, so its value is inlined into the code that uses it.
 */
package com.soldevex.zcmsjy.manage

/**
 * 常量类
 */
object Contacts {
    const val GETBASEURL = "https://domain.edu-app.example"
    /**
     * RetrofitWork falls back to this when nothing is saved under "BaseUrl". Keep the trailing
     * slash, since Retrofit rejects a base URL whose path does not end in one.
     */
    const val BASEURL = "https://203.0.113.10:8081/"

    const val OSSBASEURL = "http://static.edu-app.example/"

    const val QQ_APP_ID = "YOUR_QQ_APP_ID"

    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    const val TOKEN = "token"//登录ID

    const val SERRET_VERSEC = "YOUR_SECRET_KEY"

    const val SubjectId = "subjectId"

    const val USERID = "user_id"
    const val USERName = "user_name"
    const val USERPHONE = "user_phone"
    const val SPECIAL_ID = "special_id"
    const val USERSEX = "user_sex"
    const val ISNEWUSER = "isnewuser"
    const val HeadPortrait = "headportrait"
    const val InTroduce = "introduce"
    const val Invite_Code = "invite_code"
    const val QQcode = "qqcode"
    const val Wecatcode = "wecat"
    const val Class = "class"
    const val Grade = "grade"
    const val SCHOOLName = "schoolname"
    const val SCHOOLID = "schoolid"
    const val GradeId = "gradeid"//注册时选择的班级
    const val outphone = "outphone"//找回密码时提交的手机号
    const val Install_Code = "invite_code"//下载时的邀请码
    /**
     * Written in hex but equal to 0, which fits Android's rule that permission request codes be
     * non-negative and fit in the lower 16 bits.
     */
    const val PERMISSION_REQUEST_CODE = 0X00
    const val APP_Download_Url = "appdownurl"
    const val USENet = "usewifi"
    const val Uri = "uri"
    const val AuthToken = "authtoken"
    const val AuthTokenWECAT = "authtokenwecat"
    const val First = "first"
    const val AppServison=""
    const val APP_ID=100000000


    const val INCOME = "income"//收入
    const val EXPENDITURE = "expenditure"//支出
    const val SelectYearMonth = "selectyearmonth"
    const val WindowWidth="windowwdith"

    const val userId="userId"
    const val IsLogin="isLogin"
    const val AccessKeyId="accessKeyId"
    const val accessKeySecret="accessKeySecret"
    const val securityToken="securityToken"

    /**
     * This is the only mutable member. It lives for the whole process and starts as false each
     * time the process starts.
     */
    var TOKEN_NEED_FRESH = false
}
