// Stand-in for the Deezer Android SDK's DeezerRequest: a GET of the Deezer API, by path or by a
// whole address (a "next" page). Paths are resolved against the system property
// musicalarmclock.server when set (the replacement server), else the real API address.
package com.deezer.sdk.network.request;

import com.deezer.sdk.network.connect.DeezerConnect;

public class DeezerRequest {

    private final String path;

    public DeezerRequest(String path) {
        this.path = path;
    }

    /** The address to fetch, with the session's access token when there is one. */
    String url(DeezerConnect connect) {
        String url = path.contains("://") ? path : System.getProperty("musicalarmclock.server", "https://api.deezer.com/") + path;
        if (connect != null && connect.isSessionValid() && !url.contains("access_token=")) {
            url += (url.contains("?") ? "&" : "?") + "access_token=" + connect.getAccessToken();
        }
        return url;
    }

    @Override
    public String toString() {
        return "DeezerRequest(" + path + ")";
    }
}
