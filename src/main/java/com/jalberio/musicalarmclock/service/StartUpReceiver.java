/*
 * Rebuilds every stored alarm whenever a broadcast reaches this receiver. The intent is never
 * inspected, so any broadcast delivered here triggers the full setup.
 */
package com.jalberio.musicalarmclock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalberio.musicalarmclock.AlarmApplication;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager;

import javax.inject.Inject;

public class StartUpReceiver extends BroadcastReceiver {

    @Inject
    protected AlarmDataManager mAlarmDataManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Injection has to run before the next line, because the data manager field stays null
        // until then and the call would throw.
        AlarmApplication.getInstance().getApplicationComponent().inject(this);
        mAlarmDataManager.setupAllAlarms();
    }
}
