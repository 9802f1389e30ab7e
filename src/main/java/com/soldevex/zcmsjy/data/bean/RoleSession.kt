/*
 * Holds three nullable credential strings, each an empty string by default.
 */
package com.soldevex.zcmsjy.data.bean

data class RoleSession(
    var accessKeyId: String? = "",
    var accessKeySecret: String? = "",
    var securityToken: String? = ""
)
