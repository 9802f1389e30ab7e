/*
 * Pairs a problem text with a list of image strings.
 */
package com.soldevex.zcmsjy.data.bean

data class FeckProblemVo(

        var problem:String ?= "",
        var imageList:ArrayList<String> = ArrayList()
)
