package replacement.server;

/** The Spotify part of the replacement server. */
final class SpotifyApi {

    private SpotifyApi() {
    }

    static void register(ReplacementServer server) {
    }
}
