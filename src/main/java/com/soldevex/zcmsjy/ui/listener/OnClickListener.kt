package com.soldevex.zcmsjy.ui.listener

/**
 * The app's click callback: a code telling what was tapped, and the item it concerns.
 */
fun interface OnClickListener {
    fun click(code: Int, item: Any)
}
