/*
 * Covers the points area from three entries: the Me tab of HomeAct leading into MyNutsAct and on
 * to the invite screen, the unread badge on that tab, and the record list in MyNutsDetailAct.
 * setUp resets the backend and logs in before every test. Values such as the 12 points and the
 * first gift are therefore read from freshly reset data.
 */
package com.rennoro.nuts.ui.act.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.GiftsModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.UserNutsModel;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.me.nuts.MyNutsAct;
import com.rennoro.nuts.ui.act.me.nuts.MyNutsDetailAct;
import com.rennoro.nuts.ui.act.me.share.ShareToFriendAct;
import com.rennoro.nuts.ui.act.recommend.Reading;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static com.rennoro.nuts.ui.act.login.LoginTest.loginAs;
import static com.rennoro.nuts.ui.act.me.MsgTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points ("nuts"): the count, the gifts, the detail list and the invite screen (MyNutsAct, MyNutsDetailAct). */
@RunWith(RobolectricTestRunner.class)
public class NutsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        loginAs("13800000004", "secret4");
    }

    @Test
    public void pointsShowTheCountAndTheGifts() {
        // Me → 我的松果, once the profile (with the points rule, the invite link and the flags) has come
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        ((TabHolder) home.findViewById(R.id.main_tab_bar)).setCurrentTab(3);
        // Each poll lays out the decor view through Reading.layout, so songguo_layout can be found
        // once the tab's content is inflated; a non-empty invite URL shows the profile has
        // arrived.
        Reading.await(() -> {
            Reading.layout(home.getWindow().getDecorView());
            return !UserModel.getInvitUrl().isEmpty() && home.findViewById(R.id.songguo_layout) != null;
        });
        // Only the first character of the flag string is checked.
        assertTrue(UserModel.getFunFlag().startsWith("1"));
        click(home.findViewById(R.id.songguo_layout));
        // Reading.nextStarted returns the intent that the tap on the points row started from home.
        Intent intent = Reading.nextStarted(home);
        assertFalse(intent.getStringExtra("extra_nuts_url").isEmpty());
        MyNutsAct act = Robolectric.buildActivity(MyNutsAct.class, intent).setup().get();
        // The count is read straight after setup without waiting, so it must already be set when
        // the screen is created.
        assertEquals("12", ((TextView) act.findViewById(R.id.my_nuts_num)).getText().toString());

        RecyclerView gifts = act.findViewById(R.id.nuts_list);
        // Only the adapter's presence is awaited, and items.get(0) then needs at least one gift in
        // its data.
        await(() -> gifts.getAdapter() != null);
        List<?> items = ((LibraryBaseRecyclerViewAdapter<?, ?>) gifts.getAdapter()).getDataSource();
        assertEquals("咖啡券", ((GiftsModel.MessageBean) items.get(0)).getName());

        click(act.findViewById(R.id.nuts_invite));
        // Here the started intent is read from the activity's shadow rather than the
        // application's.
        Intent invite = shadowOf(act).getNextStartedActivity();
        assertEquals(ShareToFriendAct.class.getName(), invite.getComponent().getClassName());
    }

    @Test
    public void theMeTabBadgesTheUnreadMessages() {
        // Repeats the reset and login from setUp, so the badge is computed from freshly reset
        // messages.
        TestBackend.reset();
        loginAs("13800000004", "secret4");
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        ((TabHolder) home.findViewById(R.id.main_tab_bar)).setCurrentTab(3);
        // The badge view may be absent or hidden until the unread count arrives, so the wait
        // requires both that it exists and that it is visible before its text is compared with
        // "0".
        Reading.await(() -> home.findViewById(R.id.unread_msg_num) != null
                && home.findViewById(R.id.unread_msg_num).getVisibility() == View.VISIBLE);
        assertNotEquals("0", ((TextView) home.findViewById(R.id.unread_msg_num)).getText().toString());
    }

    @Test
    public void detailListsTheUsersPointRecords() {
        MyNutsDetailAct act = Robolectric.buildActivity(MyNutsDetailAct.class).setup().get();
        RecyclerView list = find(act.getWindow().getDecorView(), RecyclerView.class);
        // Waits for at least three records before it reads the first one's description.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);

        List<?> items = ((LibraryBaseRecyclerViewAdapter<?, ?>) list.getAdapter()).getDataSource();
        assertEquals("分享文章", ((UserNutsModel.Integrals) items.get(0)).getDesc());
    }
}
