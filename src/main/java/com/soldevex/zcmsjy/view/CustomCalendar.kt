/*
 * Draws one month as a seven-column grid, Sunday first, under a title row and a weekday row, and
 * turns taps into listener callbacks. The shown month is one Calendar kept on day 1. Lesson marks
 * are keyed by day number and the selected day is stored separately. Both are reset when the month
 * changes. The measured height depends on how many week rows the month needs, so changes call
 * requestLayout as well as invalidate.
 */
package com.soldevex.zcmsjy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.soldevex.zcmsjy.data.bean.DayFinish
import com.soldevex.zcmsjy.manage.Contacts
import com.soldevex.zcmsjy.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The month calendar of the learning plan: a title row with month arrows, the weekday row and the days; days
 * with lessons are marked. Taps are reported to the onClickListener.
 */
class CustomCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * onWeekClick gets a column from 0 (Sunday) to 6 with its label. onDayClick gets the day
     * number, its "yyyy年MM月d日" text, and that day's DayFinish, or null when the day is unmarked.
     */
    interface onClickListener {
        fun onLeftRowClick()
        fun onRightRowClick()
        fun onTitleClick(title: String?, date: Date?)
        fun onWeekClick(weekNum: Int, weekStr: String?)
        fun onDayClick(date: Int, dateStr: String?, dayFinish: DayFinish?)
    }

    private val density = resources.displayMetrics.density
    private val titleHeight = 48 * density
    private val weekHeight = 32 * density
    private val rowHeight = 44 * density
    private val weeks = arrayOf("日", "一", "二", "三", "四", "五", "六")
    /**
     * This always holds day 1 of the shown month, which firstColumn and rows rely on.
     */
    private val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
    /**
     * Maps a day of the month to its DayFinish; a day is drawn with a dot only when it is a key
     * here.
     */
    private val marks = HashMap<Int, DayFinish>()
    private var selectedDay = -1
    private var calendarListener: onClickListener? = null
    private var downX = 0f
    private var downY = 0f

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * density
        color = Color.parseColor("#333333")
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF8E00") }
    private val selectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.parseColor("#3CB5EB")
    }

    fun setOnClickListener(listener: onClickListener) {
        calendarListener = listener
    }

    /**
     * Moves the shown month by delta and stores it under "selectyearmonth" as yyyy-MM; the new month has no
     * marks until setRenwu gives them.
     */
    fun monthChange(delta: Int) {
        // Calendar rolls the year as needed; for example, January with delta -1 gives December of
        // the year before.
        month.add(Calendar.MONTH, delta)
        marks.clear()
        selectedDay = -1
        AppUtils.setString(Contacts.SelectYearMonth, SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(month.time))
        requestLayout()
        invalidate()
    }

    /**
     * Shows the month given as "yyyy年MM月" and marks the days of the list.
     */
    fun setRenwu(monthStr: String, list: List<DayFinish>) {
        val date = SimpleDateFormat("yyyy年MM月", Locale.getDefault()).parse(monthStr)
        if (date != null) {
            // Months are compared as year*12+month. Reloading the same month with new marks keeps
            // the selection, while a different month clears it.
            val shown = month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH)
            month.time = date
            month.set(Calendar.DAY_OF_MONTH, 1)
            if (shown != month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH)) selectedDay = -1
        }
        marks.clear()
        for (day in list) marks[day.day] = day
        requestLayout()
        invalidate()
    }

    private fun title(): String = SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(month.time)

    /**
     * DAY_OF_WEEK is 1 for Sunday, so the 1st falls in column 0 on a Sunday and in column 6 on a
     * Saturday.
     */
    private fun firstColumn(): Int = month.get(Calendar.DAY_OF_WEEK) - 1

    /**
     * This is the ceiling of (leading blanks + days) / 7. For example, a 31-day month starting on
     * a Saturday needs (6 + 31 + 6) / 7 = 6 rows, and a 28-day month starting on a Sunday needs 4.
     */
    private fun rows(): Int = (firstColumn() + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (titleHeight + weekHeight + rows() * rowHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = (width - paddingLeft - paddingRight) / 7f
        val left = paddingLeft.toFloat()
        var top = paddingTop.toFloat()
        // Ascent is negative, so subtracting this half-sum from a y value centres the text
        // vertically on it.
        val baseline = (textPaint.descent() + textPaint.ascent()) / 2
        // The arrows sit at columns 0 and 6 and the title at the centre, which are the same
        // columns that tap treats as arrows and title.
        canvas.drawText("<", left + cell / 2, top + titleHeight / 2 - baseline, textPaint)
        canvas.drawText(title(), left + cell * 3.5f, top + titleHeight / 2 - baseline, textPaint)
        canvas.drawText(">", left + cell * 6.5f, top + titleHeight / 2 - baseline, textPaint)
        top += titleHeight
        for (i in weeks.indices) {
            canvas.drawText(weeks[i], left + cell * (i + 0.5f), top + weekHeight / 2 - baseline, textPaint)
        }
        top += weekHeight
        val today = Calendar.getInstance()
        val isThisMonth = today.get(Calendar.YEAR) == month.get(Calendar.YEAR) && today.get(Calendar.MONTH) == month.get(Calendar.MONTH)
        val radius = Math.min(cell, rowHeight) * 0.4f
        for (day in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // This is the grid index counting the leading blanks. For example, with firstColumn 3,
            // day 5 gets index 7, which is column 0 of the second row.
            val index = firstColumn() + day - 1
            val cx = left + cell * (index % 7 + 0.5f)
            val cy = top + rowHeight * (index / 7 + 0.5f)
            val marked = marks.containsKey(day)
            if (marked) canvas.drawCircle(cx, cy, radius, markPaint)
            if (day == selectedDay) canvas.drawCircle(cx, cy, radius, selectPaint)
            // A marked day gets white text over the orange dot. Today's number is orange only
            // while the current month is shown.
            textPaint.color = when {
                marked -> Color.WHITE
                isThisMonth && day == today.get(Calendar.DAY_OF_MONTH) -> Color.parseColor("#FF8E00")
                else -> Color.parseColor("#333333")
            }
            canvas.drawText(day.toString(), cx, cy - baseline, textPaint)
        }
        // textPaint is shared with the headers, so its default colour is restored before the next
        // draw starts.
        textPaint.color = Color.parseColor("#333333")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Only a press that moved less than 10 dp both ways counts as a tap, so a drag
                // does not select a day.
                if (Math.abs(event.x - downX) < 10 * density && Math.abs(event.y - downY) < 10 * density) {
                    performClick()
                    tap(event.x, event.y)
                }
            }
        }
        return true
    }

    private fun tap(x: Float, y: Float) {
        val cell = (width - paddingLeft - paddingRight) / 7f
        // The column is clamped so that a tap in the side padding still maps to the first or last
        // column.
        val column = ((x - paddingLeft) / cell).toInt().coerceIn(0, 6)
        val yInside = y - paddingTop
        val listener = calendarListener ?: return
        when {
            yInside < titleHeight -> when (column) {
                0 -> listener.onLeftRowClick()
                6 -> listener.onRightRowClick()
                else -> listener.onTitleClick(title(), month.time)
            }
            yInside < titleHeight + weekHeight -> listener.onWeekClick(column, weeks[column])
            else -> {
                // Row times seven plus column gives the grid index; subtracting the leading blanks
                // and adding one gives the day. For example, with firstColumn 3, the second day
                // row at column 1 gives 7 + 1 - 3 + 1 = 6.
                val day = ((yInside - titleHeight - weekHeight) / rowHeight).toInt() * 7 + column - firstColumn() + 1
                // Taps on the blank cells before the 1st or after the last day are ignored, and
                // the selection is left unchanged.
                if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) return
                selectedDay = day
                invalidate()
                listener.onDayClick(day, title() + day + "日", marks[day])
            }
        }
    }
}
