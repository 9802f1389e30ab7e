/*
 * Pairs a nullable school id with a grade id, both -1 by default.
 */
package com.soldevex.zcmsjy.data.bean

data class SchoolGradeVo(
    var schoolId: Int? = -1,
    var gradeId: Int? = -1
)
