/*
 * No-op AnimatorListener, so subclasses override only the callbacks they need.
 */
package com.jalberio.musicalarmclock.visual_stuffs.animation

import android.animation.Animator

open class DefaultAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
