/*
 * Animates song rows whose checked state changes by toggling the check image in place instead of
 * rebuilding the row. Both record methods store the CheckImageView's isChecked flag in a
 * SongItemHolderInfo supplied by obtainHolderInfo, and animateChange compares the before and after
 * values.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget.recyclerview

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView

import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.screen.spotify.SongAdapter
import com.jalberio.musicalarmclock.visual_stuffs.widget.CheckImageView

class SongItemAnimator : DefaultItemAnimator() {

    /**
     * Reads the flag from the holder's image view at the moment of the call. The casts in the
     * callers require every holder to be a MediaHolder.
     */
    private fun getItemHolderInfo(info: SongItemHolderInfo, holder: SongAdapter.MediaHolder): RecyclerView.ItemAnimator.ItemHolderInfo {
        info.checked = holder.itemView.findViewById<CheckImageView>(R.id.image).isChecked
        return info
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: List<Any>
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        val info = super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads) as SongItemHolderInfo
        return getItemHolderInfo(info, viewHolder as SongAdapter.MediaHolder)
    }

    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        val info = super.recordPostLayoutInformation(state, viewHolder) as SongItemHolderInfo
        return getItemHolderInfo(info, viewHolder as SongAdapter.MediaHolder)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        val preInfo = preInfo as SongItemHolderInfo
        val newInfo = postInfo as SongItemHolderInfo

        // A change that leaves the flag the same, such as a rebind with other data, touches
        // nothing. For example, false before and true after sets the image to checked.
        if (preInfo.checked != newInfo.checked) {
            with(newHolder as SongAdapter.MediaHolder) {
                itemView.findViewById<CheckImageView>(R.id.image).setChecked(newInfo.checked, true)
            }
        }
        // The check mark animates itself, so the holder is finished at once and nothing is left
        // pending.
        dispatchAnimationFinished(newHolder)
        // False tells RecyclerView that no later runPendingAnimations call is needed for this
        // holder.
        return false
    }

    /**
     * Keeps the same holder through the change so the check image updates in place.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun obtainHolderInfo(): RecyclerView.ItemAnimator.ItemHolderInfo = SongItemHolderInfo()

    private class SongItemHolderInfo : RecyclerView.ItemAnimator.ItemHolderInfo() {
        var checked = false
    }
}
