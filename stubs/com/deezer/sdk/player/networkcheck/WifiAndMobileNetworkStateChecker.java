// Stand-in for the Deezer Android SDK's WifiAndMobileNetworkStateChecker: streaming on Wi-Fi and on
// mobile networks.
package com.deezer.sdk.player.networkcheck;

public class WifiAndMobileNetworkStateChecker implements NetworkStateChecker {
}
