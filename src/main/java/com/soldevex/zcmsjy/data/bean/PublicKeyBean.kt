/*
 * Response envelope whose data carries two key strings, publicKey and rsaKey.
 */
package com.soldevex.zcmsjy.data.bean

class PublicKeyBean {
    var event: String = ""
    var describe: String = ""
    var data: DataBean = DataBean()

    class DataBean {
        var publicKey: String = ""
        var rsaKey: String = ""
    }
}
