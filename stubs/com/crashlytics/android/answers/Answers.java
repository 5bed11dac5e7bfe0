// Stand-in for Answers (com.crashlytics.sdk.android:answers): sends nothing; keeps every event it
// is given in public lists that tests read back.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

public class Answers {

    private static Answers instance;

    public final List<CustomEvent> customEvents = new ArrayList<>();
    public final List<ContentViewEvent> contentViews = new ArrayList<>();

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public synchronized void logCustom(CustomEvent event) {
        customEvents.add(event);
    }

    public synchronized void logContentView(ContentViewEvent event) {
        contentViews.add(event);
    }
}
