/*
 * Builds the component that injects an activity's dependencies, using an assigned factory function
 * instead of the application's component graph whenever one is set.
 */
package com.jalberio.musicalarmclock

import android.app.Activity

import com.jalberio.musicalarmclock.di.components.ActivityComponent
import com.jalberio.musicalarmclock.di.modules.ActivityModule

object DaggerCreator {
    /**
     * Global shared state: while non-null, every call returns whatever this function builds;
     * setting it back to null restores the default path.
     */
    var customActivityComponentCreator: ((Activity) -> ActivityComponent)? = null

    fun createActivityComponent(application: AlarmApplication, activity: Activity): ActivityComponent {
        val component: ActivityComponent

        if (customActivityComponentCreator == null) {
            component = application.applicationComponent
                    .activityComponent(ActivityModule(activity))
        } else {
            component = customActivityComponentCreator!!(activity)
        }

        return component
    }
}
