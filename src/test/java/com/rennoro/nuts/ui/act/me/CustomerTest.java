/*
 * Opens the customer-service chat with an intent built by the helpdesk library's IntentBuilder and
 * waits until the chat fragment has its view. The test types into the fragment's first EditText,
 * taps its first Button and waits for the conversation ListView to gain rows. The last row must
 * render as the app's NutsCahtRowText.
 */
package com.rennoro.nuts.ui.act.me;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.customer.CustomerAct;
import com.rennoro.nuts.ui.act.customer.CustomerFgm;
import com.rennoro.nuts.ui.act.customer.NutsCahtRowText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static com.rennoro.nuts.ui.act.login.LoginTest.loginAs;
import static com.rennoro.nuts.ui.act.me.MsgTest.find;
import static org.junit.Assert.assertTrue;

/** Customer-service chat (CustomerAct + CustomerFgm) on the chat SDK's stand-in: a sent text shows as the app's own row. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // The intent's visitor info comes from UserModel.createVisitorInfo, so a user is logged in
        // before it is built.
        loginAs("13800000004", "secret4");
    }

    @Test
    public void sentTextShowsInTheConversation() {
        Intent intent = new IntentBuilder(RuntimeEnvironment.getApplication())
                .setTargetClass(CustomerAct.class)
                .setServiceIMNumber("songguo")
                .setVisitorInfo(UserModel.createVisitorInfo())
                .setShowUserNick(true)
                .build();
        CustomerAct act = Robolectric.buildActivity(CustomerAct.class, intent).setup().get();
        // The fragment is added asynchronously, so the wait also needs its view before anything is
        // looked up inside it.
        await(() -> act.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomerFgm && f.getView() != null));

        CustomerFgm chat = (CustomerFgm) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomerFgm).findFirst().get();
        find(chat.getView(), EditText.class).setText("你好, 请问怎么报名");
        // find returns the first match in a depth-first walk, so the EditText and Button used are
        // the first of each type in the fragment's layout; a layout with an earlier button would
        // change what is tapped.
        click(find(chat.getView(), Button.class));
        ListView list = find(chat.getView(), ListView.class);
        await(() -> list.getAdapter().getCount() > 0);
        // Passing a null convertView makes the adapter build a new view for the last position,
        // whose type is then checked.
        assertTrue(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list) instanceof NutsCahtRowText);
    }
}
