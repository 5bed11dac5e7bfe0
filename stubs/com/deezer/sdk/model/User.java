// Stand-in for the Deezer Android SDK's user model: the signed-in user and the status of their subscription.
package com.deezer.sdk.model;

public class User {

    private final int status;

    public User(int status) {
        this.status = status;
    }

    /** The subscription status: 0 for a free account, 1 and 2 for the premium subscriptions. */
    public int getStatus() {
        return status;
    }
}
