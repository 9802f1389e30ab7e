package com.soldevex.zcmsjy.utils

object Utils {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    /**
     * True when the previous call was less than half a second ago.
     */
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        // A clock set backwards gives a negative gap, which counts as not fast.
        val fast = now - lastClickTime in 0 until MIN_INTERVAL
        // Updated even when the call is fast, so a steady stream of quick taps stays blocked.
        lastClickTime = now
        return fast
    }
}
