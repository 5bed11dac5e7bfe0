/*
 * Hosts a Deezer list screen for one song type. newInstance stores the DeezerSongType in the
 * fragment arguments, and inject fills the fields from an activity component. createController
 * reads the type back and builds a DeezerListController from those fields, a view binder for the
 * same type and the matching entity class. Activity results reach the fragment and are passed on
 * to that controller.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list

import android.content.Intent
import android.os.Bundle

import com.jalberio.musicalarmclock.AlarmApplication
import com.jalberio.musicalarmclock.DaggerCreator
import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationData
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationRequester
import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.model.entities.deezer.DeezerObject
import com.jalberio.musicalarmclock.model.entities.deezer.playlist.Playlist
import com.jalberio.musicalarmclock.model.entities.deezer.podcast.Podcast
import com.jalberio.musicalarmclock.model.entities.deezer.radio.Radio
import com.jalberio.musicalarmclock.model.entities.deezer.track.Track
import com.jalberio.musicalarmclock.rx.RxSchedulers
import com.jalberio.musicalarmclock.screen.pattern.LegoFragment
import com.jalberio.musicalarmclock.screen.pattern.controller.LifecycleController
import com.jalberio.musicalarmclock.usecase.DeezerUseCase
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager

import javax.inject.Inject

/**
 * Key under which newInstance stores the song type; createController reads it back through the
 * literal "type", so the two strings must stay equal.
 */
private const val KEY_TYPE = "type"

class DeezerListFragment : LegoFragment() {
    companion object {
        /**
         * The type travels in the arguments Bundle rather than a constructor parameter, because
         * Android restores the arguments when it recreates the fragment.
         */
        fun newInstance(type: DeezerSongType): DeezerListFragment {
            val fragment = DeezerListFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var deezerUseCase: DeezerUseCase

    @Inject
    lateinit var deezerListEventBus: DeezerListEventBus

    @Inject
    lateinit var deezerAuthenticationRequester: DeezerAuthenticationRequester

    @Inject
    lateinit var deezerAuthenticationData: DeezerAuthenticationData

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var scheduler: RxSchedulers

    @Inject
    lateinit var navigator: Navigator

    override val layoutId: Int
        get() = R.layout.fragment_deezer_list

    override fun inject() {
        // Builds a fresh activity component and injects every @Inject field; the cast throws
        // ClassCastException if the application is not an AlarmApplication.
        DaggerCreator.createActivityComponent((activity.application as AlarmApplication), activity).inject(this)
    }

    override fun createController(): LifecycleController {
        // One type value drives the binder's adapter, the controller's type and the entity class,
        // so they stay consistent; for example, a track type yields DeezerTrackAdapter and
        // Track::class.java.
        val type = arguments.get("type") as DeezerSongType
        return DeezerListController<DeezerObject>(analyticsManager, deezerUseCase, scheduler, DeezerListViewBinder<DeezerObject>(viewGroup, type, activity), type,
                retrieveListClass(type),
                deezerListEventBus, deezerAuthenticationData, navigator)
    }

    private fun retrieveListClass(songType: DeezerSongType): Class<out DeezerObject> {
        // Used as an expression without else, so the compiler demands a branch per song type; a
        // new type needs one here and in DeezerListViewBinder.
        return when (songType) {
            is DeezerSongType.playlist -> Playlist::class.java
            is DeezerSongType.podcast -> Podcast::class.java
            is DeezerSongType.radio -> Radio::class.java
            is DeezerSongType.track -> Track::class.java
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (controller as DeezerListController<*>).handleActivityResult(requestCode, resultCode, data)
    }

}
