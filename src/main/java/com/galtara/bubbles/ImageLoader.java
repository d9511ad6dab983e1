/*
 * Fetches an image with an HTTP GET and hands the result to the callback through deliver, with a
 * success flag that is true when a Pixmap was made. A non-200 status, an image that fails to
 * decode, a failed request and a cancelled one each deliver null with false.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.galtara.scene.ResultCallback;

/**
 * Downloads an image and decodes it into a Pixmap; the callback runs on the app's thread.
 */
public final class ImageLoader {

    public static void load(String url, final ResultCallback<Pixmap> callback) {
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // newRequest resets the builder and must come before method and url are set.
        builder.newRequest();
        Net.HttpRequest request = builder.method("GET").url(url).build();
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse response) {
                Pixmap pixmap = null;
                if (response.getStatus().statusCode == 200) {
                    byte[] bytes = response.getResult();
                    try {
                        pixmap = new Pixmap(bytes, 0, bytes.length);
                    } catch (RuntimeException e) {
                        g.a.a("ImageLoader", "Cannot decode image: " + e);
                    }
                }
                deliver(callback, pixmap);
            }

            @Override
            public void failed(Throwable t) {
                deliver(callback, null);
            }

            @Override
            public void cancelled() {
                deliver(callback, null);
            }
        });
    }

    private static void deliver(final ResultCallback<Pixmap> callback, final Pixmap pixmap) {
        g.a.a(new Runnable() {
            @Override
            public void run() {
                callback.onResult(pixmap, pixmap != null);
            }
        });
    }
}
