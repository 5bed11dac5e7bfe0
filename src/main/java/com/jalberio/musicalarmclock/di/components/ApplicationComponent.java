package com.jalberio.musicalarmclock.di.components;

import android.content.Context;

import com.jalberio.musicalarmclock.AlarmApplication;
import com.jalberio.musicalarmclock.IntentCreator;
import com.jalberio.musicalarmclock.ToastHelper;
import com.jalberio.musicalarmclock.di.modules.ActivityModule;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule;
import com.jalberio.musicalarmclock.di.modules.ServiceModule;
import com.jalberio.musicalarmclock.media.MediaPlayerManager;
import com.jalberio.musicalarmclock.media.SoftWakeDelegate;
import com.jalberio.musicalarmclock.media.music.data.LocalMusicDataHelper;
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper;
import com.jalberio.musicalarmclock.media.music.player.MusicPlayer;
import com.jalberio.musicalarmclock.media.spotify.player.SpotifyPlayerManager;
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyPlaylistPlayer;
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyWrapper;
import com.jalberio.musicalarmclock.model.entities.RealmConverter;
import com.jalberio.musicalarmclock.service.StartUpReceiver;
import com.jalberio.musicalarmclock.service.alarm.config.AlarmNotification;
import com.jalberio.musicalarmclock.service.alarm.config.DismissSubject;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager;
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyUseCase;
import com.jalberio.musicalarmclock.visual_stuffs.widget.TriggerTimeDisplay;

import dagger.Component;

import javax.inject.Singleton;

/**
 * @scope application
 * @description contains all providers for use in dependency injection for all scopes.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * 1. expose a method with the return type of the sub component instance returned from the
     * component's build method
     * <p>
     * 2. the name itself can be unimportant but it is useful to be semantic,
     * it could be referred to sub component with the same name
     * <p>
     * 3 i.e. the build() method will returned corresponding injector
     * Apart from the main component there will be subcomponent for each platform component
     */
    ActivityComponent activityComponent(ActivityModule activityModule);

    ServiceComponent serviceComponent(ServiceModule serviceModule);

    //injection methods
    void inject(AlarmApplication app);

    /**
     * The system creates receivers, not Dagger, so the receiver passes itself here to get its
     * fields filled.
     */
    void inject(StartUpReceiver startUpReceiver);

    AlarmApplication applicationContext();

    /**
     * Bound by ApplicationModule, like every binding here that is not constructor-injected.
     */
    Context context();

    ToastHelper toastHelper();

    AlarmNotification alarmNotification();

    MusicPlayer musicPlayer();

    DismissSubject dismissSubject();

    AlarmDataManager alarmDataManager();

    SoftWakeDelegate softWakeDelegate();

    MediaPlayerManager mediaPlayerManager();

    IntentCreator intentCreator();

    //music data helper
    LocalMusicDataHelper localMusicDataHelper();

    RingtoneDataHelper ringtoneDataHelper();

    ////////spotify
    SpotifyWrapper spotifyWrapper();

    SpotifyPlaylistPlayer spotifyPlaylistPlayer();

    SpotifyUseCase spotifyUseCase();

    /**
     * The method name differs from the returned type. Callers use spotifyPlayer().
     */
    SpotifyPlayerManager spotifyPlayer();

    TriggerTimeDisplay triggerTimeDisplay();

    RealmConverter realmConverter();
}
