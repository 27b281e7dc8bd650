/*
 * Runs the launcher screen with its network request answered by a local HttpServer that the JVM
 * proxy properties point at. Each test sets status and answer before launching. They are read per
 * request, so one test can change the answer between launches. Volley delivers results by posting
 * from its own threads, so the tests wait with idleUntil, which sleeps in real time as well as
 * idling the looper.
 */
package com.quavavan.romance.random.call.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import shared.module.app.base.core.helpers.AdConfig;
import shared.module.app.base.core.helpers.DatabaseHelper;

/**
 * Start and ad settings. The splash request goes through a proxy on this machine (a setting), whose
 * answer each test chooses; nothing leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private HttpServer proxy;
    private int status;
    private String answer;

    @Before
    public void startProxy() throws Exception {
        // Port 0 asks the system for any free port, which is read back below for the proxy
        // properties.
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // With the default empty answer the length is 0, which HttpServer treats as a chunked
            // body of unknown length rather than no body.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        proxy.start();
        String port = String.valueOf(proxy.getAddress().getPort());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        // By default every request fails with status 500 and an empty body unless the test sets
        // other values.
        status = 500;
        answer = "";
    }

    @After
    public void stopProxy() {
        proxy.stop(0);
    }

    /** Starts the launcher activity from the app's launch intent, as the system does. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names the manifest's launcher, so the instanceof check in the first
        // test proves that SplashActivity is what the system would open.
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Runs at most 200 rounds of 25 ms, about five seconds of real time, idling the main
        // looper each round so that posted responses run; the final assert fails if done never
        // held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static long storedRows() {
        return DatabaseUtils.queryNumEntries(new DatabaseHelper(
                RuntimeEnvironment.getApplication()).getReadableDatabase(), "adview");
    }

    @Test
    public void firstRunOpensPrivacyAfterThreeSecondsEvenWhenTheRequestFails() throws Exception {
        Activity splash = launch().get();
        assertTrue(splash instanceof SplashActivity);
        // Routing waits 3000 ms in all: nothing has started at 2000 ms and PrivacyActivity starts
        // at 3000 ms, whatever happens to the request.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        idleUntil(() -> ShadowLog.getLogsForTag("SplashError").size() > 0);
    }

    @Test
    public void acceptedPrivacyOpensStart() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("Privacy", "accept").commit();
        Activity splash = launch().get();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedAnswerReachesAdConfigOnNextStartAndABadAnswerKeepsIt() throws Exception {
        StringBuilder values = new StringBuilder("[");
        for (int i = 0; i < 50; i++) {
            values.append(i == 0 ? "" : ",").append("\"v").append(i).append('"');
        }
        status = 200;
        answer = values.append(']').toString();
        AdConfig.column0 = null;
        launch();
        // The first start only stores the row; AdConfig was copied at start, before this answer
        // arrived, so column0 is still null.
        idleUntil(() -> storedRows() == 1);
        assertNull(AdConfig.column0);

        answer = "{\"not\":\"a list\"}";
        // The bad answer leaves the row in place, and this start copies it into AdConfig, from v0
        // to v49.
        launch();
        assertEquals("v0", AdConfig.column0);
        assertEquals("v49", AdConfig.column49);
        idleUntil(() -> ShadowLog.getLogsForTag("SplashResponse").size() > 0);

        AdConfig.column0 = null;
        launch();
        // There is still one row, because the bad answer was logged and dropped rather than
        // stored.
        assertEquals(1, storedRows());
        assertEquals("v0", AdConfig.column0);
    }
}
