package com.soldevex.zcmsjy.ui.main.selection.course

import android.view.View

/**
 * "去听课" on an owned course: opens its course room on a worker thread, with the task that fits the course
 * type (0 live, 1 recorded, others as recorded).
 */
class CourseDetailToolBarListener(internal val activity: CourseDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any type other than 0 or 1 falls back to the recorded-course screen.
        val task = when (activity.type) {
            0 -> OpenLiveCourseRootTask(this)
            1 -> OpenRecordedCourseRootTask(this)
            else -> OpenOtherCourseRootTask(this)
        }
        // Each click starts a new thread, and each task sleeps 200 ms before opening the room.
        Thread(task).start()
    }
}
