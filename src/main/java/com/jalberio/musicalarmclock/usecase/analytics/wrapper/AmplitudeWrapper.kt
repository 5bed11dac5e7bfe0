/*
 * Sends analytics to an Amplitude client: events go out as a name plus a JSONObject of attributes,
 * and user properties go out as one-entry JSONObjects. logEvent creates a fresh
 * AmplitudeEventObject for each call and lets the caller's block fill it through the EventObject
 * methods. Only after the block returns does it hand the finished JSONObject to the client, so
 * every attribute must be added inside the block. Screen views are not recorded here.
 */
package com.jalberio.musicalarmclock.usecase.analytics.wrapper

import android.app.Activity
import com.amplitude.api.AmplitudeClient
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.Event
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.ScreenKey
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.UserData.UserDataInteger
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.BaseAnalyticsWrapper.EventObject
import java.util.Date
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class AmplitudeWrapper @Inject constructor(private val amplitudeClient: AmplitudeClient) : BaseAnalyticsWrapper {

    override fun logEvent(event: Event, block: EventObject.() -> Unit) {
        // A new object per call keeps the attributes of one event out of the next.
        val eventObject = AmplitudeEventObject()
        block.invoke(eventObject)
        amplitudeClient.logEvent(event.key, eventObject.toJsonObject())
    }

    override fun logScreen(activity: Activity, screenKey: ScreenKey) {
        //no-op
    }

    override fun setUserProperty(event: UserDataInteger, value: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(event.key, value)
        amplitudeClient.setUserProperties(jsonObject)
    }

    @Throws(JSONException::class)
    override fun setUserProperty(event: Event, value: String) {
        val jsonObject = JSONObject()
        jsonObject.put(event.key, value)
        amplitudeClient.setUserProperties(jsonObject)
    }

    class AmplitudeEventObject : EventObject {

        /**
         * Attributes build up here in the order the block adds them; adding the same key twice
         * keeps the last value, since JSONObject.put replaces it.
         */
        val jsonObject = JSONObject()

        override fun addFloat(key: String, value: Float) {
            jsonObject.put(key, value)
        }

        override fun addInt(key: String, value: Int) {
            jsonObject.put(key, value)
        }

        override fun addString(key: String, value: String) {
            jsonObject.put(key, value)
        }

        override fun addBoolean(key: String, value: Boolean) {
            jsonObject.put(key, value)
        }

        override fun addDate(key: String, value: Date) {
            jsonObject.put(key, value)
        }

        internal fun toJsonObject(): JSONObject {
            return jsonObject
        }

    }

}
