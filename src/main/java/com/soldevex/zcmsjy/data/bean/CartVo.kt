/*
 * Holds a list of integer ids, starting as an empty ArrayList.
 */
package com.soldevex.zcmsjy.data.bean

data class CartVo (
    var idList:ArrayList<Int> = ArrayList()
)
