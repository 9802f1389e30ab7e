/*
 * Carries a nullable class name that defaults to an empty string, not null.
 */
package com.soldevex.zcmsjy.data.bean

data class ClassVo (
        var className:String? =""
)
