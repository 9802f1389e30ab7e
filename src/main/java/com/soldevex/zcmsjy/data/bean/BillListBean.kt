/*
 * Bill list answer: income and expenditure totals plus bill entries. Each entry has a type, amount
 * and creation time, and its metadata holds the recharge or order id; numeric fields stay null
 * until filled.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal
import java.util.ArrayList

class BillListBean {
    var event: String = ""
    var describe: String = ""
    var data: DataBean = DataBean()

    class DataBean {
        var income: BigDecimal? = null
        var expenditure: BigDecimal? = null
        var billList: ArrayList<BillBean> = ArrayList()
    }

    class BillBean {
        /**
         * 0 a coin recharge, 1 a course purchase.
         */
        var type: Int? = null
        var amount: BigDecimal? = null
        var createTime: Long? = null
        var metadata: MetadataBean = MetadataBean()
    }

    class MetadataBean {
        var userRechargeOrderId: String = ""
        var userOrderId: String = ""
    }
}
