/*
 * Gives the pager one DeezerListFragment per search type, in the fixed order playlist, radio,
 * track. Tab titles are read from each type's string resource once, at construction.
 */
package com.jalberio.musicalarmclock.screen.deezer.search

import android.content.res.Resources
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.DeezerListFragment

class DeezerSearchFragmentAdapter(fm: FragmentManager, resources: Resources) : FragmentPagerAdapter(fm) {
    private val listOfSearchTypes = arrayOf(DeezerSongType.playlist, DeezerSongType.radio, DeezerSongType.track)

    /**
     * The titles share indices with listOfSearchTypes, so position 1 is titled with radio's
     * string.
     */
    private val title = listOfSearchTypes.map { resources.getString(it.title) }

    override fun getCount(): Int = listOfSearchTypes.size

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for that position yet.
     */
    override fun getItem(position: Int): DeezerListFragment {
        return DeezerListFragment.newInstance(listOfSearchTypes[position])
    }

    override fun getPageTitle(position: Int): String? {
        return title[position]
    }
}
