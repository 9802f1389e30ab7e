package com.soldevex.zcmsjy.base

import android.app.Activity

/**
 * The activities that are alive, so that leaving the app can finish them all.
 */
class ActivityCollector {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAll() {
        // Walks a copy, so a removeActivity made during the loop cannot break the iteration.
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) activity.finish()
        }
        // Emptied at once instead of waiting for each onDestroy to remove its own activity.
        activities.clear()
    }

    companion object {
        private val collector = ActivityCollector()

        fun getAcitivityCollector(): ActivityCollector = collector
    }
}
