/*
 * Builds comma-separated event text, hands it with the string analyticsUrl plus /level-event-v1 to
 * a request builder, logs it under the tag CustomAnalytics, then sends through
 * Gdx.net.sendHttpRequest, which does not wait for the reply. The constructor writes category,
 * action, value and name; each addParameter call appends name, kind code and value in call order.
 * The listener logs the value read from the response when it is not 200, logs any failure, and
 * never retries.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpRequestBuilder;

public final class AnalyticsReporter {
    public static final class AnalyticsEvent {
		String payload;
        public enum EventKind {
            DISCRETE(0), CONTINUOUS(1);

            int value;
            EventKind(int value) {
                this.value = value;
            }
        }

        public AnalyticsEvent(String name, String category, String action, int value) {
            // Arguments "lvl", "game", "win", 3 give game,win,3,lvl.
            payload = category + "," + action + "," + value + "," + name;
        }

        public final void addParameter(String name, EventKind kind, Object value) {
            // Name moves, kind CONTINUOUS and value 12 append ,moves,1,12; a null value throws
            // NullPointerException.
            payload += "," + name + "," + kind.value + "," + value.toString();
        }

        @Override
        public final String toString() {
			return payload;
        }
    }
	public static void sendEvent(AnalyticsEvent event) {
		HttpRequestBuilder httpRequest = new HttpRequestBuilder();
        httpRequest.a();
		httpRequest.a("POST");
        httpRequest.b(GameConfig.analyticsUrl + "/level-event-v1");
		httpRequest.a("Content-Type", "text/plain");
        httpRequest.c();
		httpRequest.d.e = event.payload;
		Net.HttpRequest built = httpRequest.b();
		Gdx.app.a("CustomAnalytics", "Sending event: " + event.payload);
		Gdx.net.sendHttpRequest(built, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				if (httpResponse.c().a == 200)
					return;
				else
					Gdx.app.a("CustomAnalytics", "Http error code:"
							+ httpResponse.c().a);
			}

			@Override
			public void failed(Throwable t) {
				Gdx.app.a("CustomAnalytics", "Http exception:", t);
			}
		});
	}
}
