/*
 * Nests nullable income, expenditure and balance BigDecimals in a DataBean beside event and
 * describe strings.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal

class BlanceAccountBean {
    var event: String = ""
    /**
     * Starts as an empty DataBean, so data itself is never null.
     */
    var data: DataBean = DataBean()
    var describe: String = ""

    class DataBean {
        var income: BigDecimal? = null
        var expenditure: BigDecimal? = null
        var balance: BigDecimal? = null
    }
}
