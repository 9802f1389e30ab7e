/*
 * Serializable holder pairing tip text with two integers, src and status.
 */
package com.soldevex.zcmsjy.data.bean

import java.io.Serializable

class PageTipBean(
    var tip:String,
    var src:Int,
    var status:Int
):Serializable
