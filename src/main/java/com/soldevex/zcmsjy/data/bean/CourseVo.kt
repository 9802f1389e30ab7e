/*
 * Holds page, keyword, subject and grade values, defaulting to -1 or empty.
 */
package com.soldevex.zcmsjy.data.bean

data class CourseVo (
        var page:Int ?= -1,
        var keyword:String ?= "",
        var subjectId:Int ?= -1,
        var gradeId:Int ?= -1
)
