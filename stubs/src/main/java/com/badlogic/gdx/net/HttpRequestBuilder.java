// Stand-in for libGDX's HttpRequestBuilder, with the short names AnalyticsReporter calls and the real ones.
package com.badlogic.gdx.net;

import com.badlogic.gdx.Net;

public class HttpRequestBuilder {
    /** The request being built. */
    public Net.HttpRequest d;

    /**
     * Drops an unbuilt request; libGDX throws here until build() runs.
     */
    public HttpRequestBuilder a() { d = new Net.HttpRequest(); return this; }
    public HttpRequestBuilder newRequest() { return a(); }

    public HttpRequestBuilder a(String method) { d.method = method; return this; }
    public HttpRequestBuilder method(String method) { return a(method); }

    public HttpRequestBuilder b(String url) { d.url = url; return this; }
    public HttpRequestBuilder url(String url) { return b(url); }

    public HttpRequestBuilder a(String name, String value) { d.headers.put(name, value); return this; }
    public HttpRequestBuilder header(String name, String value) { return a(name, value); }

    /** Sets the default timeout (1 s) on the request. */
    public HttpRequestBuilder c() { d.timeout = 1000; return this; }

    public Net.HttpRequest b() { Net.HttpRequest r = d; d = null; return r; }
    public Net.HttpRequest build() { return b(); }
}
