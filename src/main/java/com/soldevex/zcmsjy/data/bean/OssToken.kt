/*
 * Like OssDownToken's envelope, but data pairs a resource string with nested credentials rather
 * than holding the keys directly.
 */
package com.soldevex.zcmsjy.data.bean

class OssToken {
    var event: String = ""
    var data: DataBean = DataBean()
    var describe: String = ""

    class DataBean {
        var resource: String = ""
        var credentials: CredentialsBean = CredentialsBean()

        class CredentialsBean {
            // Stays null when not set, while every other field defaults to an empty value.
            var expiration: Long? = null
            var securityToken: String = ""
            var accessKeySecret: String = ""
            var accessKeyId: String = ""
        }
    }
}
