/*
 * Coin list answer: event and describe strings, plus entries holding an id, coin count and price.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal
import java.util.ArrayList

class AccountCoinBean {
    var event: String = ""
    var describe: String = ""
    var data: ArrayList<DataBean> = ArrayList()

    class DataBean {
        var id: Int = -1
        var coins: Int? = null
        var price: BigDecimal? = null
    }
}
