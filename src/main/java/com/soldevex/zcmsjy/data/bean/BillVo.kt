/*
 * Carries one nullable integer filter, null unless given at construction.
 */
package com.soldevex.zcmsjy.data.bean

data class BillVo (
        var filter:Int? = null
)
