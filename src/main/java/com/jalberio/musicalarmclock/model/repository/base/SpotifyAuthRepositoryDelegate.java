/*
 * Makes Retrofit builders for the Spotify accounts service on one OkHttp client, which adds a
 * Basic Authorization header to each request and then logs it.
 */
package com.jalberio.musicalarmclock.model.repository.base;

import com.jalberio.musicalarmclock.media.spotify.SpotifyConstants;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Retrofit builders for the Spotify accounts service; every request carries the app's client
 * credentials.
 */
@Singleton
public class SpotifyAuthRepositoryDelegate {

    private final RepositoryDelegate mRepositoryDelegate;
    /**
     * Built once and shared by every builder this class returns.
     */
    private final OkHttpClient mClient;

    @Inject
    public SpotifyAuthRepositoryDelegate(RepositoryDelegate repositoryDelegate) {
        this.mRepositoryDelegate = repositoryDelegate;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Interceptors run in the order they are added, so the logger sees the request with the
        // header already set; BASIC logs the request and response lines, not the headers.
        this.mClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request authorised = chain.request().newBuilder()
                            .addHeader("Authorization", "Basic " + SpotifyConstants.BASE64_CLIENT_ID_SECRET).build();
                    return chain.proceed(authorised);
                })
                .addInterceptor(logging)
                .build();
    }

    /**
     * Each call starts a fresh builder and reads the accounts URL at that moment.
     */
    public Retrofit.Builder createBaseBuilder() {
        return mRepositoryDelegate
                .createBaseBuilder()
                .baseUrl(Urls.INSTANCE.getSpotifyAccountsUrl())
                .client(mClient);
    }
}
