/*
 * Shows podcast search results in the shared search row layout. Each row is a PodcastHolder that
 * shows the picture, the title and the description. Clicks go to the base adapter's click stream
 * as positions.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import com.bumptech.glide.Glide
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.deezer.podcast.Podcast
import kotlinx.android.synthetic.main.item_deezer_search.view.*

import rx.subjects.PublishSubject

class DeezerPodcastAdapter(private val context: Context) : DeezerListAdapter<Podcast, DeezerPodcastAdapter.PodcastHolder>(context) {

    override fun createHolder(itemView: View, clickSubject: PublishSubject<Int>): PodcastHolder {
        return PodcastHolder(itemView, clickSubject)
    }

    override fun PodcastHolder.bind(item: Podcast) {
        bindItem(item)
    }

    class PodcastHolder(itemView: View, clickSubject: PublishSubject<Int>)
        : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is set once, when the holder is created, and not in bindItem, so
            // rebinding a recycled holder adds no extra listeners. The click carries only a
            // position, not the Podcast.
            itemView.setOnClickListener { v -> clickSubject.onNext(adapterPosition) }
        }
        fun bindItem(podcast: Podcast) {
            val binder = itemView
            Glide.with(binder.context)
                    .load(podcast.picture)
                    .placeholder(R.color.placeholder)
                    .error(R.color.placeholder)
                    .into(binder.imageView)
            binder.firstTextView.text = podcast.title
            // The description goes into the second line as it is, with no trimming or length limit
            // here.
            binder.secondTextView.text = podcast.description
        }
    }
}
