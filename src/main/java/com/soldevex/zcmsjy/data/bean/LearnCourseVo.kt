/*
 * Value object with two optional Int fields, both null by default.
 */
package com.soldevex.zcmsjy.data.bean

data class LearnCourseVo(var filter: Int? = null, var courseType: Int?=null) {

}
