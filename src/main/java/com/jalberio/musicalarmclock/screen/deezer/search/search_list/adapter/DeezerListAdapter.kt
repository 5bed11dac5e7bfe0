/*
 * Provides the shared RecyclerView adapter base for search result lists. Subclasses supply a
 * holder factory and a bind extension. This class inflates the row layout, keeps the current list
 * and sends every row click into one stream. Callers push data through notifyChanged, which
 * redraws all rows, and subscribe to itemClickListener to get the clicked row's position.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.deezer.DeezerObject

import rx.Observable
import rx.subjects.PublishSubject

abstract class DeezerListAdapter<T : DeezerObject, H : RecyclerView.ViewHolder>(private val context: Context)
    : RecyclerView.Adapter<H>() {

    protected open val layoutId: Int = R.layout.item_deezer_search
    /**
     * Stays null until the first notifyChanged, so the list shows no rows before then.
     */
    private var list: List<T>? = null
    private val clickSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Shared so that several subscribers use one upstream subscription. A PublishSubject does not
     * replay, so clicks made before anyone subscribes are lost.
     */
    val itemClickListener: Observable<Int> = clickSubject.asObservable().share()

    abstract fun createHolder(itemView: View, clickSubject: PublishSubject<Int>): H
    abstract fun H.bind(item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        // Every holder gets the same subject, so clicks from all rows arrive on the one
        // itemClickListener stream.
        return createHolder(view, clickSubject)
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.bind(list!![position])
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    fun notifyChanged(list: List<T>) {
        this.list = list
        notifyDataSetChanged()
    }
}
