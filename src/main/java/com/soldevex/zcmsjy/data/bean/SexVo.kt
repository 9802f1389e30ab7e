/*
 * Holds one nullable gender number, which is -1 unless given.
 */
package com.soldevex.zcmsjy.data.bean

data class SexVo(
    var gender: Int? = -1
)
