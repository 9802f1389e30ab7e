/*
 * Data class carrying one nullable couponId, empty by default.
 */
package com.soldevex.zcmsjy.data.bean

data class QuanVo(
    var couponId:String?=""
)
