package com.rennoro.nuts.ui.act.campaign;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.util.GsonUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the activity, goods and pay tests share: logging in, activity data. */
public final class CampaignTests {

    private CampaignTests() {
    }

    /**
     * Taps a view and lets the main looper run, so ButterKnife's one-tap-per-frame guard (a static
     * flag, re-armed by a posted runnable) is re-armed before the next tap or test.
     */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own call and stores the user as the login screen does. */
    public static void login(String mobile, String password) {
        final boolean[] done = new boolean[1];
        NutsLoading.getInstance().login(RuntimeEnvironment.getApplication(), mobile, password, new RequestCallback<UserModel>() {
            @Override
            public void requestCallBack(boolean local, int code, UserModel result, String err) {
                UserModel.updateLoginUser(result);
                done[0] = true;
            }
        });
        await(() -> done[0]);
        assertTrue(UserModel.isLogin());
    }

    /** The stand-in's raw JSON of an activity (read past the app, with the stand-in's envelope removed). */
    public static JsonObject activityJson(String id) {
        try {
            URL url = new URL("http://127.0.0.1:" + TestBackend.start() + "/api/activity/" + id);
            HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            c.setRequestProperty("X-Nuts-Version", "android;1.0");
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A seeded activity as the app reads it, with one session that sells the given tickets
     * ({id, title, price, limitAttendees, numattendees}); sign-up open until the session starts.
     */
    public static ActivityModel activityWithTickets(String id, int type, int maxAttendees, int numAttendees, JsonObject... tickets) {
        JsonObject a = activityJson(id);
        a.remove("geo");
        a.addProperty("type", type);
        a.addProperty("dt", a.get("st").getAsLong());
        JsonObject item = a.getAsJsonArray("items").get(0).getAsJsonObject();
        item.addProperty("activityId", id);
        item.addProperty("dt", a.get("st").getAsLong());
        item.addProperty("maxAttendees", maxAttendees);
        item.addProperty("numAttendees", numAttendees);
        if (tickets.length > 0) {
            item.addProperty("price", tickets[0].get("price").getAsFloat());
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : tickets) {
            list.add(t);
        }
        item.add("activityTickets", list);
        return GsonUtil.getMGson().fromJson(a, ActivityModel.class);
    }

    public static JsonObject ticket(String id, float price, int limitAttendees, int numattendees) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("title", "票" + id);
        t.addProperty("price", price);
        t.addProperty("limitAttendees", limitAttendees);
        t.addProperty("numattendees", numattendees);
        return t;
    }
}
