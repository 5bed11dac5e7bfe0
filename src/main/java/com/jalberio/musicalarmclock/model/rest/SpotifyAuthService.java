/*
 * Retrofit interface for the token endpoint at /api/token, with two form-encoded POSTs: one
 * exchanges an authorization code, the other a refresh token. Each emits its parsed body through
 * an RxJava 1 Observable.
 */
package com.jalberio.musicalarmclock.model.rest;

import com.jalberio.musicalarmclock.model.entities.spotify.auth.RequestRefreshToken;
import com.jalberio.musicalarmclock.model.entities.spotify.auth.TokenResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SpotifyAuthService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path part
     * of the base URL.
     */
    @FormUrlEncoded
    @POST("/api/token")
    Observable<RequestRefreshToken> getRefreshToken(@Field("grant_type") String grantType, @Field("code") String code,
                                                    @Field("redirect_uri") String callbackUrl);

    @FormUrlEncoded
    @POST("/api/token")
    Observable<TokenResponse> updateAuthToken(@Field("grant_type") String grantType,
                                              @Field("refresh_token") String refreshToken);
}
