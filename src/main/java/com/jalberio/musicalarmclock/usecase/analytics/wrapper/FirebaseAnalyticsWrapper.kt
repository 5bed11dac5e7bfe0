/*
 * Sends analytics to Firebase Analytics: a fresh FirebaseEventObject collects an event's
 * attributes into a Bundle, which is then logged under the event key after that key passes through
 * parseKey. Attribute keys also pass through parseKey as each value is added, while screen names
 * and user property names are used as given. Screens are reported with setCurrentScreen for the
 * supplied activity.
 */
package com.jalberio.musicalarmclock.usecase.analytics.wrapper

import android.app.Activity
import android.os.Bundle
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.Event
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.ScreenKey
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.UserData.UserDataInteger
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.BaseAnalyticsWrapper.EventObject
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date
import javax.inject.Inject

class FirebaseAnalyticsWrapper @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) : BaseAnalyticsWrapper {

    override fun logEvent(event: Event, block: EventObject.() -> Unit) {
        val eventObject = FirebaseEventObject()
        block.invoke(eventObject)
        firebaseAnalytics.logEvent(parseKey(event.key), eventObject.toBundle())
    }

    override fun logScreen(activity: Activity, screenKey: ScreenKey) {
        // An empty string is passed as the screen class argument alongside the screen name.
        firebaseAnalytics.setCurrentScreen(activity, screenKey.key, "")
    }

    override fun setUserProperty(event: UserDataInteger, value: Int) {
        // Firebase user property values are strings, so the int is sent as its decimal text; for
        // example, 5 becomes "5".
        firebaseAnalytics.setUserProperty(event.key, value.toString())
    }

    override fun setUserProperty(event: Event, value: String) {
        firebaseAnalytics.setUserProperty(event.key, value)
    }

    class FirebaseEventObject : EventObject {

        /**
         * Values keep their types in the Bundle, and a Date is stored as a Serializable. A
         * repeated key, after parseKey, keeps the last value.
         */
        val bundle = Bundle()

        override fun addFloat(key: String, value: Float) {
            bundle.putFloat(parseKey(key), value)
        }

        override fun addInt(key: String, value: Int) {
            bundle.putInt(parseKey(key), value)
        }

        override fun addString(key: String, value: String) {
            bundle.putString(parseKey(key), value)
        }

        override fun addBoolean(key: String, value: Boolean) {
            bundle.putBoolean(parseKey(key), value)
        }

        override fun addDate(key: String, value: Date) {
            bundle.putSerializable(parseKey(key), value)
        }

        internal fun toBundle(): Bundle {
            return bundle
        }

    }

}
