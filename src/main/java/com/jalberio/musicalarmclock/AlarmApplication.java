/*
 * Keeps the one application object in a static field and, on start, builds the application-wide
 * dependency graph from an ApplicationModule that wraps it. Other code reaches the graph through
 * getInstance() and getApplicationComponent().
 */
package com.jalberio.musicalarmclock;

import android.app.Application;

import com.jalberio.musicalarmclock.di.components.ApplicationComponent;
import com.jalberio.musicalarmclock.di.components.DaggerApplicationComponent;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule;

import io.realm.Realm;

/**
 * The application object: opens the Realm and builds the application graph once, at start.
 */
public class AlarmApplication extends Application {

    /**
     * Set only in onCreate, so getInstance() returns null before the platform creates the
     * application.
     */
    private static AlarmApplication instance;

    private ApplicationComponent applicationComponent;

    public static AlarmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Realm is initialised before the graph is built and injected into this object, so
        // anything the graph creates here already finds Realm ready.
        Realm.init(this);
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
