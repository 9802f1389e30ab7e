/*
 * Optional grade and subject ids, both null until set.
 */
package com.soldevex.zcmsjy.data.bean

data class CourseGradeVo(
    var gradeId: Int? = null,
    var subjectId: Int? = null
)
