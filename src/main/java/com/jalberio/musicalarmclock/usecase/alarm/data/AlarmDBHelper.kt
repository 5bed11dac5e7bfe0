/*
 * Stores alarms in the default Realm and converts between Alarm and RealmAlarm through
 * RealmConverter. getAlarms keeps its Realm open for a live query until the subscriber
 * unsubscribes. The other public methods open a Realm through runOnRealm, work synchronously and
 * close it before they return. Writes run inside a single transaction through changeRealmData, and
 * updateRealmObject also stamps lastUpdate.
 */
package com.jalberio.musicalarmclock.usecase.alarm.data

import com.jalberio.musicalarmclock.model.entities.RealmConverter
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.realm.RealmAlarm
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@Singleton
class AlarmDBHelper @Inject constructor(private val realmConverter: RealmConverter) {

    /**
     * Emits the full alarm list each time the query results change and drops entries that are no
     * longer valid. The Realm opened here is closed only when the subscriber unsubscribes.
     */
    fun getAlarms(): Observable<List<Alarm>> {
        val realm = Realm.getDefaultInstance()

        return realm.where(RealmAlarm::class.java)
                .findAllAsync().asFilteredObservable()
                .map { it.filter { it.isValid }.map { convertToAlarm(it) } }
                .observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe { realm.close() }
    }

    // Skips emissions until the async query has finished loading
    private fun <T : RealmModel> RealmResults<T>.asFilteredObservable()
            = asObservable().filter { it.isLoaded }

    private fun convertToAlarm(realmAlarm: RealmAlarm) = realmConverter.createAlarm(realmAlarm)

    fun deleteAlarm(alarm: Alarm) {
        runOnRealm { realm ->
            val realmAlarm = findAlarmWithId(realm, alarm.id)
            // Throws if no alarm has this id, and that happens after the transaction has begun.
            changeRealmData(realm) { _ ->
                realmAlarm!!.deleteFromRealm()
            }
        }
    }

    fun createNewAlarm(): Alarm {
        var alarmId = 0
        runOnRealm { realm ->
            val alarmMax: Number? = realm.where(RealmAlarm::class.java).max("id")
            // max is null on an empty table, giving 0; with ids 0 and 3 stored, the result is 4.
            // Nothing is saved, so two calls made before an alarm is stored return the same id.
            alarmId = alarmMax?.toInt()?.plus(1) ?: 0
        }
        return Alarm(alarmId)
    }

    fun addOrUpdateAlarm(alarm: Alarm) {
        runOnRealm { realm ->
            val realmAlarm = realmConverter.realmFromAlarm(alarm)
            updateRealmObject(realm, realmAlarm)
        }
    }

    fun changeEnableState(alarm: Alarm, newEnableState: Boolean): Alarm {
        var newAlarm: Alarm? = null
        runOnRealm { realm ->
            val realmAlarm = findAlarmWithId(realm, alarm.id)!!
            // The lookup above throws on an unknown id. The returned Alarm is built after the
            // commit, so it carries the new flag and lastUpdate.
            updateRealmObject(realm, realmAlarm, { it.isEnabled = newEnableState; })
            newAlarm = realmConverter.createAlarm(realmAlarm)
        }
        return newAlarm!!
    }

    fun findAlarm(alarmId: Int): Alarm? {
        var alarm: Alarm? = null
        runOnRealm { realm ->
            findAlarmWithId(realm, alarmId)?.let { alarm = realmConverter.createAlarm(it) }
        }
        return alarm
    }

    private fun findAlarmWithId(realm: Realm, id: Int): RealmAlarm? {
        return realm.where(RealmAlarm::class.java).equalTo("id", id).findFirst()
    }

    private fun changeRealmData(realm: Realm, block: (realm: Realm) -> Unit) {
        realm.beginTransaction()
        block(realm)
        realm.commitTransaction()
    }

    private fun updateRealmObject(realm: Realm, alarm: RealmAlarm, block: (RealmAlarm) -> Unit = {}) {
        changeRealmData(realm) { r ->
            with(alarm) {
                lastUpdate = Calendar.getInstance().timeInMillis
                block(this)
                // Inserts an unmanaged object, or overwrites the stored one that has the same
                // primary key.
                r.copyToRealmOrUpdate(this)
            }
        }
    }

    /**
     * Inline, so the block finishes before this returns, and callers can read the local vars it
     * set.
     */
    private inline fun runOnRealm(block: (realm: Realm) -> Unit) {
        val realm = Realm.getDefaultInstance()
        try {
            block(realm)
        } finally {
            // Closing also ends a write transaction that the block left open by throwing.
            realm.close()
        }
    }
}
