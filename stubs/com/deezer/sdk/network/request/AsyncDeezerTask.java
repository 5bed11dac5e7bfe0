// Stand-in for the Deezer Android SDK's AsyncDeezerTask: runs a DeezerRequest over HTTP in the
// background and hands the answer to its listener on the main thread.
package com.deezer.sdk.network.request;

import android.os.AsyncTask;

import com.deezer.sdk.network.connect.DeezerConnect;
import com.deezer.sdk.network.request.event.JsonRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncDeezerTask extends AsyncTask<DeezerRequest, Void, Object> {

    private final DeezerConnect connect;
    private final JsonRequestListener listener;
    private DeezerRequest request;

    public AsyncDeezerTask(DeezerConnect connect, JsonRequestListener listener) {
        this.connect = connect;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(DeezerRequest... requests) {
        request = requests[0];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url(connect)).openConnection();
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; in != null && (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Exception) {
            listener.onException((Exception) result, request);
        } else {
            listener.onResponse((String) result, request);
        }
    }
}
