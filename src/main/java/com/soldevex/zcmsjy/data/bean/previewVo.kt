/*
 * Pairs a nullable type with an integer id list, empty by default.
 */
package com.soldevex.zcmsjy.data.bean

data class previewVo(
    var type:Int?=null,
    var idList:ArrayList<Int>  = ArrayList<Int>()
)
