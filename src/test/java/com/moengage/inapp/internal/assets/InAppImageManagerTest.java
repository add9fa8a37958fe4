/*
 * Tests image and HTML asset handling against a local JDK HTTP server that answers every path with
 * the same PNG bytes and records each requested path. The recorded list is how tests tell a
 * download from a cache hit, because an entry means the manager went to the network. Each test
 * gets a new server on a free port and a new manager.
 */
package com.moengage.inapp.internal.assets;

import static org.junit.Assert.*;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppImageManagerTest {
    /**
     * Synchronized because the server handler adds paths from its own thread while the test reads
     * the list.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private String base;
    private Context context;
    private InAppImageManager manager;

    @Before
    public void setUp() throws Exception {
        // Read by a path relative to the working directory, so the tests must run from the module
        // root.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/notification_logo.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        context = RuntimeEnvironment.getApplication();
        manager = new InAppImageManager(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void imageIsDownloadedOnceThenServedFromCache() {
        assertNotNull(manager.getImage(context, base + "a.png", "c1"));
        assertNotNull(manager.getImage(context, base + "a.png", "c1"));
        // Only one path was recorded for two calls, so the second image came from the cache.
        assertEquals(List.of("/a.png"), requests);
    }

    @Test
    public void plainNameIsLookedUpAsDrawable() {
        assertNotNull(manager.getImage(context, "notification_logo", "c1"));
        // A plain name that is not a URL is looked up as a drawable, and an unknown name returns
        // null.
        assertNull(manager.getImage(context, "no_such_drawable", "c1"));
    }

    @Test
    public void htmlAssetsLandInHtmlFolderThenAreDeleted() {
        Map<String, String> assets = Map.of("index.html", base + "i", "css/a.css", base + "a",
                "fonts/font", base + "f", "../evil.html", base + "e");
        // Three of the four assets are saved. The one whose path climbs out of the folder with
        // '..' is skipped and never requested.
        assertEquals(3, manager.downloadHtmlAssets("c2", assets));
        File html = new File(manager.getHtmlDirectory("c2"));
        assertTrue(new File(html, "index.html").isFile());
        assertTrue(new File(html, "css/a.css").isFile());
        assertTrue(new File(html, "fonts/font").isFile());
        assertFalse(new File(html, "../evil.html").exists());
        assertFalse(requests.contains("/e"));
        manager.deleteHtmlAssets(Set.of("c2"));
        assertFalse(html.exists());
    }

    @Test
    public void gifIsSavedAndFound() {
        File gif = manager.getGifFile(base + "g.gif", "c3");
        assertTrue(gif.isFile());
        // The same file comes back for the same URL and campaign, with no second request.
        assertEquals(gif, manager.getGifFile(base + "g.gif", "c3"));
        assertEquals(1, requests.size());
        manager.deleteAssets(Set.of("c3"));
        assertFalse(gif.exists());
    }
}
