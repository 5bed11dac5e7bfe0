// Stand-in for the Deezer Android SDK's JsonRequestListener: reads a Deezer API answer. A list
// ({"data": [...], "next": ...}) becomes a PaginatedList, its track objects Tracks; an
// {"error": ...} answer an exception; an answer that is no such JSON an unparsed result.
package com.deezer.sdk.network.request.event;

import com.deezer.sdk.model.PaginatedList;
import com.deezer.sdk.model.Track;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequestListener {

    public abstract void onResult(Object result, Object requestId);

    public abstract void onUnparsedResult(String requestResponse, Object requestId);

    public abstract void onException(Exception e, Object requestId);

    /** Called by AsyncDeezerTask with the body of the answer. */
    public void onResponse(String response, Object requestId) {
        Object result;
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("error")) {
                onException(new DeezerError(json.getJSONObject("error").optString("message")), requestId);
                return;
            }
            if (json.has("data")) {
                JSONArray data = json.getJSONArray("data");
                PaginatedList<Object> list = new PaginatedList<>(json.has("next") ? json.getString("next") : null);
                for (int i = 0; i < data.length(); i++) {
                    list.add(parse(data.getJSONObject(i)));
                }
                result = list;
            } else {
                result = parse(json);
            }
        } catch (JSONException e) {
            onUnparsedResult(response, requestId);
            return;
        }
        onResult(result, requestId);
    }

    private static Object parse(JSONObject json) throws JSONException {
        if ("track".equals(json.optString("type"))) {
            return new Track(json.getLong("id"), json.getString("title"));
        }
        return json;
    }
}
