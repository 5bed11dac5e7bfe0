/*
 * Answers as Spotify's accounts service and Web API do, but from the fixed "spotify" part of the
 * catalogue and for its one user only. Tokens are random UUIDs kept in in-memory sets, so a newly
 * constructed server knows none of the earlier ones.
 */
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Spotify part of the replacement server: the accounts service's token exchange and the Web API
 * calls the app makes, from the "spotify" part of the catalogue. Every /v1 call needs an access
 * token that this server issued.
 */
public final class SpotifyApi {

    /** The current user's product: "free" unless test code sets this. */
    public static volatile boolean premium;

    private static final Pattern TRACKS = Pattern.compile("/v1/users/([^/]+)/playlists/([^/]+)/tracks");

    private final ReplacementServer server;
    private final JsonObject catalogue;
    private final JsonObject user;
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();

    private SpotifyApi(ReplacementServer server) {
        this.server = server;
        catalogue = server.catalogue.getAsJsonObject("spotify");
        user = catalogue.getAsJsonObject("user");
    }

    static void register(ReplacementServer server) {
        SpotifyApi api = new SpotifyApi(server);
        server.route("/api/token", api::token);
        server.route("/v1/me", exchange -> api.authorised(exchange, api::me));
        server.route("/v1/me/playlists", exchange -> api.authorised(exchange, api::playlists));
        server.route("/v1/users/", exchange -> api.authorised(exchange, api::tracks));
    }

    private void token(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            ReplacementServer.send(exchange, 405, ReplacementServer.error("POST only"));
            return;
        }
        Map<String, String> form = ReplacementServer.parameters(body(exchange));
        String grantType = form.get("grant_type");
        JsonObject answer = new JsonObject();
        // Only codes listed in the catalogue pass. The client credentials and redirect_uri that
        // Spotify's accounts service checks are ignored in this stub.
        if ("authorization_code".equals(grantType) && contains(catalogue.getAsJsonArray("codes"), form.get("code"))) {
            String refreshToken = UUID.randomUUID().toString();
            refreshTokens.add(refreshToken);
            answer.addProperty("refresh_token", refreshToken);
        } else if (!("refresh_token".equals(grantType) && refreshTokens.contains(form.get("refresh_token")))) {
            // OAuth 2.0 puts a string code in "error", but this stub sends an object holding a
            // message.
            ReplacementServer.send(exchange, 400, ReplacementServer.error("invalid_grant"));
            return;
        }
        String accessToken = UUID.randomUUID().toString();
        accessTokens.add(accessToken);
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "Bearer");
        // expires_in is reported, yet an issued access token is never removed, so it stays valid
        // while the server runs.
        answer.addProperty("expires_in", 3600);
        ReplacementServer.send(exchange, 200, answer);
    }

    private void authorised(HttpExchange exchange, ReplacementServer.Handler handler) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")
                || !accessTokens.contains(authorization.substring("Bearer ".length()))) {
            // Spotify's error object also carries a status field, which this error and the other
            // errors in this stub lack.
            ReplacementServer.send(exchange, 401, ReplacementServer.error("Invalid access token"));
            return;
        }
        handler.handle(exchange);
    }

    private void me(HttpExchange exchange) throws IOException {
        if (notFound(exchange, "/v1/me")) {
            return;
        }
        JsonObject me = copy(user);
        me.addProperty("type", "user");
        me.addProperty("uri", "spotify:user:" + userId());
        me.addProperty("product", premium ? "premium" : "free");
        ReplacementServer.send(exchange, 200, me);
    }

    private void playlists(HttpExchange exchange) throws IOException {
        if (notFound(exchange, "/v1/me/playlists")) {
            return;
        }
        JsonArray items = new JsonArray();
        for (JsonElement playlist : catalogue.getAsJsonArray("playlists")) {
            items.add(describe(playlist.getAsJsonObject()));
        }
        ReplacementServer.send(exchange, 200, page(exchange, items, 20));
    }

    private void tracks(HttpExchange exchange) throws IOException {
        Matcher matcher = TRACKS.matcher(exchange.getRequestURI().getPath());
        // Only the catalogue user's own playlists are found here, and any other user id gets 404,
        // where Spotify also serves other users' public playlists.
        JsonObject playlist = matcher.matches() && matcher.group(1).equals(userId()) ? playlist(matcher.group(2)) : null;
        if (notFound(exchange, playlist == null ? null : exchange.getRequestURI().getPath())) {
            return;
        }
        JsonArray items = new JsonArray();
        for (JsonElement track : playlist.getAsJsonArray("tracks")) {
            JsonObject full = copy(track.getAsJsonObject());
            full.addProperty("type", "track");
            full.addProperty("uri", "spotify:track:" + full.get("id").getAsString());
            JsonObject item = new JsonObject();
            item.add("track", full);
            items.add(item);
        }
        ReplacementServer.send(exchange, 200, page(exchange, items, 100));
    }

    /** The Web API's playlist object for a catalogue playlist. */
    private JsonObject describe(JsonObject playlist) {
        JsonObject described = copy(playlist);
        String id = playlist.get("id").getAsString();
        JsonObject owner = new JsonObject();
        owner.addProperty("id", userId());
        owner.addProperty("uri", "spotify:user:" + userId());
        described.add("owner", owner);
        JsonObject tracks = new JsonObject();
        tracks.addProperty("href", server.baseUrl() + "v1/users/" + userId() + "/playlists/" + id + "/tracks");
        tracks.addProperty("total", playlist.getAsJsonArray("tracks").size());
        described.add("tracks", tracks);
        described.addProperty("type", "playlist");
        described.addProperty("uri", "spotify:user:" + userId() + ":playlist:" + id);
        return described;
    }

    /** The items from offset, at most limit of them, with the address of the next page or null. */
    private JsonObject page(HttpExchange exchange, JsonArray items, int defaultLimit) {
        Map<String, String> query = ReplacementServer.parameters(exchange.getRequestURI().getRawQuery());
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : defaultLimit;
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        JsonArray pageItems = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + limit); i++) {
            pageItems.add(items.get(i));
        }
        String address = server.baseUrl() + exchange.getRequestURI().getPath().substring(1);
        JsonObject page = new JsonObject();
        page.addProperty("href", address + "?offset=" + offset + "&limit=" + limit);
        page.add("items", pageItems);
        page.addProperty("limit", limit);
        page.addProperty("offset", offset);
        page.addProperty("total", items.size());
        // No previous link is set, though Spotify's paging object has one.
        page.addProperty("next", offset + limit < items.size()
                ? address + "?offset=" + (offset + limit) + "&limit=" + limit : null);
        return page;
    }

    private JsonObject playlist(String id) {
        for (JsonElement playlist : catalogue.getAsJsonArray("playlists")) {
            if (playlist.getAsJsonObject().get("id").getAsString().equals(id)) {
                return playlist.getAsJsonObject();
            }
        }
        return null;
    }

    private String userId() {
        return user.get("id").getAsString();
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Answers 404 unless the request's path is the given one. */
    private static boolean notFound(HttpExchange exchange, String path) throws IOException {
        if (exchange.getRequestURI().getPath().equals(path)) {
            return false;
        }
        ReplacementServer.send(exchange, 404, ReplacementServer.error("Not found"));
        return true;
    }

    private static JsonObject copy(JsonObject object) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            copy.add(entry.getKey(), entry.getValue());
        }
        return copy;
    }

    private static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
