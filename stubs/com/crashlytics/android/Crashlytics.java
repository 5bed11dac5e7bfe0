// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics): reports nothing; keeps every
// log line and custom key in public static fields that tests read back.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Crashlytics {

    public static final List<String> logs = new ArrayList<>();
    /** Custom keys; a later value for the same key replaces the earlier one. */
    public static final Map<String, Object> keys = new LinkedHashMap<>();

    private Crashlytics() {
    }

    public static synchronized void log(String message) {
        logs.add(message);
    }

    public static synchronized void setInt(String key, int value) {
        keys.put(key, value);
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }
}
