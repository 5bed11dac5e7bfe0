/*
 * Prepares the Retrofit base for Spotify calls. createBaseBuilder() takes the common builder from
 * RepositoryDelegate, sets the Spotify base URL and attaches an OkHttp client that the constructor
 * built once. That client reads the access token from SpotifyStateRecorder on each request, so a
 * later token change applies without rebuilding the client.
 */
package com.jalberio.musicalarmclock.model.repository.base;

import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyStateRecorder;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@Singleton
public class SpotifyRepositoryDelegate {

    private final RepositoryDelegate mRepositoryDelegate;
    private final SpotifyStateRecorder mSpotifyStateRecorder;
    /**
     * Set once by addHeaderInterceptor during construction and shared by every builder that
     * createBaseBuilder returns.
     */
    private OkHttpClient mClient;

    @Inject
    public SpotifyRepositoryDelegate(
            RepositoryDelegate repositoryDelegate,
            SpotifyStateRecorder spotifyStateRecorder
    ) {
        this.mRepositoryDelegate = repositoryDelegate;
        this.mSpotifyStateRecorder = spotifyStateRecorder;

        // The call must stay in the constructor: without it mClient stays null when
        // createBaseBuilder passes it to client().
        addHeaderInterceptor();
    }

    private void addHeaderInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Headers are not logged so the bearer token stays out of the log
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        this.mClient = new OkHttpClient.Builder()
                .addInterceptor(
                        // Adds the current Spotify access token to every request
                        chain -> {
                            // The token is read when each request is sent and is not cached. A
                            // null token becomes the header text "Bearer null", because Java
                            // string concatenation turns null into "null".
                            Request authorised = chain.request().newBuilder()
                                    .addHeader("Authorization", "Bearer " + mSpotifyStateRecorder.getAccessToken()).build();
                            return chain.proceed(authorised);
                        })
                .addInterceptor(logging)
                .build();
    }

    /**
     * Returns a new builder on each call, but every one of them shares mClient and so the same
     * token interceptor.
     */
    public Retrofit.Builder createBaseBuilder() {
        return mRepositoryDelegate
                .createBaseBuilder()
                .baseUrl(Urls.INSTANCE.getSpotifyUrl())
                .client(mClient);
    }
}
