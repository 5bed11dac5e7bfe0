/*
 * Sends analytics to Answers: each event becomes a CustomEvent named by the event key, and each
 * screen becomes a ContentViewEvent named by the screen key. logEvent wraps the CustomEvent in an
 * AnswerEventObject, runs the caller's block on it to attach attributes, and then unwraps it for
 * logCustom. User properties are ignored.
 */
package com.jalberio.musicalarmclock.usecase.analytics.wrapper

import android.app.Activity
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.AnswersEvent
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.Event
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.ScreenKey
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.UserData.UserDataInteger
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.BaseAnalyticsWrapper.EventObject
import java.util.Date
import javax.inject.Inject

class AnswerWrapper @Inject constructor(private val answers: Answers) : BaseAnalyticsWrapper {

    override fun logEvent(event: Event, block: EventObject.() -> Unit) {
        // The extension keeps the wrapper typed as CustomEvent, so toAnswerEvent returns a value
        // that logCustom accepts without a cast.
        val eventObject = CustomEvent(event.key).toAnswerEventObject()
        block.invoke(eventObject)
        answers.logCustom(eventObject.toAnswerEvent())
    }

    override fun logScreen(activity: Activity, screenKey: ScreenKey) {
        answers.logContentView(ContentViewEvent()
                .putContentName(screenKey.key))
    }

    override fun setUserProperty(event: UserDataInteger, value: Int) {
        //no-op
    }

    override fun setUserProperty(event: Event, value: String) {
        //no-op
    }

    /**
     * Every attribute is stored as a string: numbers, booleans and dates go through toString. For
     * example, addFloat("volume", 0.5f) stores "0.5", and a Date stores its default toString text.
     */
    class AnswerEventObject<out T : AnswersEvent<*>>(private val event: T) : EventObject {

        override fun addFloat(key: String, value: Float) {
            event.putCustomAttribute(key, value.toString())
        }

        override fun addInt(key: String, value: Int) {
            event.putCustomAttribute(key, value.toString())
        }

        override fun addString(key: String, value: String) {
            event.putCustomAttribute(key, value)
        }

        override fun addBoolean(key: String, value: Boolean) {
            event.putCustomAttribute(key, value.toString())
        }

        override fun addDate(key: String, value: Date) {
            event.putCustomAttribute(key, value.toString())
        }

        internal fun toAnswerEvent(): T {
            return event
        }

    }

    private fun <T : AnswersEvent<*>> T.toAnswerEventObject(): AnswerEventObject<T> {
        return AnswerEventObject(this)
    }

}
