/*
 * Runs a classic game on a saved small, hard board to a win and checks the two posts that the
 * game's reporters send to a local HTTP server, which stands in for GameConfig.analyticsUrl.
 */
package com.galtara.bubbles;

import static org.junit.Assert.assertEquals;

import com.galtara.bubbles.screens.PlayScreen;
import com.selvanor.main.GameActivity;
import com.selvanor.main.GameHarness;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AnalyticsReporterTest {
    private final String url = GameConfig.analyticsUrl;
    private HttpServer server;

    @After
    public void tearDown() {
        // Restores the url saved at construction, since analyticsUrl is static.
        GameConfig.analyticsUrl = url;
        server.stop(0);
    }

    @Test
    public void aWonClassicGameIsPostedByBothReportersWithTheBoardLevel() throws Exception {
        BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Contexts match by path prefix, so only requests under /level-event-v1 reach this
        // handler; it answers 200 with no body (-1).
        server.createContext("/level-event-v1", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                posts.add(exchange.getRequestMethod() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        GameConfig.analyticsUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // small board (ordinal 0), hard (ordinal 2): level 10 + 3
        RuntimeEnvironment.getApplication().getSharedPreferences("smart.bubble.blast", 0).edit()
                .putInt("BOARD_SIZE", 0).putInt("DIFFICULTY", 2).commit();

        GameActivity activity = GameHarness.start();
        GameHarness.tap(activity, "main/classic-btn");
        PlayScreen p = (PlayScreen) Game.screens.getScreen();
        for (int j = 0; j < p.mode.grid.rows; j++)
            for (int i = 0; i < p.mode.grid.columns; i++) p.mode.grid.set(i, j, null);
        GameHarness.frames(100);

        Set<String> got = new TreeSet<>();
        // The two posts may arrive in either order, so they are sorted; a post still missing after
        // 5 s makes poll return null, which TreeSet.add rejects with a NullPointerException.
        for (int i = 0; i < 2; i++) got.add(posts.poll(5, TimeUnit.SECONDS));
        // String order puts 'L' before 'l', so the CLASSIC post comes first.
        assertEquals("[POST 1.0.0,CLASSIC,0,win,shots,0,0,roof_moves,0,0,pops,1,0,falls,1,0, "
                + "POST 1.0.0,Classic,13,win,shots,1,0]", got.toString());
    }
}
