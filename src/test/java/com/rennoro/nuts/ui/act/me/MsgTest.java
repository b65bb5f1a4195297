/*
 * Opens the messages list for the logged-in reader and waits for the adapter to fill. The test
 * checks the title order, follows the second message into its goods order and from there into the
 * goods, and finally asks the backend for the unread count. The class also holds find, a
 * depth-first view search that the other test classes import.
 */
package com.rennoro.nuts.ui.act.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.entity.greendao.Unread;
import com.rennoro.nuts.model.MsgModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.goods.GoodsDetailAct;
import com.rennoro.nuts.ui.act.me.goodsorder.GoodsOrderDetailAct;
import com.rennoro.nuts.ui.act.me.msg.MsgAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Messages (MsgAct): the logged-in user's messages and the broadcast ones, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    @Before
    public void setUp() {
        TestBackend.start();
        loginAs("13800000004", "secret4");
    }

    @Test
    public void messagesListNewestFirst() {
        MsgAct act = Robolectric.buildActivity(MsgAct.class).setup().get();
        RecyclerView list = find(act.getWindow().getDecorView(), RecyclerView.class);
        // The adapter can be null until the first load, so both conditions are polled.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // getDataSource returns the models behind the rows, so titles are compared on MsgModel
        // values rather than on rendered views.
        List<?> items = ((LibraryBaseRecyclerViewAdapter<?, ?>) list.getAdapter()).getDataSource();
        // newest first: m1 (a reply, type 1) then m2 (an order update, type 2)
        assertEquals("有人回复了你的评论", ((MsgModel) items.get(0)).getTitle());
        assertEquals("订单状态更新", ((MsgModel) items.get(1)).getTitle());

        // the order update opens its goods order, whose goods row opens the goods
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.msg_layout).performClick();
        // Only the next started activity is read, so the row's tap must start GoodsOrderDetailAct
        // first.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsOrderDetailAct.class.getName(), next.getComponent().getClassName());
        GoodsOrderDetailAct order = Robolectric.buildActivity(GoodsOrderDetailAct.class, next).setup().get();
        TextView goods = order.findViewById(R.id.goods_order_detail_title);
        // The title fills after the order detail loads asynchronously; a non-empty text is the
        // signal that it has arrived.
        await(() -> goods.length() > 0);
        assertEquals("手冲咖啡壶", goods.getText().toString());
        // The image area opens the goods screen with the goods id from the order, g1 here.
        order.findViewById(R.id.goods_order_detail_image_layout).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goods_id"));

        // listed = read: the unread count the home screen asks for has fallen to none
        final Unread[] unread = new Unread[1];
        // The unread count is requested after the list has been shown; the callback only stores
        // the result, which the wait then polls.
        NutsLoading.getInstance().getUnreadNum(act, null, new RequestCallback<Unread>() {
            @Override
            public void requestCallBack(boolean local, int code, Unread result, String err) {
                unread[0] = result;
            }
        });
        await(() -> unread[0] != null);
        assertEquals(0, unread[0].getMsg());
    }

    /** The first view of the type in the tree (test helper). */
    public static <T extends View> T find(View root, Class<T> type) {
        // Checks the root itself first, then each child in order, recursing into groups. A
        // matching container is therefore returned before anything inside it, and null comes back
        // when no view in the tree matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
