/*
 * Draws a percentage ring: a grey full-circle track with an orange arc on top of it. setPercentage
 * stores a value clamped to 0..100 and redraws. startAnimProgress drives setPercentage from a
 * ValueAnimator and passes each integer step to the optional listener. Detaching the view cancels
 * any running animator, so no updates arrive after it leaves the window.
 */
package com.soldevex.zcmsjy.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that shows a percentage, either set at once or animated from 0.
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    fun interface OnAnimProgressListener {
        fun valueUpdate(progress: Int)
    }

    /**
     * The stroke is 4 dp converted to pixels. Both paints use it, and it also sets how far the
     * oval is inset.
     */
    private val stroke = 4 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#E5E5E5")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF8E00")
    }
    private val oval = RectF()
    /**
     * This is the percentage currently drawn; it is changed only through setPercentage, so it
     * always stays in 0..100.
     */
    private var current = 0f
    private var animator: ValueAnimator? = null
    private var listener: OnAnimProgressListener? = null

    fun setOnAnimProgressListener(listener: OnAnimProgressListener?) {
        this.listener = listener
    }

    /**
     * Shows the percentage (0 to 100) at once.
     */
    fun setPercentage(percentage: Float) {
        current = percentage.coerceIn(0f, 100f)
        invalidate()
    }

    /**
     * Animates the ring from 0 to the percentage over the duration in ms, reporting each step to the listener.
     */
    fun startAnimProgress(progress: Int, duration: Int) {
        // Starting a new animation cancels any running one, so two animators never fight over the
        // drawn value.
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, progress.coerceIn(0, 100)).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                val value = it.animatedValue as Int
                setPercentage(value.toFloat())
                listener?.valueUpdate(value)
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset by half the stroke so the thick line stays inside the square. For
        // example, 200x120 px of content gives a 120 px square that starts 40 px from the left
        // padding.
        val half = stroke / 2
        val size = Math.min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        oval.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // The arc starts at -90°, which is twelve o'clock, and runs clockwise; for example, 25
        // sweeps 90°.
        canvas.drawArc(oval, -90f, 360f * current / 100f, false, progressPaint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
