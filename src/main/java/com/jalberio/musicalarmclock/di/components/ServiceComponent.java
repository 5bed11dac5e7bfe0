package com.jalberio.musicalarmclock.di.components;

import android.app.Service;

import com.jalberio.musicalarmclock.di.PerService;
import com.jalberio.musicalarmclock.di.modules.ServiceModule;
import com.jalberio.musicalarmclock.service.alarm.AlarmService;

import dagger.Subcomponent;

/**
 * @scope service
 * @description container that holds all services injectors, contains only service() and inject()
 */
@PerService
@Subcomponent(modules = ServiceModule.class)
public interface ServiceComponent {

    /**
     * The Service instance comes from the ServiceModule passed to serviceComponent().
     */
    Service service();

    void inject(AlarmService alarmService);
}
