/*
 * Tests CrossPromotionService against a local HttpServer that serve starts and points
 * GameConfig.analyticsUrl at. The server records each request path and answers 404 for paths in
 * missing, the PNG for /img/ paths and the campaign JSON for anything else. Network answers arrive
 * on other threads, so await interleaves sleeps with game frames until a condition holds. Checks
 * read the cached config and recache time in the shared preferences and the image files under
 * files/promo. tearDown stops the server and restores the URL.
 */
package com.galtara.bubbles.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.utils.Array;
import com.galtara.bubbles.GameConfig;
import com.selvanor.main.GameHarness;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class CrossPromotionServiceTest {
    /**
     * Preference keys where the service keeps its cached config and the time after which it
     * fetches again.
     */
    private static final String CACHE = "CrossPromotionService_PROMO_MEMORY_CONFIG", RECACHE = "CrossPromotionService_RECACHE_TIME";
    private final Context context = RuntimeEnvironment.getApplication();
    private final String oldUrl = GameConfig.analyticsUrl;
    /**
     * Concurrent collections, since the server's handler threads add requests while the test
     * thread reads them, and tests change missing between starts.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Set<String> missing = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    /**
     * Starts a local server at GameConfig.analyticsUrl with one campaign "promo" tagged first_game_begin whose
     * image paths answer the atlas PNG png (404 while in missing); every request path goes to requests.
     */
    public static HttpServer serve(String png, List<String> requests, Set<String> missing, String... images) throws IOException {
        byte[] bytes;
        // The PNG is read from the app's assets so a cached file can be compared byte for byte
        // with it.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(png)) {
            bytes = in.readAllBytes();
        }
        // Port 0 lets the system pick a free port; the URL is then built from the port actually
        // bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = GameConfig.analyticsUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] json = ("{\"all_probability\": 0.5, \"cache_time\": 1000, \"ads\": [{\"target_url\": \"market://details?id=promo.game\","
                + " \"ad_probability\": 2, \"campaign_name\": \"promo\", \"tags\": [\"first_game_begin\"],"
                + " \"images\": [\"" + base + String.join("\", \"" + base, images) + "\"]}]}").getBytes("UTF-8");
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            requests.add(path);
            byte[] body = missing.contains(path) ? null : path.startsWith("/img/") ? bytes : json;
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs frames until done holds (net answers come on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of a 10 ms sleep and 20 frames; the final assertion fails the test if
        // the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            GameHarness.frames(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @After
    public void tearDown() {
        server.stop(0);
        GameConfig.analyticsUrl = oldUrl;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("smart.bubble.blast", Context.MODE_PRIVATE);
    }

    private long serverAsked() {
        // Counts only config fetches, not image downloads.
        return requests.stream().filter(r -> r.startsWith("/cross-promotion/")).count();
    }

    private File[] cachedImages() {
        // Null when the directory was never created.
        return new File(context.getFilesDir(), "promo").listFiles();
    }

    @Test
    public void theFirstStartFetchesTheCampaignsAndCachesTheirImages() throws Exception {
        server = serve("atlas/x-btn.png", requests, missing, "/img/a.png");
        GameHarness.start();
        await(() -> prefs().contains(CACHE));
        // The first request is the config fetch, with ver, app-ver, sdk-ver and lang in its query.
        assertEquals("/cross-promotion/" + AppInfo.getChannel() + "?ver=0.3&app-ver=" + AppInfo.getProvider().getVersionCode()
                + "&sdk-ver=" + AppInfo.getProvider().getSdkVersion() + "&lang=" + Locale.getDefault().getLanguage(), requests.get(0));
        assertEquals(1, cachedImages().length);
        try (InputStream in = context.getAssets().open("atlas/x-btn.png")) {
            // The single cached image is byte-identical to the served asset.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(cachedImages()[0].toPath()));
        }
        assertTrue(prefs().getLong(RECACHE, 0) > System.currentTimeMillis() + 23 * 3600_000L); // at least 24 h
        assertTrue(CrossPromotionService.isEnabled());
        assertEquals("promo", CrossPromotionService.getRandomCampaign("first_game_begin").campaignName);
    }

    @Test
    public void theNextStartRestoresTheCacheRetriesFailedImagesAndAsksAgainWhenTheCacheTimeIsOver() throws Exception {
        // b.png answers 404 on the first start.
        missing.add("/img/b.png");
        server = serve("atlas/x-btn.png", requests, missing, "/img/a.png", "/img/b.png");
        GameHarness.start();
        // Waits until the cached config names the failed b.png.
        await(() -> prefs().getString(CACHE, "").contains("b.png"));
        missing.clear();
        Field campaigns = CrossPromotionService.class.getDeclaredField("loadedImagesCampaigns"); // a new process
        campaigns.setAccessible(true);
        ((Array<?>) campaigns.get(null)).clear();
        GameHarness.start();
        // The campaign comes from the restored cache before any network answer.
        assertEquals("promo", CrossPromotionService.getRandomCampaign("first_game_begin").campaignName);
        // Once the retried b.png loads, the cached config no longer names it, and both images are
        // on disk.
        await(() -> !prefs().getString(CACHE, "").contains("b.png"));
        assertEquals(2, cachedImages().length);
        CrossPromotionService.CampaignOptions campaign = CrossPromotionService.getRandomCampaign("first_game_begin");
        for (int i = 0; i < 30; i++) assertNotNull(campaign.getRandomPromo()); // either image, the retried one too
        // The cache time is not over, so the config was not fetched again.
        assertEquals(1, serverAsked());
        // A recache time in the past makes the next start fetch the config again.
        prefs().edit().putLong(RECACHE, System.currentTimeMillis() - 1).commit();
        GameHarness.start();
        await(() -> serverAsked() == 2);
    }

    @Test
    public void anErrorAnswerKeepsTheCachedCampaignsAndAnUnreadableOneReachesFailed() throws Exception {
        server = serve("atlas/x-btn.png", requests, missing, "/img/a.png");
        GameHarness.start();
        await(() -> prefs().contains(CACHE));
        String cached = prefs().getString(CACHE, null);
        // Held in an array so the handler lambda sees the status set later.
        int[] status = {404};
        server.removeContext("/");
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = "{\"error\": \"unknown app\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(status[0], status[0] == 404 ? body.length : -1); // 200: no campaigns to parse
            if (status[0] == 404) exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Zero forces a fetch on the next start.
        prefs().edit().putLong(RECACHE, 0).commit();
        GameHarness.start();
        // Waits for the second config fetch and for no gdx-net thread to remain, so the error
        // answer has been handled.
        await(() -> serverAsked() == 2 && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("gdx-net")));
        // The 404 leaves the cached config and the service enabled.
        assertEquals(cached, prefs().getString(CACHE, null));
        assertTrue(CrossPromotionService.isEnabled());
        status[0] = 200;
        GameHarness.start();
        // An empty 200 body cannot be parsed; the failure is logged with a throwable under
        // CrossPromotionService while the cache stays as it was.
        await(() -> ShadowLog.getLogsForTag("CrossPromotionService").stream().anyMatch(log -> log.throwable != null));
        assertEquals(cached, prefs().getString(CACHE, null));
    }
}
