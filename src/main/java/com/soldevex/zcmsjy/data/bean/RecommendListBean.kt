/*
 * Response envelope whose data groups three lists, free, demand and live, all sharing the FreeBean
 * item type.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal

class RecommendListBean {
    var event: String = ""
    var describe: String = ""
    var data: DataBean = DataBean()

    class DataBean {
        var free: ArrayList<FreeBean> = ArrayList()
        var demand: ArrayList<FreeBean> = ArrayList()
        var live: ArrayList<FreeBean> = ArrayList()
    }

    class FreeBean {
        var currentPrice: BigDecimal? = null
        var currentPricePremium: BigDecimal? = null
        /**
         * id and period default to -1 rather than null, unlike the nullable price fields.
         */
        var id: Int = -1
        var period: Int = -1
        var thumbnail: String = ""
        var title: String = ""
        var gradeName: String = ""
    }
}
