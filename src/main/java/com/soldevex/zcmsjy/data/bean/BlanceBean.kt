/*
 * Nests one nullable BigDecimal balance in a DataBean beside event and describe strings.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal

class BlanceBean {
    var event: String = ""
    var data: DataBean = DataBean()
    var describe: String = ""

    class DataBean {
        var balance: BigDecimal? = null
    }
}
