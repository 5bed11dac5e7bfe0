/*
 * Defines the contract each analytics backend implements, so callers describe an event once and
 * each implementation translates it. logEvent takes a block with an EventObject receiver: the
 * implementation supplies its own EventObject, runs the block, and then sends or logs whatever the
 * block added.
 */
package com.jalberio.musicalarmclock.usecase.analytics.wrapper

import android.app.Activity
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.Event
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.ScreenKey
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.UserData.UserDataInteger
import java.util.Date
import org.json.JSONException

interface BaseAnalyticsWrapper {

    fun logEvent(event: Event, block: EventObject.() -> Unit)
    fun logScreen(activity: Activity, screenKey: ScreenKey)
    fun setUserProperty(event: UserDataInteger, value: Int)
    @Throws(JSONException::class)
    fun setUserProperty(event: Event, value: String)


    interface EventObject {

        fun addFloat(key: String, value: Float)
        fun addInt(key: String, value: Int)
        fun addString(key: String, value: String)
        fun addBoolean(key: String, value: Boolean)
        fun addDate(key: String, value: Date)

    }

}
