// Stand-in for the Spotify Android SDK's AuthenticationResponse: the outcome of a login, a code,
// an error or a cancel.
package com.spotify.sdk.android.authentication;

public class AuthenticationResponse {

    public enum Type {
        CODE,
        ERROR,
        CANCEL
    }

    private final Type type;
    private final String code;
    private final String error;

    AuthenticationResponse(Type type, String code, String error) {
        this.type = type;
        this.code = code;
        this.error = error;
    }

    public Type getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "AuthenticationResponse(" + type + ", code=" + code + ", error=" + error + ")";
    }
}
