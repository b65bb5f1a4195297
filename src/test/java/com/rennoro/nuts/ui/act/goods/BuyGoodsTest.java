/*
 * Walks the goods purchase flow on screen against the local test backend: from an article's goods
 * row to the goods detail, then the buy screen with spec and quantity, then the fill-in screen
 * with the default address. Each screen is built by hand from the intent the previous one
 * recorded, since Robolectric records started activities and does not launch them. A payment that
 * does not complete leaves an order on the server, which is read back through OrderModel and
 * opened in the order detail screen. Quantity limits are checked against the selected spec's stock
 * and price.
 */
package com.rennoro.nuts.ui.act.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.resource.IResourceType;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.me.goodsorder.GoodsOrderDetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.campaign.CampaignTests.click;
import static com.rennoro.nuts.ui.act.campaign.CampaignTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy goods: detail, spec and quantity, the address, an order left unpaid, the order's detail page. */
@RunWith(RobolectricTestRunner.class)
public class BuyGoodsTest {

    /**
     * Each test starts from reset data and is logged in as the same seeded buyer, so the order
     * count asserted later depends on that user's seeded orders.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.reset();
        UserModel.clearLoginUser();
        login("13800000004", "secret4");
    }

    /**
     * Reads the text of a TextView by id; it throws ClassCastException if the view is not a
     * TextView.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Follows the real navigation: article a6, its goods row, the goods detail, then the join
     * button; each step asserts the recorded intent before the next screen is built from it.
     */
    private static BuyGoodsAct openBuy() {
        // the goods row of the article that carries them (a6)
        Intent article = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailAct.class).putExtra("article_id", "a6");
        RecyclerView body = Robolectric.buildActivity(ArticleDetailAct.class, article).setup().get().findViewById(R.id.act_article_detail_detail);
        await(() -> body.getAdapter() != null && body.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter rows = body.getAdapter();
        // The goods row is the first row whose view type is the goods type, found by stepping from
        // position 0.
        int goodsRow = 0;
        while (rows.getItemViewType(goodsRow) != IResourceType.RESOURCE_TYPE_RES_GOODS) goodsRow++;
        // The holder is created and bound directly so the row can be clicked without depending on
        // what the list has laid out.
        RecyclerView.ViewHolder row = rows.createViewHolder(body, IResourceType.RESOURCE_TYPE_RES_GOODS);
        rows.bindViewHolder(row, goodsRow);
        row.itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("g3", intent.getStringExtra("goods_id"));
        GoodsDetailAct detail = Robolectric.buildActivity(GoodsDetailAct.class, intent).setup().get();
        // Both conditions are needed: the loading view hidden and the detail list filled, so the
        // join button acts on loaded goods.
        await(() -> detail.findViewById(R.id.act_goods_detail_loading_view).getVisibility() != View.VISIBLE
                && ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.act_goods_detail_detail)).getAdapter().getItemCount() > 0);
        click(detail.findViewById(R.id.act_goods_detail_join_btn));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuyGoodsAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BuyGoodsAct.class, next).setup().get();
    }

    @Test
    public void buyingWithTheDefaultAddressLeavesAnUnpaidOrderWhenThePayIsNotMade() {
        BuyGoodsAct buy = openBuy();
        // One plus click takes the quantity from 1 to 2; at the first spec's ¥25.00 that gives the
        // ¥50.00 total checked on the next screen.
        click(buy.findViewById(R.id.goods_plus_btn));
        click(buy.findViewById(R.id.buy_confirm_btn));
        // The fill-in screen is started for a result, so it is taken from the recorded results,
        // not the plain started-activity list.
        Intent fill = shadowOf(buy).getNextStartedActivityForResult().intent;
        assertEquals(BuyGoodsFillInfoAct.class.getName(), fill.getComponent().getClassName());

        BuyGoodsFillInfoAct act = Robolectric.buildActivity(BuyGoodsFillInfoAct.class, fill).setup().get();
        // The address block turns visible once the default address has loaded; the name and total
        // are read only after that.
        await(() -> act.findViewById(R.id.addr_layout).getVisibility() == View.VISIBLE);
        assertEquals("岱岱", text(act, R.id.item_addr_user_name));
        assertEquals("¥50.00", text(act, R.id.goods_total_price));

        click(act.findViewById(R.id.buy_confirm_btn));
        // The payment does not go through in the test, so the failure toast appears and the screen
        // stays open instead of finishing.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());

        List<OrderModel> orders = goodsOrders();
        assertEquals(2, orders.size()); // the seed reader's paid order o5 and this one, newest first
        // The newest order comes first; status 0 and quantity 2 show it is this unpaid order of
        // two items.
        assertEquals(0, orders.get(0).getStatus());
        assertEquals(2, orders.get(0).getQuantity());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailAct.class).putExtra("id", orders.get(0).getId());
        GoodsOrderDetailAct detail = Robolectric.buildActivity(GoodsOrderDetailAct.class, intent).setup().get();
        // A non-empty title marks that the order detail has loaded before the address line is
        // read.
        await(() -> ((TextView) detail.findViewById(R.id.goods_order_detail_title)).length() > 0);
        assertEquals("收货人：岱岱", text(detail, R.id.goods_order_addr_user_name));
    }

    @Test
    public void theQuantityStopsAtTheSpecsStockAndStartsAgainWithAnotherSpec() {
        BuyGoodsAct buy = openBuy();
        ViewGroup specs = buy.findViewById(R.id.goods_spec_list);
        assertEquals(2, specs.getChildCount());
        assertTrue(specs.getChildAt(0).isSelected());
        assertEquals("¥25.00", text(buy, R.id.goods_price));

        // 25 plus clicks stop at 20, the spec's stock; the extra clicks only raise the
        // out-of-stock toast, and the total is 20 × ¥25.00 = ¥500.00.
        for (int i = 0; i < 25; i++) click(buy.findViewById(R.id.goods_plus_btn));
        assertEquals("20", text(buy, R.id.buy_goods_num));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("¥500.00", text(buy, R.id.goods_total_price));

        // Picking the second spec resets the quantity to 1 and the total to that spec's ¥30.00;
        // the minus click then leaves it at 1, the lower bound.
        specs.getChildAt(1).performClick();
        assertEquals("1", text(buy, R.id.buy_goods_num));
        assertEquals("大号", text(buy, R.id.goods_spec));
        assertEquals("¥30.00", text(buy, R.id.goods_total_price));
        click(buy.findViewById(R.id.goods_sub_btn));
        assertEquals("1", text(buy, R.id.buy_goods_num));
    }

    /**
     * Collects the buyer's goods orders from the server reply only: a local reply is skipped so
     * cached data cannot end the wait, and a failure ends the wait with an empty list.
     */
    private static List<OrderModel> goodsOrders() {
        final List<OrderModel> orders = new ArrayList<>();
        final boolean[] done = new boolean[1];
        OrderModel.getGoodsOrderList(RuntimeEnvironment.getApplication(), 0L, null, new OrderModel.OrderListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<OrderModel> items) {
                if (!isLocal) {
                    orders.addAll(items);
                    done[0] = true;
                }
            }

            @Override
            public void onFailed(String msg) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        return orders;
    }
}
