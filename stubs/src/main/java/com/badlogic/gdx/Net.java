// Stand-in for libGDX's Net: HTTP through HttpURLConnection on a worker thread; a(url) opens it with ACTION_VIEW.
package com.badlogic.gdx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Net {
    public static class HttpRequest {
        public String method = "GET", url;
        /** Content sent as the body. */
        public String e;
        public int timeout;
        public final Map<String, String> headers = new LinkedHashMap<>();
    }

    public static final class HttpStatus {
        public final int a, statusCode;

        HttpStatus(int code) { a = statusCode = code; }
    }

    public static class HttpResponse {
        private final HttpStatus status;
        private final byte[] body;

        HttpResponse(int code, byte[] body) {
            status = new HttpStatus(code);
            this.body = body;
        }

        public HttpStatus c() { return status; }
        public HttpStatus getStatus() { return status; }
        public byte[] getResult() { return body; }
        public String getResultAsString() { return new String(body, StandardCharsets.UTF_8); }
    }

    public interface HttpResponseListener {
        void handleHttpResponse(HttpResponse response);
        void failed(Throwable t);

        default void cancelled() { }
    }

    private final Activity activity;

    public Net(Activity activity) { this.activity = activity; }

    /**
     * Each call starts its own thread, unlike libGDX, which uses a shared executor. The whole body
     * is read and the connection closed before the listener runs.
     */
    public void sendHttpRequest(final HttpRequest req, final HttpResponseListener listener) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(req.url).openConnection();
                c.setRequestMethod(req.method);
                c.setConnectTimeout(req.timeout);
                c.setReadTimeout(req.timeout);
                for (Map.Entry<String, String> h : req.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                // A body is written for any method except GET; libGDX writes one only for POST,
                // PUT and PATCH.
                if (req.e != null && !req.method.equals("GET")) {
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(req.e.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = c.getResponseCode();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; in != null && (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                }
                c.disconnect();
                // an exception thrown by the listener reaches its failed() too
                listener.handleHttpResponse(new HttpResponse(code, body.toByteArray()));
            } catch (Exception ex) {
                listener.failed(ex);
            }
        }, "gdx-net").start();
    }

    /** openURI: views the address in another app. */
    public boolean a(final String uri) {
        activity.runOnUiThread(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri))));
        return true;
    }
}
