/*
 * Wraps a single date string, which is nullable and null by default.
 */
package com.soldevex.zcmsjy.data.bean

data class datavo (
        var date: String? = null,

)
