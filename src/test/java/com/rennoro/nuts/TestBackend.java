package com.rennoro.nuts;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/**
 * Starts the backend stand-in (stubs/server, server.StubServer) once per JVM on a free port with the seed
 * data and points the app at it: the JVM proxy settings for the app's own layer (okhttp follows them, the
 * app's host names stay) and AppConfiguration.HTTP_HOST for the older layer.
 */
public final class TestBackend {

    private static final String PORT_PROPERTY = "stub.server.port";

    private TestBackend() {
    }

    /** Starts the stand-in unless this JVM already runs one; returns its port. */
    public static synchronized int start() {
        // a system property, not a field: Robolectric may load this class again in another sandbox
        String running = System.getProperty(PORT_PROPERTY);
        int port;
        if (running != null) {
            port = Integer.parseInt(running);
        } else {
            try {
                port = StubServer.start(0).port();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty(PORT_PROPERTY, String.valueOf(port));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        setOldHost("http://127.0.0.1:" + port);
        return port;
    }

    /** The last SMS code the stand-in sent to mobile, or null. */
    public static String smsCode(String mobile) {
        try {
            URL url = new URL("http://127.0.0.1:" + start() + "/stub/sms?mobile=" + mobile);
            HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the stand-in back to its seed data: forgets sessions, posts, orders and SMS codes. */
    public static void reset() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + start() + "/stub/reset").openConnection(Proxy.NO_PROXY);
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) throw new IllegalStateException("reset: " + c.getResponseCode());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** By reflection: AppConfiguration is not in every compile set (CI widens it part by part). */
    private static void setOldHost(String host) {
        try {
            Class.forName("com.rennoro.nuts.AppConfiguration").getField("HTTP_HOST").set(null, host);
        } catch (ReflectiveOperationException | LinkageError ignored) {
            // not compiled in: nothing of the older layer to point
        }
    }
}
