/*
 * Writes analytics into the Crashlytics log rather than sending them to an event service. Each
 * event becomes a header line, then one "key: value" line per attribute, then a closing line, so
 * the attributes appear between the markers in the order the block adds them. Screen opens become
 * single log lines, and user properties become Crashlytics custom keys.
 */
package com.jalberio.musicalarmclock.usecase.analytics.wrapper

import android.app.Activity
import com.crashlytics.android.Crashlytics
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.Event
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.ScreenKey
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.UserData.UserDataInteger
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.BaseAnalyticsWrapper.EventObject
import java.util.Date
import javax.inject.Inject

class CrashlyticsWrapper @Inject constructor() : BaseAnalyticsWrapper {

    override fun logEvent(event: Event, block: EventObject.() -> Unit) {
        Crashlytics.log("---------------- Event: ${event.key} ----------------")
        // The event object holds no state, and each add call logs at once; for example,
        // addInt("count", 3) writes "count: 3" before the end marker.
        block.invoke(CrashlyticsEventObject())
        Crashlytics.log("---------------- End of event: ${event.key} ----------------")
    }

    override fun logScreen(activity: Activity, screenKey: ScreenKey) {
        Crashlytics.log("---------------- Screen open: ${screenKey.key} ----------------")
    }

    override fun setUserProperty(event: UserDataInteger, value: Int) {
        // Int properties go through setInt, so the value keeps its numeric type, unlike the string
        // overload below.
        Crashlytics.setInt(event.key, value)
    }

    override fun setUserProperty(event: Event, value: String) {
        Crashlytics.setString(event.key, value)
    }

    class CrashlyticsEventObject : EventObject {

        override fun addFloat(key: String, value: Float) {
            Crashlytics.log("$key: ${value.toString()}")
        }

        override fun addInt(key: String, value: Int) {
            Crashlytics.log("$key: ${value.toString()}")
        }

        override fun addString(key: String, value: String) {
            Crashlytics.log("$key: $value")
        }

        override fun addBoolean(key: String, value: Boolean) {
            Crashlytics.log("$key: ${value.toString()}")
        }

        override fun addDate(key: String, value: Date) {
            Crashlytics.log("$key: ${value.toString()}")
        }
    }

}
