/*
 * Pairs an optional courseId with a list of classify ids that starts empty.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

data class freegetCourseVo (
        var courseId:Int?=null,
        var classifyIdList: ArrayList<Int> = arrayListOf()
)
