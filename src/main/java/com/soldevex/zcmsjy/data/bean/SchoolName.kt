/*
 * Holds one nullable name, which is null unless given.
 */
package com.soldevex.zcmsjy.data.bean

data class SchoolName(
    var name: String? = null
)
