/*
 * A frame layout that stacks a centre-cropped ImageView under an oval overlay of a fixed
 * translucent colour. The overlay's alpha, 0 or 1, is what shows the checked state. Callers load
 * images through the public imageView and change the state with setChecked, which records it and
 * then fades or sets the overlay.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * An image with a check mark over it: when checked, a round tinted layer covers the image.
 */
class CheckImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The image is added first in init, so the overlay added after it is drawn on top.
     */
    val imageView = ImageView(context)
    private val checkView = View(context)

    var isChecked = false
        private set

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        checkView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(CHECK_COLOR)
        }
        // The overlay starts hidden, which matches isChecked = false.
        checkView.alpha = 0f
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(checkView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
        val alpha = if (checked) 1f else 0f
        // A fade that is still running is cancelled first. Otherwise it could finish later and
        // overwrite the alpha of a newer call, including one made with animate false.
        checkView.animate().cancel()
        if (animate) {
            checkView.animate().alpha(alpha).setDuration(ANIMATION_DURATION).start()
        } else {
            checkView.alpha = alpha
        }
    }

    private companion object {
        const val ANIMATION_DURATION = 200L
        val CHECK_COLOR = Color.argb(0x99, 0x1D, 0xB9, 0x54)
    }
}
