/*
 * Holds one nullable school id, which is -1 unless given.
 */
package com.soldevex.zcmsjy.data.bean

data class SchoolVo(
    var schoolId: Int? = -1
)
