// Stand-in for the Deezer Android SDK's DeezerError: an error of the SDK or of the Deezer API.
package com.deezer.sdk.network.request.event;

public class DeezerError extends Exception {

    public DeezerError(String message) {
        super(message);
    }
}
