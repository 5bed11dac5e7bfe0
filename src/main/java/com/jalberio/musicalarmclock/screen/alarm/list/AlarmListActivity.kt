/*
 * Hosts the alarm list screen: it wires a RecyclerView to an AlarmAdapter and lets the presenter
 * drive it through the AlarmListView methods. The adapter's event streams are handed to the
 * presenter through the getter methods. The presenter's list updates come back as adapter
 * notifications. After each add, remove or list update, an error message is shown or hidden
 * depending on whether the list is empty. onCreate creates the adapter before calling the
 * presenter's initialize, so the getters can return its subjects.
 */
package com.jalberio.musicalarmclock.screen.alarm.list

import android.os.Bundle
import android.support.v4.util.Pair
import android.support.v7.util.DiffUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.View

import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.screen.mvp_base.MvpActivity
import com.jalberio.musicalarmclock.visual_stuffs.widget.recyclerview.AlarmItemAnimator
import com.jalberio.musicalarmclock.visual_stuffs.widget.recyclerview.DividerItemDecoration

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_alarm_list.*

import rx.Observable
import rx.subjects.PublishSubject

class AlarmListActivity : MvpActivity<AlarmListPresenter>(), AlarmListPresenter.AlarmListView {
    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var mAdapter: AlarmAdapter
    /**
     * Supplied by injectDagger; getPresenter returns this instance.
     */
    @Inject
    lateinit var mAlarmListPresenter: AlarmListPresenter

    override fun getMainLayout(): Int
        = R.layout.activity_alarm_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mLinearLayoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, R.drawable.divider_list, true, true)
        mAdapter = AlarmAdapter(this)

        // Init recyclerview
        recycler_view.layoutManager = mLinearLayoutManager
        recycler_view.addItemDecoration(divider)
        recycler_view.itemAnimator = AlarmItemAnimator()
        recycler_view.adapter = mAdapter

        // Adding an alarm is left entirely to the presenter; the view only learns of it through
        // addLastAlarm or updateAlarmList.
        fab.setOnClickListener { getPresenter().createNewAlarm() }

        // Called last, once mAdapter and the RecyclerView are set up, because the presenter
        // reaches the adapter's streams and notifications through this view.
        getPresenter().initialize()
    }

    override fun injectDagger() = activityComponent.inject(this)

    override fun getPresenter(): AlarmListPresenter {
        return mAlarmListPresenter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_alarm, menu)
        return true
    }

    // Exposed Observable
    override fun getItemClickListener(): PublishSubject<Int> {
        return mAdapter.itemClickListener
    }

    override fun getCheckChangeObservable(): PublishSubject<Pair<Int, Boolean>> {
        return mAdapter.checkChangeListener
    }

    override fun getDeleteListener(): Observable<Int> {
        return mAdapter.deleteListener
    }

    /**
     * Only rebinds the row; the alarm data itself must already have changed in the list the
     * adapter holds.
     */
    override fun changeAlarm(position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    override fun removeItem(position: Int) {
        mAdapter.notifyItemRemoved(position)
        checkItemCount()
    }

    override fun updateAlarmList(alarms: List<Alarm>, diffResult: DiffUtil.DiffResult) {
        mAdapter.notifyAlarmChanged(alarms, diffResult)
        checkItemCount()
    }

    /**
     * Assumes the adapter's list already contains the new alarm; for example, with 5 alarms it
     * scrolls to index 3 and then announces an insert at index 4.
     */
    override fun addLastAlarm() {
        // Scroll to the item before the newly added last one
        recycler_view.scrollToPosition(mAdapter.itemCount - 2)
        mAdapter.notifyItemInserted(mAdapter.itemCount - 1)
        checkItemCount()
    }

    /**
     * The empty-list message is visible only when the adapter reports zero items, including before
     * any list has arrived.
     */
    private fun checkItemCount() {
        alarmlist_error_message.visibility = if (mAdapter.itemCount != 0) View.GONE else View.VISIBLE
    }
}
