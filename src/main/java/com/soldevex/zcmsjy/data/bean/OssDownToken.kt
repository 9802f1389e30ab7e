/*
 * Response envelope with event and describe strings; data holds access credentials and a nullable
 * expiration.
 */
package com.soldevex.zcmsjy.data.bean

class OssDownToken {
    var event: String = ""
    var data: DataBean = DataBean()
    var describe: String = ""

    class DataBean {
        var expiration: Long? = null
        var securityToken: String = ""
        var accessKeySecret: String = ""
        var accessKeyId: String = ""
    }
}
