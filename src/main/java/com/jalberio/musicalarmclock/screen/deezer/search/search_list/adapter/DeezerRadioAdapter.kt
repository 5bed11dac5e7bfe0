/*
 * Shows radio search results. Each row shows only the radio's picture and title, and the subtitle
 * line is hidden. Holders are created with the base adapter's shared click subject, so a tap on a
 * row sends that row's position to itemClickListener.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import com.bumptech.glide.Glide
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.deezer.radio.Radio
import kotlinx.android.synthetic.main.item_deezer_search.view.*

import rx.subjects.PublishSubject

class DeezerRadioAdapter(context: Context) : DeezerListAdapter<Radio, DeezerRadioAdapter.RadioHolder>(context) {

    override fun createHolder(itemView: View, clickSubject: PublishSubject<Int>): RadioHolder {
        return RadioHolder(itemView, clickSubject)
    }

    override fun RadioHolder.bind(item: Radio) {
        bindItem(item)
    }

    class RadioHolder(itemView: View, clickSubject: PublishSubject<Int>)
        : RecyclerView.ViewHolder(itemView) {

        init {
            // Sends the holder's position at click time to the shared subject.
            itemView.setOnClickListener { v -> clickSubject.onNext(adapterPosition) }
        }

        fun bindItem(radio: Radio) {
            val binder = itemView
            Glide.with(binder.context)
                    .load(radio.picture)
                    .placeholder(R.color.placeholder)
                    .error(R.color.placeholder)
                    .into(binder.imageView)
            binder.firstTextView.text = radio.title
            // Radios have no subtitle here, so the second line is taken out of the layout instead
            // of left blank. Every holder in this adapter is a RadioHolder, so nothing makes that
            // line visible again.
            binder.secondTextView.visibility = View.GONE
        }
    }
}
