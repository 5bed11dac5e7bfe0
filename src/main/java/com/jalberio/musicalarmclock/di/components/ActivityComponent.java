/*
 * Activity-scoped Dagger subcomponent built with ActivityModule. It exposes the Activity, the
 * analytics wrappers and the Spotify authentication client, and injects fields into the listed
 * activities and the Deezer list fragment. Bindings marked @PerActivity give one shared instance
 * within each built component.
 */
package com.jalberio.musicalarmclock.di.components;

import android.app.Activity;

import com.jalberio.musicalarmclock.di.PerActivity;
import com.jalberio.musicalarmclock.di.modules.ActivityModule;
import com.jalberio.musicalarmclock.media.spotify.wrapper.AuthenticationClientWrapper;
import com.jalberio.musicalarmclock.screen.alarm.alarm_trigger.AlarmActivity;
import com.jalberio.musicalarmclock.screen.alarm.detail.AlarmDetailActivity;
import com.jalberio.musicalarmclock.screen.alarm.list.AlarmListActivity;
import com.jalberio.musicalarmclock.screen.deezer.login.DeezerLoginActivity;
import com.jalberio.musicalarmclock.screen.deezer.search.DeezerListActivity;
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.DeezerListFragment;
import com.jalberio.musicalarmclock.screen.spotify.SongChooserActivity;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AmplitudeWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AnswerWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.CrashlyticsWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.FirebaseAnalyticsWrapper;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

/**
 * Made through ApplicationComponent.activityComponent, so it can also use the application-wide
 * bindings.
 */
@Subcomponent(modules = {ActivityModule.class})
@PerActivity
public interface ActivityComponent {
    Activity activity();

    FirebaseAnalyticsWrapper firebaseAnalyticsWrapper();

    AnswerWrapper answerWrapper();

    CrashlyticsWrapper crashlyticsWrapper();

    AmplitudeWrapper amplitudeWrapper();

    AuthenticationClientWrapper authenticationClientWrapper();

    // Each inject call fills the target's @Inject fields, so it must run before the target reads
    // those fields.
    void inject(AlarmListActivity activity);

    void inject(AlarmDetailActivity activity);

    void inject(AlarmActivity alarmActivity);

    void inject(@NotNull SongChooserActivity songChooserActivity);

    void inject(@NotNull DeezerListActivity activity);

    // The fragment is injected from this activity-level component, so it receives activity-scoped
    // objects, not a scope of its own.
    void inject(@NotNull DeezerListFragment deezerListFragment);

    void inject(@NotNull DeezerLoginActivity activity);
}
