// Stand-in for the Deezer Android SDK's request error kinds (the name is the one
// media/deezer/ShufflePlaylistPlayer uses).
package com.deezer.sdk.network.request.event;

public enum Blues {
    PARSING_RESPONSE_FAILURE("The response could not be parsed");

    private final String message;

    Blues(String message) {
        this.message = message;
    }

    public DeezerError toError() {
        return new DeezerError(message);
    }
}
