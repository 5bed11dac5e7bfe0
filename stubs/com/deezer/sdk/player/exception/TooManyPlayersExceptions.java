// Stand-in for the Deezer Android SDK's TooManyPlayersExceptions.
package com.deezer.sdk.player.exception;

public class TooManyPlayersExceptions extends Exception {

    public TooManyPlayersExceptions(String message) {
        super(message);
    }
}
