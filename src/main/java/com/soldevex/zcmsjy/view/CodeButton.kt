/*
 * updateCode disables the button and starts a 60-second timer that rewrites the text every second.
 * When the timer finishes or the view is detached, stop restores the saved label and enables the
 * button again.
 */
package com.soldevex.zcmsjy.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The "get code" button: after an SMS is sent it stays disabled for 60 seconds, showing the seconds left.
 */
class CodeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    private var timer: CountDownTimer? = null
    private var label: CharSequence = ""

    fun updateCode() {
        // The label is captured only when no countdown is running, so a restart mid-count keeps
        // the real label rather than text like "42s".
        if (timer == null) label = text
        timer?.cancel()
        isEnabled = false
        timer = object : CountDownTimer(COUNT_DOWN_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 59,400 ms left shows "60s" and 400 ms shows "1s".
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                stop()
            }
        }.start()
    }

    private fun stop() {
        timer?.cancel()
        timer = null
        text = label
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        if (timer != null) stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val COUNT_DOWN_MS = 60_000L
    }
}
