// Stand-in for the Deezer Android SDK's DeezerRequestFactory: the requests the app makes.
package com.deezer.sdk.network.request;

public final class DeezerRequestFactory {

    private DeezerRequestFactory() {
    }

    public static DeezerRequest requestPlaylistTracks(long playlistId) {
        return new DeezerRequest("playlist/" + playlistId + "/tracks");
    }
}
