package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The backend stand-in as the app meets it: through a proxy, with the app's host name and the session cookie. */
public class StubServerTest {

    private static final String OLDER = "test;14;2.0.0;release;1.0";

    private static StubServer server;

    /** status, body, session cookie */
    private static class Answer {
        int status;
        String body;
        String cookie;

        JsonElement payload() {
            return new JsonParser().parse(new JsonParser().parse(body).getAsJsonObject().get("message").getAsString());
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
    }

    private static Answer call(String method, String path, String json, String cookie) throws IOException {
        return call(method, path, json, cookie, "test;14;2.0.0;1;2.0");
    }

    private static Answer call(String method, String path, String json, String cookie, String version) throws IOException {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()));
        HttpURLConnection c = (HttpURLConnection) new URL("http://acme.example" + path).openConnection(proxy);
        c.setRequestMethod(method);
        c.setRequestProperty("X-Nuts-Version", version);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        Answer a = new Answer();
        a.status = c.getResponseCode();
        try (InputStream in = a.status < 400 ? c.getInputStream() : c.getErrorStream()) {
            a.body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String set = c.getHeaderField("Set-Cookie");
        a.cookie = set == null ? null : set.split(";")[0];
        return a;
    }

    private static String login(String mobile, String password) throws IOException {
        Answer a = call("POST", "/api/pub/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}", null);
        assertEquals(200, a.status);
        return a.cookie;
    }

    @Test
    public void loginSetsSessionAndMeAnswers() throws IOException {
        assertEquals(401, call("POST", "/api/pub/login", "{\"mobile\":\"13800000004\",\"password\":\"wrong\"}", null).status);
        String cookie = login("13800000004", "secret4");
        assertNotNull(cookie);
        JsonObject me = call("GET", "/api/me", null, cookie).payload().getAsJsonObject();
        assertEquals("u4", me.get("id").getAsString());
        assertEquals("13800000004", me.get("mobile").getAsString());
        assertTrue(!me.has("password"));
    }

    @Test
    public void userOnlyEndpointWithoutSessionIs401() throws IOException {
        Answer a = call("GET", "/api/me/orders?type=0&count=20", null, null);
        assertEquals(401, a.status);
        assertEquals("401", new JsonParser().parse(a.body).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void listPages() throws IOException {
        JsonArray p0 = call("GET", "/api/activity?city=110000&page=0&pageSize=20&count=0&classId=", null, null).payload().getAsJsonArray();
        JsonArray p1 = call("GET", "/api/activity?city=110000&page=1&pageSize=20&count=0&classId=", null, null).payload().getAsJsonArray();
        assertEquals(20, p0.size());
        assertTrue(p1.size() > 0);
        assertNotEquals(p0.get(0).getAsJsonObject().get("id"), p1.get(0).getAsJsonObject().get("id"));
        long lastCt = p0.get(19).getAsJsonObject().get("ct").getAsLong();
        assertTrue(lastCt > p1.get(0).getAsJsonObject().get("ct").getAsLong());
    }

    @Test
    public void postedCommentIsReadBack() throws IOException {
        String cookie = login("13800000002", "secret2");
        assertEquals(200, call("POST", "/api/article/a2/comment", "{\"text\":\"写得好\"}", cookie).status);
        JsonObject first = call("GET", "/api/article/a2/comments?count=20", null, null).payload().getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("写得好", first.get("text").getAsString());
        assertEquals("u2", first.getAsJsonObject("user").get("id").getAsString());
        assertEquals(1, call("GET", "/api/article/a2", null, null).payload().getAsJsonObject().get("commentCount").getAsInt());
    }

    @Test
    public void registerChecksSmsCode() throws IOException {
        assertEquals(200, call("GET", "/api/pub/mobile/reg/code?mobile=13900000009", null, null).status);
        String reg = "{\"mobile\":\"13900000009\",\"code\":\"%s\",\"nick\":\"新人\",\"password\":\"secret9\"}";
        assertEquals(400, call("POST", "/api/pub/reg", String.format(reg, "000000x"), null).status);
        String code = server.store.smsCodes.get("13900000009");
        Answer a = call("POST", "/api/pub/reg", String.format(reg, code), null);
        assertEquals(200, a.status);
        assertEquals("新人", call("GET", "/api/me", null, a.cookie).payload().getAsJsonObject().get("nick").getAsString());
    }

    @Test
    public void payNeverMarksAnOrderPaid() throws IOException {
        String cookie = login("13800000003", "secret3");
        JsonObject order = call("POST", "/api/order", "{\"type\":2,\"gid\":\"l1\",\"price\":9.9,\"quantity\":1,\"mobile\":\"13800000003\"}", cookie)
                .payload().getAsJsonObject();
        String id = order.get("id").getAsString();
        assertEquals(200, call("POST", "/weixin/order/" + id, null, cookie).status);
        assertEquals(403, call("POST", "/api/order/" + id + "/status", "{\"status\":2}", cookie).status);
        assertEquals(0, call("GET", "/api/order/" + id, null, cookie).payload().getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void olderLayerGetsBarePayloadInItsShapes() throws IOException {
        JsonObject act = new JsonParser().parse(call("GET", "/api/activity/act1", null, null, OLDER).body).getAsJsonObject();
        assertEquals("造物", act.getAsJsonObject("category").get("name").getAsString());
        assertEquals("北京", act.getAsJsonObject("geo").getAsJsonObject("city").get("name").getAsString());
        assertTrue(act.getAsJsonArray("resource").get(0).getAsJsonObject().has("id"));
        assertEquals("造物", call("GET", "/api/activity/act1", null, null).payload().getAsJsonObject().get("category").getAsString());
    }

    @Test
    public void olderLayerErrorCarriesMsgCode() throws IOException {
        String cookie = login("13800000003", "secret3");
        Answer a = call("POST", "/api/order", "{\"type\":1,\"gid\":\"act7\",\"quantity\":1,\"mobile\":\"13800000003\",\"code\":\"000000x\"}", cookie, OLDER);
        assertEquals(400, a.status);
        assertEquals("activity_code_failed", new JsonParser().parse(a.body).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void activityOrderIsSignedUpUntilPaid() throws IOException {
        String cookie = login("13800000003", "secret3");
        JsonObject order = call("POST", "/api/order", "{\"type\":1,\"gid\":\"act7\",\"quantity\":1,\"mobile\":\"13800000003\"}", cookie)
                .payload().getAsJsonObject();
        assertEquals(0, order.get("activityStatus").getAsInt());
        assertTrue(order.get("ticketNo").getAsInt() > 0);
        assertTrue(order.get("vcodeQrUrl").getAsString().endsWith(order.get("vcode").getAsString()));
    }

    @Test
    public void discoverFiltersMatchWhatTheAppAsks() throws IOException {
        assertEquals(20, call("GET", "/api/article?isColumn=0&valid=0&type=4&page=0&pageSize=20", null, null).payload().getAsJsonArray().size());
        assertTrue(call("GET", "/api/article?isColumn=1&valid=0&columnType=0&page=0&pageSize=6", null, null).payload().getAsJsonArray().size() > 0);
        assertTrue(call("GET", "/api/author?page=0&pageSize=20&authorTp=0", null, null).payload().getAsJsonObject().get("total").getAsInt() > 0);
        assertTrue(call("GET", "/api/author?page=0&pageSize=20&authorAttribute=1", null, null).payload().getAsJsonObject().get("total").getAsInt() > 0);
    }
}
