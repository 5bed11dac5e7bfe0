/*
 * Android screen for editing one alarm, acting as the passive view of an MVP presenter. User input
 * goes to the presenter as lazily built Rx observables: the shuffle toggle, weekday checks, label
 * text, save button, time taps and the chosen media option. Results come back through the
 * show/update methods and the shuffle, vibrate and volume properties, which read and write the
 * widgets directly. onCreate hands the alarm id from the intent to the presenter, then wires the
 * volume title, the collapsing-toolbar title and the media chooser dialog. Subscriptions made here
 * collect in one CompositeSubscription that onDestroy clears.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail

import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.app.AlertDialog
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import com.jalberio.musicalarmclock.screen.mvp_base.MvpActivity
import com.jalberio.musicalarmclock.visual_stuffs.widget.VolumeSettingView
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxrelay.PublishRelay
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_alarm_detail.*
import rx.Observable
import rx.subscriptions.CompositeSubscription

class AlarmDetailActivity : MvpActivity<AlarmDetailPresenter>(), AlarmDetailPresenter.AlarmDetailView {

    @Inject lateinit var alarmDetailPresenter: AlarmDetailPresenter
    /**
     * Bridges the dialog callback into changeSongClickObservable, carrying the picked item index.
     * A PublishRelay never completes or errors, and subscribers only see picks made after they
     * subscribe.
     */
    private val songChooserSubject = PublishRelay.create<Int>()

    /**
     * Each lazy defers its view lookup until the presenter first reads the property, so that read
     * must come after the layout has been set.
     */
    override val shuffleClickObservable: Observable<Boolean> by lazy { alarmdetail_configuration_shuffle.isCheckedObservable() }
    override val mondayCheckObservable: Observable<Boolean> by lazy { alarmdetail_weekday_monday.getCheckObservable() }
    override val tuesdayCheckObservable: Observable<Boolean> by lazy { alarmdetail_weekday_tuesday.getCheckObservable() }
    override val wednesdayCheckObservable: Observable<Boolean> by lazy { alarmdetail_weekday_wednesday.getCheckObservable() }
    override val thursdayCheckObservable: Observable<Boolean> by lazy { alarmdetail_weekday_thursday.getCheckObservable() }
    override val fridayCheckObservable: Observable<Boolean> by lazy { alarmdetail_weekday_friday.getCheckObservable() }
    override val saturdayCheckObservable: Observable<Boolean> by lazy { alarmdetail_weekday_saturday.getCheckObservable() }
    override val sundayCheckObservable: Observable<Boolean> by lazy { alarmdetail_weekday_sunday.getCheckObservable() }
    /**
     * textChanges emits the current text on subscribe, then each edit, mapped from CharSequence to
     * String.
     */
    override val titleChangeObservable by lazy { RxTextView.textChanges(alarmdetail_label).map { it.toString() } }
    override val saveClickObservable by lazy { RxView.clicks(fab) }
    override val timeChangeObservable by lazy { RxView.clicks(alarmdetail_time) }
    override val changeSongClickObservable: Observable<Int> by lazy { songChooserSubject.asObservable() }

    /**
     * Latest label text, kept by syncTitles so the toolbar listener can show it without reading
     * the field.
     */
    private var currentTitle: String = ""
    private val subscriptions = CompositeSubscription()

    override fun getMainLayout() = R.layout.activity_alarm_detail
    override fun hasUpNavigation(): Boolean = true
    override fun injectDagger() = getActivityComponent().inject(this)
    override fun getPresenter() = alarmDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast turns a missing extra into null instead of a cast failure. The
        // presenter is initialized before the subscriptions below exist.
        getPresenter().initialize(intent.getSerializableExtra(IntentCreator.KEY_ALARM_ID) as Int?)

        // Keeps the slider's title in step with its progress while the user drags.
        alarmdetail_configuration_max_volume.progressObservable().subscribe {
            updateVolumeTitle(it)
        }.addTo(subscriptions)

        syncTitles()

        alarmdetail_configuration_media.setOnClickListener {
            showMediaTypeChooser()
        }
    }

    private fun updateVolumeTitle(volume: Int) = alarmdetail_configuration_max_volume.setTitle(getString(R.string.alarm_detail_title_max_volume, volume))

    private fun syncTitles() {
        titleChangeObservable.subscribe {
            currentTitle = it
        }.addTo(subscriptions)

        // Shows the label as toolbar title only while the app bar is fully collapsed
        alarmdetail_appbarlayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Holds -1 until the first callback, then caches the app bar's total scroll range.
            internal var scrollRange = -1
            // Tracks whether the title is shown, so it is cleared only once after leaving the
            // collapsed state.
            internal var isShow = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // The offset runs from 0 when expanded to minus the range when collapsed. For
                // example, with a range of 300 an offset of -300 sums to 0 and shows the title,
                // while -120 clears it once.
                if (scrollRange + verticalOffset == 0) {
                    alarmdetail_collapsingtoolbar.title = currentTitle
                    isShow = true
                } else if (isShow) {
                    alarmdetail_collapsingtoolbar.title = ""
                    isShow = false
                }
            }
        })

    }

    /**
     * The tapped item's position goes through the relay, so the presenter receives an index into
     * media_chooser_options.
     */
    fun showMediaTypeChooser() {
        AlertDialog.Builder(this)
                .setTitle(R.string.media_chooser_title)
                .setItems(R.array.media_chooser_options) { _, pos ->
                    songChooserSubject.call(pos)
                }.create().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear unsubscribes everything added and leaves the composite reusable.
        subscriptions.clear()
    }

    override fun updateAlarmMedia(song: String, alarmType: AlarmSongType) {
        val alarmTypeString = getString(alarmType.name)
        val desc = getString(R.string.alarm_detail_tone, alarmTypeString, song)

        val str: SpannableStringBuilder = SpannableStringBuilder(desc)

        // Bolds the two characters right after the type text's length. For a 4-character type name
        // this is indices 4 and 5 of the formatted description.
        str.setSpan(
                StyleSpan(Typeface.BOLD),
                alarmTypeString.length,
                alarmTypeString.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The flag is true whenever the view already holds a non-empty description, which tells
        // setDescription this is a replacement.
        alarmdetail_configuration_media.setDescription(str, alarmdetail_configuration_media.description != "")

    }

    override fun showTime(time: String, marker: String?) {
        alarmdetail_time_value.text = time
        // INVISIBLE, not GONE, so the time keeps its layout position when there is no marker.
        if (marker == null)
            alarmdetail_time_marker.visibility = View.INVISIBLE
        else {
            alarmdetail_time_marker.text = marker
            alarmdetail_time_marker.visibility = View.VISIBLE
        }
    }

    override fun updateWeekdayCheck(dayOfWeek: DayOfWeek) {
        alarmdetail_weekday_monday.setChecked(dayOfWeek.monday)
        alarmdetail_weekday_tuesday.setChecked(dayOfWeek.tuesday)
        alarmdetail_weekday_wednesday.setChecked(dayOfWeek.wednesday)
        alarmdetail_weekday_thursday.setChecked(dayOfWeek.thursday)
        alarmdetail_weekday_friday.setChecked(dayOfWeek.friday)
        alarmdetail_weekday_saturday.setChecked(dayOfWeek.saturday)
        alarmdetail_weekday_sunday.setChecked(dayOfWeek.sunday)
    }

    /**
     * Expects one of the View visibility constants.
     */
    override fun setShuffleVisibility(visibility: Int) = alarmdetail_configuration_shuffle.setVisibility(visibility)
    override fun showTitle(title: String) = alarmdetail_label.setText(title)
    override var shuffle: Boolean get() = alarmdetail_configuration_shuffle.isChecked
        set(value) = alarmdetail_configuration_shuffle.setChecked(value)
    override var vibrate: Boolean get() = alarmdetail_configuration_vibrate.isChecked
        set(value) = alarmdetail_configuration_vibrate.setChecked(value)
    override var volume: Int get() = alarmdetail_configuration_max_volume.progress
        set(value) {
        // Both bounds come from VolumeSettingView and are inclusive, so any out-of-range value
        // throws before the widget changes.
        if (value < VolumeSettingView.MIN_VOLUME || value > VolumeSettingView.MAX_VOLUME)
            throw IllegalArgumentException("Volume Progress must be between 40 and 100")
        // The title is set explicitly, so it matches the value even before the progress observable
        // reacts.
        updateVolumeTitle(value)
        alarmdetail_configuration_max_volume.progress = value
    }
}
