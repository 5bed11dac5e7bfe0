/*
 * Makes an AnimatorSet loop by restarting it each time it ends, unless that run was cancelled.
 */
package com.jalberio.musicalarmclock.extention

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

fun AnimatorSet.repeat() {
    addListener(object : AnimatorListenerAdapter() {
        private var mCanceled = false
        override fun onAnimationStart(animation: Animator) {
            // The flag is cleared on every start, so a cancel stops only the run it happened in.
            mCanceled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            mCanceled = true
        }

        // Android calls onAnimationEnd after onAnimationCancel as well, so this check is what
        // stops a cancelled set from restarting.
        override fun onAnimationEnd(animation: Animator) {
            if (!mCanceled) {
                animation.start()
            }
        }
    })
}
