package com.soldevex.zcmsjy.ui.listener

import android.transition.Transition

/**
 * A transition listener with empty callbacks, so users override only what they need.
 */
open class OnTransitionListener : Transition.TransitionListener {
    /**
     * Overriding members stay open in Kotlin, so subclasses can replace any of these five.
     */
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
