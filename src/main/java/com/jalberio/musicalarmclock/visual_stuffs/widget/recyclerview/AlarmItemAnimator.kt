/*
 * Animates in-place edits of alarm rows by animating only the text that changed, instead of
 * swapping whole rows. RecyclerView snapshots each row before and after layout through the two
 * record methods, which fill an AlarmItemHolderInfo with the label, time, time marker and
 * days-of-week strings. animateChange compares the two snapshots field by field and plays the
 * resulting text animations together.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget.recyclerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.extention.animateTextChange
import com.jalberio.musicalarmclock.screen.alarm.list.AlarmAdapter

class AlarmItemAnimator : DefaultItemAnimator() {
    /**
     * Fills all four lateinit fields from the holder's current text, so every info returned by the
     * record methods can be read without an uninitialized-property error. The same info object
     * passed in is returned.
     */
    private fun getItemHolderInfo(info: AlarmItemHolderInfo, holder: AlarmAdapter.AlarmHolder): RecyclerView.ItemAnimator.ItemHolderInfo {
        info.label = holder.itemView.findViewById<TextView>(R.id.item_alarm_label).text.toString()
        info.time = holder.itemView.findViewById<TextView>(R.id.item_alarm_time).text.toString()
        info.timeMarker = holder.itemView.findViewById<TextView>(R.id.item_alarm_time_marker).text.toString()
        info.date = holder.itemView.findViewById<TextView>(R.id.item_alarm_daysofweek).text.toString()
        return info
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: List<Any>
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        // The cast holds because obtainHolderInfo gives the base class an AlarmItemHolderInfo. The
        // holder cast requires every holder in this list to be an AlarmHolder.
        val info = super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads) as AlarmItemHolderInfo
        return getItemHolderInfo(info, viewHolder as AlarmAdapter.AlarmHolder)
    }

    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        val info = super.recordPostLayoutInformation(state, viewHolder) as AlarmItemHolderInfo
        return getItemHolderInfo(info, viewHolder as AlarmAdapter.AlarmHolder)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        val preAlarmInfo = preInfo as AlarmItemHolderInfo
        val newAlarmInfo = postInfo as AlarmItemHolderInfo
        // Only fields whose text changed get an animation. For example, if just the time goes from
        // 7:00 to 7:30, the list holds one set for the time view and the label stays still.
        val animationlist = arrayListOf<AnimatorSet>()
        with(newHolder.itemView) {
            with(preAlarmInfo.time) {
                checkAnimationNeeded(animationlist, this, newAlarmInfo.time, findViewById<TextView>(R.id.item_alarm_time))
            }
            with(preAlarmInfo.timeMarker) {
                checkAnimationNeeded(animationlist, this, newAlarmInfo.timeMarker, findViewById<TextView>(R.id.item_alarm_time_marker))
            }
            with(preAlarmInfo.date) {
                checkAnimationNeeded(animationlist, this, newAlarmInfo.date, findViewById<TextView>(R.id.item_alarm_daysofweek))
            }
            with(preAlarmInfo.label) {
                checkAnimationNeeded(animationlist, this, newAlarmInfo.label, findViewById<TextView>(R.id.item_alarm_label))
            }
        }

        // All collected animations start at once, and RecyclerView is told the holder is finished
        // only when the combined set ends.
        AnimatorSet().apply {
            playTogether(animationlist as Collection<Animator>)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    dispatchAnimationFinished(newHolder)
                }
            })
        }.start()

        return true
    }

    /**
     * Returning true lets RecyclerView keep the same holder across the change, so the text views
     * are animated in place rather than a new row fading in over the old one.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    private fun checkAnimationNeeded(animations: ArrayList<AnimatorSet>, previousText: String, newText: String, textView: TextView) {
        if (previousText != newText) {
            animations.add(textView.animateTextChange(previousText, newText))
        }
    }

    /**
     * Makes the base class allocate the alarm-specific info, which the casts in the record methods
     * and animateChange rely on.
     */
    override fun obtainHolderInfo(): RecyclerView.ItemAnimator.ItemHolderInfo = AlarmItemHolderInfo()

    class AlarmItemHolderInfo : RecyclerView.ItemAnimator.ItemHolderInfo() {
        lateinit var label: String
        lateinit var time: String
        lateinit var timeMarker: String
        lateinit var date: String
    }
}
