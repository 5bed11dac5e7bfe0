/*
 * Hosts a search field above a tabbed pager of Deezer list fragments. Text typed in the field is
 * debounced and published on the injected event bus, where the fragments pick it up. Results from
 * activities started here are forwarded to every fragment. The single search subscription lasts
 * from onCreate until onDestroy.
 */
package com.jalberio.musicalarmclock.screen.deezer.search

import com.jalberio.musicalarmclock.AlarmApplication
import com.jalberio.musicalarmclock.DaggerCreator
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.DeezerListEventBus
import com.jalberio.musicalarmclock.screen.pattern.activity.LegoActivity
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import android.content.Intent
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_deezer_choose.*
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class DeezerListActivity : LegoActivity() {

    private lateinit var adapter: DeezerSearchFragmentAdapter
    @Inject override lateinit var analyticsManager: AnalyticsManager
    override val screenKey = AnalyticsKeys.ScreenKey.DeezerList
    private var subscription: Subscription? = null
    @Inject lateinit var deezerListEventBus: DeezerListEventBus

    override val layoutId = R.layout.activity_deezer_choose


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected analyticsManager is already set
        // when the base class's onCreate runs.
        DaggerCreator.createActivityComponent(application as AlarmApplication, this).inject(this)
        super.onCreate(savedInstanceState)
        adapter = DeezerSearchFragmentAdapter(supportFragmentManager, resources)
        viewPager.adapter = adapter
        // The limit of 10 is above the three tabs, so every list fragment stays alive while off
        // screen and still gets searches and results.
        viewPager.offscreenPageLimit = 10
        sliding_tabs.setupWithViewPager(viewPager)

        // Typing "abc" quickly leads to one search, 500 ms after the last key. The text is read
        // from the field on the main thread, after observeOn.
        subscription = RxTextView
                .textChanges(searchQuery)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { deezerListEventBus.publishSearch(searchQuery.text.toString()) }

    }

    // The login is started from this activity, so its result reaches the lists through here; each
    // list keeps only the results for its own type.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops the text watcher from holding on to the destroyed views.
        subscription?.unsubscribe()
    }
}
