/*
 * Shows playlists in a RecyclerView and lets the user check at most one row. Each row's clicks are
 * mapped to its adapter position and pushed into checkSubject. The adapter's own subscription to
 * that subject moves checkPosition and redraws the old and new rows, and the same subject is
 * exposed read-only through checkChangeObservable. Items appear only after notifyPlayListChanged
 * supplies a list; until then the count is 0.
 */
package com.jalberio.musicalarmclock.screen.spotify

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.spotify.playlist.PlayList
import com.jalberio.musicalarmclock.visual_stuffs.glide.CropCircleTransformation
import com.jalberio.musicalarmclock.visual_stuffs.widget.CheckImageView
import com.jakewharton.rxbinding.view.RxView

import rx.subjects.PublishSubject

class SongAdapter(private val mContext: Context) : RecyclerView.Adapter<SongAdapter.MediaHolder>() {

    /**
     * Fed by every row's clicks. It is observed both inside the adapter and by outside callers.
     */
    private val checkSubject = PublishSubject.create<Int>()

    private var playLists: List<PlayList>? = null
    /**
     * -1 means no row is checked.
     */
    private var checkPosition: Int = -1

    init {
        // Only this subscriber drops repeats. Outside subscribers of checkChangeObservable still
        // receive a second click on the same row.
        checkSubject.distinctUntilChanged().subscribe { setSelectable(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_music, parent, false)
        val viewHolder = MediaHolder(view)
        RxView.clicks(view)
                .map { viewHolder.adapterPosition }
                .subscribe(checkSubject)
        return viewHolder
    }

    override fun onBindViewHolder(holder: SongAdapter.MediaHolder, position: Int) {
        // Non-null here because getItemCount reports 0 until a list is set.
        holder.bindSong(playLists!![position])
    }

    override fun getItemCount(): Int {
        return playLists?.size ?: 0
    }

    /**
     * Example: with row 2 checked, a click on row 5 redraws rows 2 and 5. The first click,
     * starting from -1, redraws only the new row.
     */
    fun setSelectable(position: Int) {
        var oldPosition = checkPosition
        checkPosition = position

        if(oldPosition != -1 && position != oldPosition){
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(position)
    }

    fun notifyPlayListChanged(playLists: List<PlayList>) {
        this.playLists = playLists
        notifyDataSetChanged()
    }

    /**
     * asObservable hides the subject so that callers cannot push positions into it.
     */
    fun checkChangeObservable() = checkSubject.asObservable()

    inner class MediaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindSong(playList: PlayList) {
            val img = playList.images

            val title = itemView.findViewById(R.id.title) as TextView
            title.text = playList.name

            val songs = itemView.findViewById(R.id.songs) as TextView
            songs.text = playList.tracks.total.toString()
            songs.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    (ContextCompat.getDrawable(mContext, R.drawable.ic_song_count)),
                    null)

            val image = itemView.findViewById(R.id.image) as CheckImageView
            // Compares against this holder's current position, so a recycled view does not keep a
            // stale check.
            image.setChecked(checkPosition == adapterPosition, false)

            // Only the first image is used. With no images, the placeholder resource is set
            // directly.
            if (img.size > 0) {

                val placeholder = ContextCompat.getDrawable(mContext, R.drawable.ic_imagechooser_placeholder)

                // Crops to the centre and then to a circle. The placeholder shows while loading
                // and again if loading fails.
                Glide.with(mContext)
                        .load(img[0].url)
                        .asBitmap()
                        .transform(CenterCrop(mContext), CropCircleTransformation(mContext))
                        .placeholder(placeholder)
                        .error(placeholder)
                        .into(image.imageView)
            } else {
                image.imageView.setImageResource(R.drawable.ic_imagechooser_placeholder)
            }
        }
    }
}
