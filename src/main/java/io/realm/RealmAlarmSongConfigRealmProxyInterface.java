/*
 * Declares paired get and set accessors for an alarm's song settings: the song's code, type and
 * name, its vibrate and shuffle flags, and its start and end volume.
 */
package io.realm;

public interface RealmAlarmSongConfigRealmProxyInterface {

    public String realmGet$alarmSongCode();
    public void realmSet$alarmSongCode(String value);
    public Integer realmGet$alarmSongType();
    public void realmSet$alarmSongType(Integer value);
    public String realmGet$alarmSongName();
    public void realmSet$alarmSongName(String value);
    public Boolean realmGet$vibrate();
    public void realmSet$vibrate(Boolean value);
    /**
     * Volumes are stored as Float, and no range is set here.
     */
    public Float realmGet$startVolume();
    public void realmSet$startVolume(Float value);
    public Float realmGet$endVolume();
    public void realmSet$endVolume(Float value);
    public Boolean realmGet$shuffle();
    public void realmSet$shuffle(Boolean value);
}
