/*
 * Tests the easyhttp pieces the login state depends on. One test logs in against TestBackend and
 * checks that the session cookie goes with later requests, including after Easy.init runs again.
 * The other checks that EasyKvDb keeps the later of two values saved under one key and deletes
 * keys by pattern. code() turns an asynchronous EasyFuture into a status number by running the
 * main looper until one of the listener methods writes a result.
 */
package com.lz.easyhttp;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lz.easyhttp.db.EasyKvDb;
import com.lz.easyhttp.request.Easy;
import com.lz.easyhttp.request.EasyFuture;
import com.lz.easyhttp.request.EasyLoadingListener;
import com.rennoro.nuts.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The session cookie and the key-value store the app's login state rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EasyTest {
    private static final String HOST = "http://acme.example";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so every test starts with the library set up on Robolectric's
        // fresh Application.
        Easy.init(app);
    }

    @Test
    public void sessionCookieIsSentOnLaterCallsAndAfterARestart() {
        // TestBackend points the JVM's HTTP proxy at its local port, so requests to HOST reach it
        // with the host name unchanged.
        TestBackend.start();
        // Without a session the server answers 401, which arrives through error() and becomes the
        // result.
        assertEquals(401, code(Easy.load(app, HOST + "/api/me").asGet(null)));

        JsonObject login = new JsonObject();
        login.addProperty("mobile", "13800000001");
        login.addProperty("password", "secret1");
        assertEquals(200, code(Easy.load(app, HOST + "/api/pub/login").asPostJson(login)));
        // A 200 here shows that the cookie from the login answer was stored and sent.
        assertEquals(200, code(Easy.load(app, HOST + "/api/me").asGet(null)));

        Easy.init(app); // a new start of the app reads the kept cookie
        assertEquals(200, code(Easy.load(app, HOST + "/api/me").asGet(null)));
    }

    @Test
    public void kvDbReplacesAndDeletesByPattern() {
        EasyKvDb.save("kv-audio-played-1", "1");
        EasyKvDb.save("kv-audio-played-2", "1");
        EasyKvDb.save("preference_user_login", "0");
        // Saving under the same key twice must leave only "1", which the last assert checks.
        EasyKvDb.save("preference_user_login", "1");
        // The trailing % matches any suffix, so both played keys go while preference_user_login
        // stays.
        EasyKvDb.deleteLike("kv-audio-played-%");
        assertNull(EasyKvDb.read("kv-audio-played-1"));
        assertNull(EasyKvDb.read("kv-audio-played-2"));
        assertEquals("1", EasyKvDb.read("preference_user_login"));
    }

    /** HTTP status of the call, -1 for a network error; listeners run on the main looper. */
    private static int code(EasyFuture future) {
        // The array lets the anonymous listener write the result; 0 means no answer has come yet.
        final int[] result = {0};
        future.executeAsync(new EasyLoadingListener<String>() {
            @Override
            public void success(boolean isFromCache, String response, Map<String, List<String>> headers) {
                result[0] = 200;
            }

            @Override
            public void error(Throwable error, int responseCode, String message, String response, Map<String, List<String>> headers) {
                result[0] = responseCode;
            }

            @Override
            public void netError() {
                result[0] = -1;
            }
        });
        // Waits at most ten seconds; on a timeout 0 comes back and the caller's status check
        // fails.
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == 0 && System.currentTimeMillis() < end) {
            // Robolectric runs the listeners posted to the main looper only when that looper is
            // idled, and the sleep gives the network thread time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked because code() declares no exceptions.
                throw new IllegalStateException(e);
            }
        }
        return result[0];
    }
}
