/*
 * Runnable that blocks its thread for 200 ms, then opens CourseRootActivity with the activity's
 * userCourseId, coursepic and type 1.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.content.Intent
import com.soldevex.zcmsjy.manage.MyApplication

internal class OpenRecordedCourseRootTask(private val host: CourseDetailToolBarListener) : Runnable {

    override fun run() {
        val activity = host.activity
        Thread.sleep(200)
        activity.startActivity(Intent(MyApplication.getContext(), CourseRootActivity::class.java).putExtra("id", activity.userCourseId).putExtra("type", 1).putExtra("pic", activity.coursepic))
    }
}
