package com.rennoro.nuts.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.ApplyVo;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.request.BaseRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.LoginRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every older screen the manifest declares opens with its layout, given the extras and the stored
 * entities its starters give it (fetched from the backend stand-in through the older requests).
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Test
    public void everyDeclaredOlderScreenOpens() throws Exception {
        TestBackend.start();
        Context ctx = RuntimeEnvironment.getApplication();
        User me = signIn("13800000004", "secret4");
        // the older format: every resource has an id (the stand-in's text resources have none)
        Goods goods = new GoodsManager().insertOrReplaceWithJson("{\"id\":\"g1\",\"name\":\"手冲咖啡壶\",\"price\":128,"
                + "\"images\":[" + IMAGE + "],\"resource\":[" + TEXT + "]}");
        com.rennoro.nuts.entity.greendao.Activity activity = new ActivityManager().insertOrReplaceWithJson(
                "{\"id\":\"act1\",\"name\":\"城市漫步活动\",\"address\":\"北京市鼓楼1号\",\"price\":31,\"maxAttendees\":30,"
                + "\"st\":" + (System.currentTimeMillis() + 86400000L) + ",\"et\":" + (System.currentTimeMillis() + 90000000L) + ","
                + "\"cover\":" + IMAGE + ",\"topImage\":" + IMAGE + ",\"resource\":[" + TEXT + "],\"activities\":[{\"id\":\"act2\",\"name\":\"城市夜跑\",\"cover\":" + IMAGE + "}]"
                + ",\"user\":" + fetchJson("/api/user/u1") + "}");
        new ArticleManager().insertOrReplaceWithJson("{\"id\":\"a1\",\"title\":\"城市漫步笔记\",\"type\":0,"
                + "\"cover\":" + IMAGE + ",\"topImage\":" + IMAGE + ",\"resource\":[" + TEXT + "],\"user\":" + fetchJson("/api/user/u2") + "}");
        storeUserWithIntro();
        // the orders PayActivity leaves behind: one for the activity, one for the goods
        Order activityOrder = new Order();
        activityOrder.setId("o-act1");
        activityOrder.setActivity(activity);
        activityOrder.setPrice(31f);
        Order goodsOrder = new Order();
        goodsOrder.setId("o-g1");
        goodsOrder.setGoods(goods);
        goodsOrder.setPrice(128f);
        new OrderManager().insertOrReplace(activityOrder);
        new OrderManager().insertOrReplace(goodsOrder);

        ActivityInfo[] infos = ctx.getPackageManager()
                .getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo info : infos) {
            if (!info.name.startsWith(getClass().getPackage().getName() + ".")) {
                continue;
            }
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            if (cls == UserIntroActivity.class) {
                // the user its starter (UserProfileActivity) has just fetched, with the intro
                storeUserWithIntro();
            }
            Intent intent = new Intent(ctx, cls);
            intent.putExtra("id", idFor(cls.getSimpleName(), me));
            intent.putExtra("keyword", "设计");
            intent.putExtra("url", "http://127.0.0.1/");
            intent.putExtra("apply_vo", new ApplyVo());
            try {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                assertNotNull(controller.get().getWindow().getDecorView().findViewById(android.R.id.content));
                if (cls == HomeActivity.class) {
                    // the Me tab of the signed-in user
                    ((android.support.v4.app.FragmentTabHost) controller.get().findViewById(R.id.home_bottom_tab)).setCurrentTab(HomeActivity.INDEX_ME);
                    ((HomeActivity) controller.get()).getSupportFragmentManager().executePendingTransactions();
                } else if (cls == EditProfileActivity.class) {
                    // the choice of a new photo (ChooseImageDialog)
                    controller.get().findViewById(R.id.iconContaienr).performClick();
                }
                opened++;
                // closed again, so its running animations leave the main looper
                settle(() -> controller.pause().stop().destroy());
                // answers still on their way reach the closed screen now, not the next one
                for (int i = 0; i < 20; i++) {
                    settle(() -> shadowOf(Looper.getMainLooper()).idle());
                    Thread.sleep(25);
                }
            } catch (Throwable t) {
                Throwable root = t;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                String at = "";
                for (StackTraceElement e : root.getStackTrace()) {
                    if (e.getClassName().startsWith("com.rennoro.")) {
                        at = " at " + e;
                        break;
                    }
                }
                failed.add(cls.getSimpleName() + ": " + root + at);
            }
        }
        assertEquals("screens that did not open", "[]", failed.toString());
        assertTrue(opened > 40);
    }

    /** The older requests read the stand-in's answers: comments with their likers, a new comment, a new name, an order's age. */
    @Test
    public void olderRequestsReadWhatTheyAskFor() {
        TestBackend.start();
        TestBackend.reset();
        Context ctx = RuntimeEnvironment.getApplication();
        signIn("13800000004", "secret4");
        assertEquals(2, OldScreensTest.<List<com.rennoro.nuts.entity.greendao.ArticleComment>>fetch(cb -> new com.rennoro.nuts.request.GetArticleCommentListRequest(ctx, "a1", 0, 20, cb)).get(0).getLoveCount());
        assertEquals("好文", OldScreensTest.<com.rennoro.nuts.entity.greendao.ArticleComment>fetch(cb -> new com.rennoro.nuts.request.PostArticleCommentRequest(ctx, "a4", "好文", cb)).getText());
        assertEquals("岱岱二", OldScreensTest.<User>fetch(cb -> {
            com.rennoro.nuts.request.UpdateProfileRequest r = new com.rennoro.nuts.request.UpdateProfileRequest(ctx, cb);
            r.setNick("岱岱二");
            return r;
        }).getNick());
        assertEquals(30, OldScreensTest.<Order>fetch(cb -> new com.rennoro.nuts.request.PostAddOrderRequest(ctx, 1, "act9", 0, 39f, 1, "岱岱",
                "", "13800000004", 30, "女", null, null, cb)).getAge());
    }

    /** Signed in through the older login, WeChat pay on the older pay screen asks the older layer: 支付失败 (WeChat missing), no LoginAct. */
    @Test
    public void olderWechatPayFailsWithoutTheNewerLogin() {
        TestBackend.start();
        TestBackend.reset();
        Context ctx = RuntimeEnvironment.getApplication();
        com.rennoro.nuts.model.UserModel.clearLoginUser();
        signIn("13800000004", "secret4");
        Order order = OldScreensTest.<Order>fetch(cb -> new com.rennoro.nuts.request.PostAddOrderRequest(ctx, 1, "act9", 0, 39f, 1, "岱岱",
                "", "13800000004", 30, "女", null, null, cb));
        Intent intent = new Intent(ctx, PayActivity.class).putExtra("id", order.getId()).putExtra("type", PayActivity.TYPE_ACTIVITY);
        Robolectric.buildActivity(PayActivity.class, intent).setup();
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.weixinTv).performClick();
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the prepay is answered: no failure toast before 支付失败", toasts + 1, ShadowToast.shownToastCount());
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            assertTrue(started.toString(), !started.getComponent().getClassName().endsWith(".LoginAct"));
    }

    private static final String IMAGE = "{\"id\":\"img-1\",\"tp\":0,\"url\":\"http://127.0.0.1/files/1.png\",\"width\":64,\"height\":64}";
    private static final String TEXT = "{\"id\":\"txt-1\",\"tp\":2,\"txt\":\"介绍\"}";

    /** Runs a step of closing a screen; what a closed screen still does (a late image load) is ignored. */
    private static void settle(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException ignored) {
            // the screen has opened; a closed screen's leftovers are not its opening
        }
    }

    /** User u1 with an intro (resource) as the older layer gets it; the stand-in's users have none. */
    private static void storeUserWithIntro() {
        String u1 = fetchJson("/api/user/u1");
        new UserManager().insertOrReplaceWithJson(u1.substring(0, u1.lastIndexOf('}')) + ",\"resource\":[" + TEXT + "]}");
    }

    /** The "id" extra each screen's starter passes. */
    private static String idFor(String screen, User me) {
        switch (screen) {
            case "GoodsDetailsActivity":
            case "ImageViewPaperActivity":
            case "CreateOrderActivity":
                return "g1";
            case "ConfirmJoinActivityActivity":
            case "PayActivityResultActivity":
                return "o-act1";
            case "PayGoodsResultActivity":
                return "o-g1";
            case "UserIntroActivity":
            case "UserProfileActivity":
                return "u1";
            case "RegisterSetUserIconActivity":
            case "EditProfileActivity":
            case "MyPostActivitiesActivity":
            case "MyPostArticlesActivity":
                return me.getId();
            case "ArticleDetailsActivityV2":
            case "ImageArticleDetailsActivity":
            case "VideoArticleDetailsActivity":
            case "VideoPlayerActivity":
            case "ArticleCommentListActivity":
                return "a1";
            case "TopicDetailsActivity":
                return "t1";
            default:
                return "act1";
        }
    }

    /** Signs in through the older LoginRequest and stores who is signed in, as LoginActivity does. */
    public static User signIn(String mobile, String password) {
        User user = fetch(cb -> new LoginRequest(RuntimeEnvironment.getApplication(), mobile, password, cb));
        ConfigManager.getInstance().login(user.getId());
        return user;
    }

    /** Sends an older request through HttpClient and waits for its answer (stored by the request). */
    static <T> T fetch(Function<ExecuteCallback<T>, BaseRequest<T>> request) {
        final List<T> result = new ArrayList<>();
        final boolean[] done = new boolean[1];
        final String[] why = new String[1];
        BaseRequest<T> r = request.apply(new ExecuteCallback<T>() {
            @Override
            public void onSuccess(T t) {
                result.add(t);
                done[0] = true;
            }

            @Override
            public void onFailure(boolean isHandle, String responseString, Throwable throwable) {
                why[0] = responseString + " " + throwable;
                done[0] = true;
            }

            @Override
            public void onCancel() {
                done[0] = true;
            }
        });
        HttpClient.addAsyncRequest(r);
        await(() -> done[0]);
        assertEquals("answer of " + r.getUrl() + ": " + why[0], 1, result.size());
        return result.get(0);
    }

    /** The stand-in's JSON answer of a GET (as the older requests receive it). */
    static String fetchJson(String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    com.rennoro.nuts.AppConfiguration.HTTP_HOST + path).openConnection(java.net.Proxy.NO_PROXY);
            c.setRequestProperty("X-Nuts-Version", "android;1.0");
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
