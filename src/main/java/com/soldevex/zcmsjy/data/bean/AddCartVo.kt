/*
 * Cart request body: a course id and selected classify ids.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

data class AddCartVo(
        var courseId: Int? = null,
        var classifyIdList: ArrayList<Int> = arrayListOf()
)
