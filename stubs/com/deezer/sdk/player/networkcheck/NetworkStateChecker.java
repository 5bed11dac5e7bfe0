// Stand-in for the Deezer Android SDK's NetworkStateChecker: which networks a player may stream on.
package com.deezer.sdk.player.networkcheck;

public interface NetworkStateChecker {
}
