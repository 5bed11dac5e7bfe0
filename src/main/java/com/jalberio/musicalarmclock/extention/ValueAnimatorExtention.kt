/*
 * Creates a new ValueAnimator, applies the configuration block to it, starts it and returns it.
 */
package com.jalberio.musicalarmclock.extention

import android.animation.ValueAnimator

fun ValueAnimator.build(func: ValueAnimator.() -> Unit): ValueAnimator {
    val animator = ValueAnimator()
    animator.func()
    animator.start()
    return animator
}
