/*
 * Serves Deezer-shaped answers from the fixed "deezer" part of the catalogue, not Deezer's live
 * data. Searches here are only a case-blind substring test on title or name. The track_ids that
 * link a playlist to catalogue tracks are dropped from every answer.
 */
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

/**
 * The Deezer part of the replacement server: charts, radio lists, searches and a playlist's tracks
 * from the "deezer" part of the catalogue, as Deezer's REST API shapes them ({"data": [...],
 * "total": n, "next": address while more remain}), 25 to a page unless limit says otherwise.
 */
final class DeezerApi {

    private static final int PAGE = 25;

    private DeezerApi() {
    }

    static void register(ReplacementServer server) {
        JsonObject deezer = server.catalogue.getAsJsonObject("deezer");
        list(server, "chart/0/tracks", deezer.getAsJsonArray("tracks"), false);
        list(server, "chart/0/playlists", deezer.getAsJsonArray("playlists"), false);
        list(server, "radio/lists", deezer.getAsJsonArray("radios"), false);
        list(server, "search/track", deezer.getAsJsonArray("tracks"), true);
        list(server, "search/playlist", deezer.getAsJsonArray("playlists"), true);
        list(server, "search/radio", deezer.getAsJsonArray("radios"), true);
        list(server, "search/podcast", deezer.getAsJsonArray("podcasts"), true);
        server.route("/playlist/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            // In this stub only /playlist/{id}/tracks is served. Any other path under /playlist/,
            // including /playlist/{id} alone, which Deezer answers with the playlist, gets 404, as
            // does an unknown id.
            JsonObject playlist = path.length == 4 && path[3].equals("tracks") ? find(deezer.getAsJsonArray("playlists"), path[2]) : null;
            if (playlist == null) {
                ReplacementServer.send(exchange, 404, ReplacementServer.error("no data"));
                return;
            }
            JsonArray tracks = new JsonArray();
            for (JsonElement id : playlist.getAsJsonArray("track_ids")) {
                tracks.add(find(deezer.getAsJsonArray("tracks"), id.getAsString()));
            }
            page(server, exchange, "playlist/" + path[2] + "/tracks", tracks, null);
        });
    }

    /** A list at path; a search keeps the items whose title or name holds the query q, none for an empty q. */
    private static void list(ReplacementServer server, String path, JsonArray items, boolean search) {
        server.route("/" + path, exchange -> {
            String query = search ? parameters(exchange).getOrDefault("q", "").toLowerCase(Locale.ROOT) : null;
            JsonArray found = new JsonArray();
            for (JsonElement item : items) {
                JsonObject object = item.getAsJsonObject();
                if (query == null || !query.isEmpty() && (text(object, "title").contains(query) || text(object, "name").contains(query))) {
                    found.add(object);
                }
            }
            page(server, exchange, path, found, query);
        });
    }

    private static void page(ReplacementServer server, HttpExchange exchange, String path, JsonArray items, String query) throws IOException {
        Map<String, String> parameters = parameters(exchange);
        int index = Integer.parseInt(parameters.getOrDefault("index", "0"));
        int limit = Integer.parseInt(parameters.getOrDefault("limit", Integer.toString(PAGE)));
        JsonArray data = new JsonArray();
        for (int i = index; i < Math.min(index + limit, items.size()); i++) {
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> field : items.get(i).getAsJsonObject().entrySet()) {
                if (!field.getKey().equals("track_ids")) {
                    item.add(field.getKey(), field.getValue());
                }
            }
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("total", items.size());
        if (index + limit < items.size()) {
            body.addProperty("next", server.baseUrl() + path + "?" + (query == null ? "" : "q=" + encode(query) + "&")
                    + "index=" + (index + limit) + "&limit=" + limit);
        }
        ReplacementServer.send(exchange, 200, body);
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString().toLowerCase(Locale.ROOT) : "";
    }

    private static Map<String, String> parameters(HttpExchange exchange) {
        return ReplacementServer.parameters(exchange.getRequestURI().getRawQuery());
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
