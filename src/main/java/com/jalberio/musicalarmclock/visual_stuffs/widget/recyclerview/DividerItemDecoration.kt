/*
 * A RecyclerView decoration that reserves room for a divider drawable in getItemOffsets and paints
 * it in onDraw. Both use hasBottomDivider and the same first-row rule, so the reserved space and
 * the drawing agree. The divider's thickness is the drawable's intrinsic height, and it spans the
 * list's width inside its padding.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Draws the drawable between rows, and above the first row and below the last one when asked.
 */
class DividerItemDecoration(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val showFirstDivider: Boolean,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The drawable is loaded once and reused for every row. setBounds runs before each draw, so
     * one instance serves all positions.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, drawableRes)

    /**
     * With 5 items, positions 0 to 3 pass the first test, and position 4 gets a divider only when
     * showLastDivider is set.
     */
    private fun hasBottomDivider(position: Int, state: RecyclerView.State) =
            position < state.itemCount - 1 || showLastDivider

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no extra space.
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0 && showFirstDivider) outRect.top = divider.intrinsicHeight
        if (hasBottomDivider(position, state)) outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // Adding translationY makes the dividers follow rows while they are animated.
            val top = child.top + child.translationY.toInt()
            val bottom = child.bottom + child.translationY.toInt()
            if (position == 0 && showFirstDivider) {
                // This fills the space that getItemOffsets reserved above row 0, ending at that
                // row's top edge.
                divider.setBounds(left, top - divider.intrinsicHeight, right, top)
                divider.draw(c)
            }
            if (hasBottomDivider(position, state)) {
                divider.setBounds(left, bottom, right, bottom + divider.intrinsicHeight)
                divider.draw(c)
            }
        }
    }
}
