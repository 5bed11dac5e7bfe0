package replacement.server;

/** The Deezer part of the replacement server. */
final class DeezerApi {

    private DeezerApi() {
    }

    static void register(ReplacementServer server) {
    }
}
