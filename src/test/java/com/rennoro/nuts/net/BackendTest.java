/*
 * Exercises the app's request layer through NutsLoading against the local backend that
 * TestBackend.start() brings up before each test. Each call gets a Result callback that keeps only
 * network answers. await then runs the Robolectric main looper until a code arrives or ten seconds
 * pass, so assertions run after the callback. The tests cover login and the session it leaves for
 * later calls, a 401 on a wrong password, two pages of the article list, a posted comment read
 * back, and a user-only call after logout that starts LoginAct instead of answering.
 */
package com.rennoro.nuts.net;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.login.LoginAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's own layer (NutsLoading → NutsRequest → easyhttp) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * The Robolectric application, passed as the context to every NutsLoading call.
     */
    private Application app;

    /** The last answer a callback got from the network (cache answers are skipped). */
    private static class Result<T> extends RequestCallback<T> {
        /**
         * Stays null until a network answer arrives, and await polls on exactly that, which is why
         * it is a boxed Integer and not an int.
         */
        Integer code;
        T data;
        String message;

        @Override
        public void requestCallBack(boolean isLocal, int code, T data, String message) {
            // Cache answers come with isLocal true and are dropped, so a cached value cannot
            // satisfy await before the server has replied.
            if (isLocal) return;
            this.code = code;
            this.data = data;
            this.message = message;
        }
    }

    @Before
    public void setUp() {
        // Runs before any request so each test has a backend to reach.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    private static <T> Result<T> await(Result<T> r) throws InterruptedException {
        // Ten-second deadline. Past it the loop stops and the assertNotNull below fails the test
        // instead of letting it hang.
        long end = System.currentTimeMillis() + 10_000;
        while (r.code == null && System.currentTimeMillis() < end) {
            // Callbacks are posted to the main looper, which Robolectric runs only when idled; the
            // short sleep gives the network thread time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the stand-in", r.code);
        return r;
    }

    /** An anonymous subclass keeps the type argument that NutsRequest.convertJson reads. */
    private Result<UserModel> login(String mobile, String password) throws InterruptedException {
        Result<UserModel> r = new Result<UserModel>() {
        };
        NutsLoading.getInstance().login(app, mobile, password, r);
        return await(r);
    }

    @Test
    public void loginSetsTheSessionAndProfileAnswers() throws InterruptedException {
        // Login must answer 200 before getProfile, because the profile call relies on the session
        // login leaves behind. The profile must then carry the id u4 for this account.
        assertEquals(200, (int) login("13800000004", "secret4").code);
        Result<UserModel> me = new Result<UserModel>() {
        };
        NutsLoading.getInstance().getProfile(app, null, me);
        assertEquals(200, (int) await(me).code);
        assertEquals("u4", me.data.getId());
    }

    @Test
    public void wrongPasswordReachesTheLoginCallbackAs401() throws InterruptedException {
        Result<UserModel> r = login("13800000004", "nope");
        assertEquals(401, (int) r.code);
        // The 401 reaches the callback and no activity is started, unlike the no-session case in
        // userOnlyCallWithoutSessionOpensLogin.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void articleListPages() throws InterruptedException {
        Result<List<ArticleModel>> first = new Result<List<ArticleModel>>() {
        };
        // Both pages, 0 and 1, each of size 20, are requested before either is awaited, so the two
        // requests may be in flight together.
        NutsLoading.getInstance().getArticleList(app, null, 0, 20, null, -1, 0, first);
        Result<List<ArticleModel>> second = new Result<List<ArticleModel>>() {
        };
        NutsLoading.getInstance().getArticleList(app, null, 1, 20, null, -1, 0, second);
        assertEquals(20, await(first).data.size());
        // Different first ids show that page 1 does not repeat page 0.
        assertNotEquals(first.data.get(0).getId(), await(second).data.get(0).getId());
    }

    @Test
    public void postedCommentIsReadBack() throws InterruptedException {
        assertEquals(200, (int) login("13800000002", "secret2").code);
        Result<Object> posted = new Result<Object>() {
        };
        // Posted to article a4 as the user logged in just above; the call must answer 200 before
        // the list is read.
        NutsLoading.getInstance().articleNewCmt(app, "a4", "读后感", null, null, posted);
        assertEquals(200, (int) await(posted).code);
        Result<List<CmtModel>> list = new Result<List<CmtModel>>() {
        };
        NutsLoading.getInstance().getArticleCmtList(app, "a4", -1, null, list);
        // Relies on the comment list putting the newest comment at index 0.
        assertEquals("读后感", await(list).data.get(0).getText());
    }

    @Test
    public void userOnlyCallWithoutSessionOpensLogin() throws InterruptedException {
        Result<Object> out = new Result<Object>() {
        };
        // Logout is awaited first so that the order request below runs with no session.
        NutsLoading.getInstance().logout(app, out);
        await(out);
        Result<List<OrderModel>> orders = new Result<List<OrderModel>>() {
        };
        NutsLoading.getInstance().getOrderList(app, 0, 0, null, orders);
        Intent next = null;
        long end = System.currentTimeMillis() + 10_000;
        // Polls for a started activity the same way await polls for a code, with the same
        // ten-second deadline.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(next);
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        // The callback never got a network answer, because the call was turned into opening the
        // login screen.
        assertNull(orders.code);
    }
}
