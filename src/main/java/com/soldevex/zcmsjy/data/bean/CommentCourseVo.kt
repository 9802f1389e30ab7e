/*
 * Holds id, userOrderCourseId, star and content, all nullable strings defaulting to null.
 */
package com.soldevex.zcmsjy.data.bean

data class CommentCourseVo (
    var id:String? = null,
    var userOrderCourseId:String? = null,
    var star:String? = null,
    var content:String? = null
)
