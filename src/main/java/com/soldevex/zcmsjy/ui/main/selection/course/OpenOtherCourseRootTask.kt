/*
 * After a 200 ms pause, opens CourseRootActivity with the detail screen's course id, picture and
 * type 1.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.content.Intent
import com.soldevex.zcmsjy.manage.MyApplication

 internal class OpenOtherCourseRootTask(private val host: CourseDetailToolBarListener) : Runnable {

    override fun run() {
        val activity = host.activity
        // The pause blocks only the worker thread that the toolbar listener started, not the UI
        // thread.
        Thread.sleep(200)
        // Also passes type 1, so it opens the same screen as OpenRecordedCourseRootTask.
        activity.startActivity(Intent(MyApplication.getContext(), CourseRootActivity::class.java).putExtra("id", activity.userCourseId).putExtra("type", 1).putExtra("pic", activity.coursepic))
    }
}
