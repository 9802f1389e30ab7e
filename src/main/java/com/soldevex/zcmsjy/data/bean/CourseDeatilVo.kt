/*
 * Carries one nullable integer id, null unless given at construction.
 */
package com.soldevex.zcmsjy.data.bean

data class CourseDeatilVo (
         var id: Int? = null

)
