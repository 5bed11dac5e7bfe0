/*
 * Declares paired get and set accessors for an alarm record's stored fields; implementers hold the
 * values, and this interface fixes only each field's name and type.
 */
package io.realm;

import com.jalberio.musicalarmclock.model.entities.alarm.realm.RealmAlarmSongConfig;
import com.jalberio.musicalarmclock.model.entities.alarm.realm.RealmDayOfWeek;

public interface RealmAlarmRealmProxyInterface {

    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public Integer realmGet$timeHour();
    public void realmSet$timeHour(Integer value);
    public Integer realmGet$timeMinute();
    public void realmSet$timeMinute(Integer value);
    public Boolean realmGet$isEnabled();
    public void realmSet$isEnabled(Boolean value);
    public Long realmGet$lastUpdate();
    public void realmSet$lastUpdate(Long value);
    /**
     * These two accessors read and write references to other model objects rather than boxed
     * values.
     */
    public RealmDayOfWeek realmGet$dayOfWeek();
    public void realmSet$dayOfWeek(RealmDayOfWeek value);
    public RealmAlarmSongConfig realmGet$alarmSongConfig();
    public void realmSet$alarmSongConfig(RealmAlarmSongConfig value);
}
