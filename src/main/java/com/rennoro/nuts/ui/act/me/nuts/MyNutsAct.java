/*
 * Shows the user's nut count, a horizontal strip of gifts loaded from the network, and buttons
 * that open customer chat, a detail list, an invite screen and a rules web page. onCreate reads
 * the count and a URL from the launching intent into fields. setWidgetState writes the count into
 * its view. initWidget requests the gift list, and the shared url field is handed to both the
 * invite and the rules screens. GiftsAdapter binds each gift's name and loads its picture
 * asynchronously into a recycled row.
 */
package com.rennoro.nuts.ui.act.me.nuts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.GiftsModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.customer.CustomerAct;
import com.rennoro.nuts.ui.act.me.share.ShareToFriendAct;
import com.rennoro.nuts.ui.act.web.WebAct;

import java.util.List;

public class MyNutsAct extends BaseAct {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.nuts_kefu)
    TextView nutsKefu;
    @BindView(R.id.my_nuts_num)
    TextView myNuts;
    @BindView(R.id.nuts_detail)
    TextView nutsDetail;
    @BindView(R.id.nuts_list)
    RecyclerView nutsList;
    @BindView(R.id.nuts_invite)
    TextView nutsInvite;
    @BindView(R.id.nuts_rule)
    TextView nutsRule;

    private int nuts_num;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to 0 and an empty string, so the screen still opens without
        // them.
        nuts_num = getExtra("extra_nuts_num", 0);
        url = getExtra("extra_nuts_url", "");
        setContentView(R.layout.act_my_nuts);
    }

    @Override
    protected void initWidget() {

        NutsLoading.getInstance().getGiftsList(this, new RequestCallback<GiftsModel>() {

            @Override
            public void requestCallBack(boolean localData, int code, GiftsModel result, String err) {

                // With a null result or an empty list no adapter is set, so the gift strip stays
                // blank.
                if (result != null) {

                    List<GiftsModel.MessageBean> list = result.getMessage();

                    if (list != null && list.size() > 0) {

                        GiftsAdapter adapter = new GiftsAdapter(MyNutsAct.this);
                        adapter.resetData(list);
                        nutsList.setAdapter(adapter);
                        // Gifts are laid out in a single horizontal row, not reversed.
                        nutsList.setLayoutManager(new LinearLayoutManager(MyNutsAct.this, LinearLayoutManager.HORIZONTAL, false));
                    }
                }
            }
        });
    }

    @Override
    protected void setWidgetState() {

        // Appending "" turns the count into text; TextView.setText(int) would treat the number as
        // a string resource id.
        myNuts.setText(nuts_num + "");
    }

    @Override
    protected void setHeader() {

    }

    /**
     * detail_title and my_nuts_num are bound here but match no case below, so tapping them does
     * nothing.
     */
    @OnClick({R.id.back_btn, R.id.detail_title, R.id.my_nuts_num, R.id.nuts_rule, R.id.nuts_detail, R.id.nuts_invite, R.id.nuts_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:

                finish();
                break;
            case R.id.nuts_kefu:

                // Opens the chat screen CustomerAct for a fixed service IM number, with visitor
                // info built from UserModel and the user's nickname shown.
                Intent intent = new IntentBuilder(getTopActivity())
                        .setTargetClass(CustomerAct.class)
                        .setServiceIMNumber("songguo")
                        .setVisitorInfo(UserModel.createVisitorInfo())
                        .setShowUserNick(true)
                        .build();
                startActivity(intent);
                break;
            case R.id.nuts_detail:

                startActivity(MyNutsDetailAct.class);
                break;
            case R.id.nuts_invite:

                Intent intentInvite = new Intent(this, ShareToFriendAct.class);
                // The invite screen gets the same url under "extra_nuts_url" that the rules screen
                // gets under "web_url".
                intentInvite.putExtra("extra_nuts_url", url);
                intentInvite.putExtra("web_title", "规则详情");
                startActivity(intentInvite);
                break;
            case R.id.nuts_rule:

                Intent intentRule = new Intent(this, WebAct.class);
                intentRule.putExtra("web_url", url);
                intentRule.putExtra("web_title", "规则详情");
                startActivity(intentRule);
                break;
        }
    }

    class GiftsAdapter extends BaseRecyclerViewAdapter<GiftsModel.MessageBean, GiftsAdapter.ViewHolder> {

        public GiftsAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.apt_nuts_gifts_item;
        }

        @Override
        protected ViewHolder onCreateViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder viewHolder, GiftsModel.MessageBean data, int position) {

            // Binding repeats for each row as recycled holders come back into view.
            viewHolder.mGiftsTxt.setText(data.getName());

            final String giftUrl = data.getUrl();
            // Clearing the image first keeps a recycled row from showing the previous gift's
            // picture while the new one loads.
            viewHolder.mGiftsImg.setImageDrawable(null);
            // Tagging the view with this row's URL lets the callback tell whether the holder still
            // belongs to this gift.
            viewHolder.mGiftsImg.setTag(R.id.gifts_img, giftUrl);
            ImageLoading.getInstance().getPicBitmap(MyNutsAct.this, giftUrl, new ImageLoading.BitmapCallBack() {
                @Override
                public void callBack(Bitmap bitmap) {
                    // The check compares by reference against the exact String stored at bind
                    // time. For example, a holder first bound to gift A and then rebound to gift B
                    // carries B's URL, so A's late bitmap is dropped here.
                    if (viewHolder.mGiftsImg.getTag(R.id.gifts_img) == giftUrl) {
                        viewHolder.mGiftsImg.setImageBitmap(bitmap);
                    }
                }
            });
        }

        class ViewHolder extends BaseHolder {

            @BindView(R.id.gifts_img)
            ImageView mGiftsImg;
            @BindView(R.id.gifts_txt)
            TextView mGiftsTxt;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
