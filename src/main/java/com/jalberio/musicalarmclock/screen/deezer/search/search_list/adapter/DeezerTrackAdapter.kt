/*
 * Shows track search results. Each TrackHolder shows the album's medium cover, the track title and
 * a subtitle made from the artist and album names. Holders get the base adapter's shared click
 * subject, so taps come out as row positions.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import com.bumptech.glide.Glide
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.deezer.track.Track
import kotlinx.android.synthetic.main.item_deezer_search.view.*

import rx.subjects.PublishSubject

class DeezerTrackAdapter(context: Context) : DeezerListAdapter<Track, DeezerTrackAdapter.TrackHolder>(context) {

    override fun createHolder(itemView: View, clickSubject: PublishSubject<Int>): TrackHolder {
        return TrackHolder(itemView, clickSubject)
    }

    override fun TrackHolder.bind(item: Track) {
        bindItem(item)
    }

    class TrackHolder(itemView: View, clickSubject: PublishSubject<Int>)
        : RecyclerView.ViewHolder(itemView) {

        init {
            // The position is read at click time, so it matches the row the holder shows after
            // recycling.
            itemView.setOnClickListener { v -> clickSubject.onNext(adapterPosition) }
        }

        fun bindItem(track: Track) {
            val binder = itemView
            Glide.with(binder.context)
                    .load(track.album.coverMedium)
                    .placeholder(R.color.placeholder)
                    .error(R.color.placeholder)
                    .into(binder.imageView)
            binder.firstTextView.text = track.title
            // Joins the artist and album with a spaced bullet. For example, artist "A" and album
            // "B" give "A • B".
            binder.secondTextView.text = track.artist.name +
                    " \u2022 " + track.album.title
        }
    }
}
