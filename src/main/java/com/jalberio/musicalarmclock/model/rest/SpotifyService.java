/*
 * Retrofit interface that reads the current user, that user's playlists, and one playlist's
 * tracks, returning RxJava 1 types.
 */
package com.jalberio.musicalarmclock.model.rest;

import com.jalberio.musicalarmclock.model.entities.spotify.playlist.PlayListsResponse;
import com.jalberio.musicalarmclock.model.entities.spotify.track.PlaylistTracksResponse;
import com.jalberio.musicalarmclock.model.entities.spotify.user.User;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;
import rx.Single;

public interface SpotifyService {
    
    @GET("/v1/me")
    Observable<User> getUser();
    
    /**
     * Returns a Single because exactly one response or an error is expected. Retrofit URL-encodes
     * both ids before placing them in the path.
     */
    @GET("/v1/users/{user_id}/playlists/{playlist_id}/tracks")
    Single<PlaylistTracksResponse> getPlayListTracks(@Path("user_id") String userId, @Path("playlist_id") String playlistId);

    @GET("/v1/me/playlists")
    Observable<PlayListsResponse> getUserPlaylist();
}
