// Stand-in for the Spotify Android SDK's AudioController: the sink a player hands its audio to.
// This stand-in renders no audio, so nothing is ever handed over.
package com.spotify.sdk.android.player;

public interface AudioController {
}
