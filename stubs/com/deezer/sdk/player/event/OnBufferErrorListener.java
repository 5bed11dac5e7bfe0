// Stand-in for the Deezer Android SDK's OnBufferErrorListener. The stand-in players buffer nothing,
// so they never call it.
package com.deezer.sdk.player.event;

public interface OnBufferErrorListener {

    void onBufferError(Exception e, double percent);
}
