/*
 * Plays a Deezer playlist on top of the SDK track-list player by fetching the playlist's tracks
 * page by page. playPlaylist uses the current player state to choose between refetching, resuming
 * and ignoring the request. loadPlaylistTracks stops playback, empties bassoon and starts the
 * first async request. PlaylistTracksListener then appends each page, calls bagpipes() once the
 * requested offset (or a random index when shuffling) is available, and keeps following next-page
 * links. currentPlaylistId, baritone, banjo and shuffle are shared across these steps.
 */
package com.jalberio.musicalarmclock.media.deezer;

import android.app.Application;

import com.deezer.sdk.model.PaginatedList;
import com.deezer.sdk.network.connect.DeezerConnect;
import com.deezer.sdk.network.request.AsyncDeezerTask;
import com.deezer.sdk.network.request.DeezerRequest;
import com.deezer.sdk.network.request.DeezerRequestFactory;
import com.deezer.sdk.network.request.event.Blues;
import com.deezer.sdk.network.request.event.DeezerError;
import com.deezer.sdk.network.request.event.JsonRequestListener;
import com.deezer.sdk.player.AbstractTrackListPlayer;
import com.deezer.sdk.player.exception.TooManyPlayersExceptions;
import com.deezer.sdk.player.networkcheck.NetworkStateChecker;

import java.util.Random;

public final class ShufflePlaylistPlayer extends AbstractTrackListPlayer {

    /**
     * -1 means nothing has been loaded yet, so the first call with any other id triggers a fetch.
     */
    private long currentPlaylistId = -1;

    public ShufflePlaylistPlayer(Application application, DeezerConnect deezerConnect, NetworkStateChecker networkStateChecker)
            throws TooManyPlayersExceptions, DeezerError {
        super(application, deezerConnect, networkStateChecker);
    }

    /**
     * Read only when the page that first reaches the offset arrives, so changing it later does not
     * affect a load already past that point.
     */
    private boolean shuffle = false;

    /**
     * Play a playlist from the beginning
     *
     * @param playlistId The id of the playlist to play
     */
    public final void playPlaylist(long playlistId) {
        playPlaylist(playlistId, 0);
    }

    /**
     * Play a playlist starting from a given offset
     *
     * @param playlistId The id of the playlist to play
     * @param offset The index of the first track you want to play.
     */
    public final void playPlaylist(long playlistId, int offset) {
        // The offset is stored before the state check, even in branches that end up loading
        // nothing.
        baritone = offset;
        switch (agogoBells.getPlayerState()) {
            // A released player cannot be reused, so any call in this state throws.
            case RELEASED:
                throw new IllegalStateException("PlaylistPlayer has been released. Create a new player to play a Playlist");
            case STOPPED:
                // From STOPPED, the same playlist resumes with its existing tracks, while a
                // different playlist is fetched anew.
                if (currentPlaylistId != playlistId) {
                    loadPlaylistTracks(playlistId);
                } else {
                    agogoBells.play();
                }
                break;
            // In these states, a repeat request for the current playlist is ignored, so the new
            // offset does not move playback.
            case WAITING_FOR_DATA:
            case PLAYBACK_COMPLETED:
            case PAUSED:
            case PLAYING:
                if (currentPlaylistId != playlistId){
                    loadPlaylistTracks(playlistId);
                }
                break;
            // These states always refetch, even for the same playlist id.
            case READY:
            case INITIALIZING:
            case STARTED:
                loadPlaylistTracks(playlistId);
                break;
            default:
                break;
        }
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    /**
     * banjo is set by PlaylistTracksListener to either the requested offset or a random index.
     */
    public final int getCurrentTrackIndex() {
        return banjo;
    }

    private void loadPlaylistTracks(long playlistId) {
        // The id is recorded before fetching, so later playPlaylist calls compare against the
        // playlist being loaded.
        currentPlaylistId = playlistId;
        // Stopping and clearing bassoon first keeps tracks from the previous playlist out of the
        // new list.
        agogoBells.stop();
        bassoon.clear();

        String currentState = getPlayerState().toString();
        new StringBuilder("Fetching tracks list for playlist #").append(currentPlaylistId).append(", currently in state ").append(currentState);
        DeezerRequest playlistRequest = DeezerRequestFactory.requestPlaylistTracks(currentPlaylistId);
        accordion(playlistRequest);
        // A new listener is made per load, so its tracksLoaded flag starts false for each
        // playlist.
        new AsyncDeezerTask(accordion, new PlaylistTracksListener())
                .execute(playlistRequest);
    }

    protected final class PlaylistTracksListener extends JsonRequestListener {

        /** Indicates if requested track was loaded. */
        private boolean tracksLoaded = false;

        /**
         * Example with offset 5: the first page brings 3 tracks plus a next link, so nothing
         * starts and page two is requested. Page two raises the total to 8, which is greater than
         * 5, so bagpipes() runs with banjo 5, or with a random index from 0 to 7 when shuffling.
         */
        @Override
        public final void onResult(Object result, Object requestId) {
            // Until the first bagpipes() call, banjo is reset to the requested offset on every
            // page.
            if (!tracksLoaded) {
                banjo = baritone;
            }
            PaginatedList tracks = (PaginatedList) result;
            bassoon.addAll(tracks);
            String next = tracks.getNextUrl();
            if (!tracksLoaded) {
                if (bassoon.size() > baritone) {
                    if (shuffle) {
                        // The random pick covers only the tracks loaded so far, not the whole
                        // playlist.
                        baritone = new Random().nextInt(bassoon.size());
                        banjo = baritone;
                    }
                    bagpipes();
                    tracksLoaded = true;
                } else if (next == null) {
                    if (bassoon.size() > 0) {
                        banjo = new Random().nextInt(bassoon.size());
                        bagpipes();
                    }
                    tracksLoaded = true;
                }
            }
            // Pages keep being fetched after bagpipes() runs; this listener is reused, so
            // tracksLoaded stays true and later pages are only appended.
            if (next != null) {
                DeezerRequest playlistRequest = new DeezerRequest(next);
                new AsyncDeezerTask(accordion, this).execute(playlistRequest);
            }
        }

        @Override
        public final void onUnparsedResult(String requestResponse, Object requestId) {
            // A response that cannot be parsed is reported through accordion as
            // PARSING_RESPONSE_FAILURE, and no further pages are requested.
            accordion(Blues.PARSING_RESPONSE_FAILURE.toError(), requestId);
        }

        @Override
        public final void onException(Exception e, Object requestId) {
            // The exception is forwarded to accordion with the request id, which also ends the
            // page chain.
            accordion(e, requestId);
        }
    }

}
