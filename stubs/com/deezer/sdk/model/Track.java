// Stand-in for the Deezer Android SDK's track model, as the REST API's track objects give it.
package com.deezer.sdk.model;

public class Track {

    private final long id;
    private final String title;

    public Track(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
