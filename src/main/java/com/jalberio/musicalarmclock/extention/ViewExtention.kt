/*
 * View helpers: a text change that fades out and back in using two alpha animators, and inflation
 * of a layout into a ViewGroup.
 */
package com.jalberio.musicalarmclock.extention

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

/**
 * Duration in milliseconds of each half of the fade, so a full text change takes 500 ms. Only this
 * file can set it.
 */
var animationTime = 250L
    private set

/**
 * previousText defaults to the current text. The returned set is not started, so the caller must
 * start it. The old text shows while it fades out, and the new text is set only if that fade-out
 * ends without being cancelled.
 */
fun TextView.animateTextChange(previousText: CharSequence = text, newText: CharSequence): AnimatorSet {
    val outAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
            .apply {
                duration = animationTime
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    internal var mCanceled = false
                    override fun onAnimationStart(animation: Animator?) {
                        text = previousText
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        mCanceled = true
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        if (!mCanceled) {
                            text = newText
                        }
                    }
                })
            }
    // Fades the new text back in after the fade-out.
    val inAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
            .apply {
                duration = animationTime
                interpolator = AccelerateInterpolator()
            }

    val animatorSet = AnimatorSet()
    animatorSet.playSequentially(outAnimator, inAnimator)
    return animatorSet
}

/**
 * Passing this as the root attaches the inflated layout to this group. Nothing is returned.
 */
fun ViewGroup.inflate(@LayoutRes res: Int){
    LayoutInflater.from(this.context).inflate(res, this)
}
