// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm.log;

import android.util.Log;

/** Debug lines to the Android log. */
public final class RealmLog {
    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d("REALM", String.format(message, args));
    }
}
