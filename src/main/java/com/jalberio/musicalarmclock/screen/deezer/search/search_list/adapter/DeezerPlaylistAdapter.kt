/*
 * Shows playlist search results. The adapter builds each row as a PlaylistHolder that is wired to
 * the base class's shared click subject. The bind extension passes each Playlist to the holder,
 * which loads the picture with Glide and fills the title and the owning user's name. Item clicks
 * come out of the base adapter's itemClickListener as positions.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import com.bumptech.glide.Glide
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.deezer.playlist.Playlist
import kotlinx.android.synthetic.main.item_deezer_search.view.*

import rx.subjects.PublishSubject

class DeezerPlaylistAdapter(private val context: Context) : DeezerListAdapter<Playlist, DeezerPlaylistAdapter.PlaylistHolder>(context) {

    override fun createHolder(itemView: View, clickSubject: PublishSubject<Int>): PlaylistHolder {
        return DeezerPlaylistAdapter.PlaylistHolder(itemView, clickSubject)
    }

    override fun PlaylistHolder.bind(item: Playlist) {
        bindItem(item)
    }

    class PlaylistHolder(itemView: View, clickSubject: PublishSubject<Int>)
        : RecyclerView.ViewHolder(itemView) {

        init {
            // Reads adapterPosition when the click happens, not when the holder is built. A
            // recycled holder therefore reports the row it shows now.
            itemView.setOnClickListener { v -> clickSubject.onNext(adapterPosition) }
        }

        fun bindItem(playlist: Playlist) {
            val binder = itemView
            // The placeholder colour fills the image while the picture loads and stays there if
            // the load fails.
            Glide.with(binder.context)
                    .load(playlist.picture)
                    .placeholder(R.color.placeholder)
                    .error(R.color.placeholder)
                    .into(binder.imageView)
            binder.firstTextView.text = playlist.title
            binder.secondTextView.text = playlist.user.name

        }
    }
}
