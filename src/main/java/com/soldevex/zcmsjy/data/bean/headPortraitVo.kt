/*
 * Wraps a single headPortrait string, which is nullable and empty by default.
 */
package com.soldevex.zcmsjy.data.bean

data class headPortraitVo(
        var headPortrait: String? = ""
)
