/*
 * Pairs a nullable string id with a nullable integer courseSectionId, both null by default.
 */
package com.soldevex.zcmsjy.data.bean

data class downloadVo (
        var id: String? = null,
        var courseSectionId:Int?=null
)
