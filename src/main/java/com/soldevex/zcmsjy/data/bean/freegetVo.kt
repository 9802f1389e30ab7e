/*
 * Wraps a single nullable giveCourseId integer, which stays null unless it is set.
 */
package com.soldevex.zcmsjy.data.bean

data class freegetVo (
        var giveCourseId:Int?=null,
)
