/*
 * Holds one nullable keyword, empty by default.
 */
package com.soldevex.zcmsjy.data.bean

data class LearnCardKeyWordVo(
        var keyword: String? = ""
)
