/*
 * Keeps a process-wide stack of weakly held activities so callers can get the top one, finish a
 * given one or close them all. Activities are pushed with addActivity. Entries whose activity has
 * been garbage collected are removed lazily, whenever checkWeakReference or
 * finishActivity(activity) walks the stack. The stack is only created on the first add, so before
 * that currentActivity returns null and the finish methods do nothing.
 */
package com.soldevex.zcmsjy.manage

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * Activity 生命周期管理
 * - 获取单例
 * - 添加Activity到堆栈
 * - 获取当前Activity(堆栈中最后一个压入的)
 * - 结束当前Activity(堆栈中最后一个压入的)
 * - 结束指定的Activity
 * - 结束所有Activity
 */

class FinishActivityManager {
    /**
     * JVM class initialisation creates the instance once, the first time the companion's instance
     * getter touches this holder.
     */
    object SingletonHolder {
        val instance = FinishActivityManager()
    }

    /**
     * 弱引用，防止内存泄漏
     */
    private var mActivityStack: Stack<WeakReference<Activity>>? = null


    companion object {
        val instance: FinishActivityManager
            get() = SingletonHolder.instance
    }

    fun addActivity(activity: Activity) {
        if (mActivityStack == null) {
            mActivityStack = Stack()
        }
        // There is no duplicate check, so adding the same activity twice leaves two entries.
        mActivityStack!!.add(WeakReference(activity))
    }

    fun currentActivity(): Activity? {
        // Pruning first means lastElement() should be a live reference rather than a cleared one.
        checkWeakReference()
        return if (mActivityStack != null && !mActivityStack!!.isEmpty()) {
            mActivityStack!!.lastElement().get()
        } else null
    }

    fun finishActivity() {
        val activity = currentActivity()
        if (activity != null) {
            finishActivity(activity)
        }
    }

    /**
     * 检查弱引用是否释放，若释放则从栈中清理掉该元素
     */
    fun checkWeakReference() {
        if (mActivityStack != null) {
            val it = mActivityStack!!.iterator()
            while (it.hasNext()) {
                val activityReference = it.next()
                val stackedActivity = activityReference.get()
                if (stackedActivity == null) {
                    it.remove()
                }
            }
        }
    }

    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            if (mActivityStack != null) {
                val it = mActivityStack!!.iterator()
                while (it.hasNext()) {
                    val activityReference = it.next()
                    val stackedActivity = activityReference.get()
                    // 清理掉已经释放的activity
                    if (stackedActivity == null) {
                        it.remove()
                        continue
                    }
                    // Every matching entry is removed, so duplicates are dropped too. finish()
                    // still runs if the activity was never in the stack.
                    if (stackedActivity == activity) {
                        it.remove()
                    }
                }
                activity.finish()
            }
        }
    }

    fun finishAllActivity() {
        if (mActivityStack != null) {
            // Finishes activities from oldest to newest. Nothing is removed during the loop; the
            // single clear() afterwards empties the stack.
            for (activityReference in mActivityStack!!) {
                val activity = activityReference.get()
                activity?.finish()
            }
            mActivityStack!!.clear()
        }
    }
}
