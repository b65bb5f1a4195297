/*
 * Shows one goods item, loaded by the id passed in the "goods_id" extra, and lets the user
 * favorite it, share it or go on to buy it. If the id is empty, onCreate finishes at once without
 * setting any content. setHeader, initWidget and setWidgetState override BaseAct hooks. The load
 * callback in setWidgetState uses the adapter that initWidget creates, so initWidget must run
 * first. mGoods stays null until a load succeeds, and the like handler checks for that. The
 * activity subscribes to EventBus so that a LoginEvent reloads the item.
 */
package com.rennoro.nuts.ui.act.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.GoodsCollectionEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsDetailAct extends BaseAct {
    @BindView(R.id.act_goods_detail_back_btn)
    ImageView mActGoodsDetailBackBtn;
    @BindView(R.id.act_goods_detail_detail)
    RecyclerView mActGoodsDetailList;
    @BindView(R.id.act_goods_detail_loading_view)
    View mLoadingView;
    @BindView(R.id.act_goods_detail_share_btn)
    ImageView mActGoodsDetailShareBtn;
    @BindView(R.id.act_goods_detail_like_btn)
    ImageView mActGoodsDetailLikeBtn;
    @BindView(R.id.act_goods_detail_join_btn)
    TextView mActGoodsDetailJoinBtn;
    @BindView(R.id.act_goods_detail_bottom)
    FrameLayout mActGoodsDetailBottom;

    /**
     * mId is fixed in onCreate. mGoods is replaced on each successful load, including the reload
     * after login.
     */
    private String mId;
    private GoodsModel mGoods;
    private BaseDetailApt mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "" default makes a missing extra take the same path as an empty id.
        mId = getExtra("goods_id", "");
        if (CheckTool.isEmpty(mId)) {
            NutsToastUtil.toast(this, "暂无数据");
            finish();
        } else {
            // Only an activity with a valid id subscribes, so only a page that can load data
            // reacts to login events.
            EventBus.getDefault().register(this);
            setContentView(R.layout.act_goods_detail);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setHeader() {
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        mAdapter = new BaseDetailApt(this);
        mActGoodsDetailList.setLayoutManager(new LinearLayoutManager(this));
        mActGoodsDetailList.setAdapter(mAdapter);
    }

    @Override
    protected void setWidgetState() {
        // onSuccess ignores isLocal, so a cached result and a server result update the page the
        // same way. Each success replaces the list data, the images and the like state.
        GoodsModel.getGoodsById(this, mId, mLoadingView, new GoodsModel.GoodsRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, GoodsModel goods) {
                mGoods = goods;
                // The detail rows come from convertResource, and the image URLs are set on the
                // adapter separately.
                mAdapter.resetData(mGoods.convertResource());
                mAdapter.setImgUrls(mGoods.getImgUrls());
                mActGoodsDetailLikeBtn.setSelected(mGoods.isFavorite());
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    @OnClick({R.id.act_goods_detail_back_btn, R.id.act_goods_detail_like_btn, R.id.act_goods_detail_share_btn, R.id.act_goods_detail_bottom, R.id.act_goods_detail_join_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_goods_detail_back_btn:
                finish();
                break;
            case R.id.act_goods_detail_share_btn:
                share(mGoods);
                break;
            case R.id.act_goods_detail_like_btn:
                if (mGoods != null) {
                    DialogUtil.getInstance().startProgressBar(this);
                    // Asks the server for the opposite of the current favorite state. The local
                    // flag and the button flip only after REQUEST_OK, so a failed request leaves
                    // both as they were. The progress bar closes on every response.
                    NutsLoading.getInstance().favoriteGoods(getApplicationContext(), mId, !mGoods.isFavorite(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean localData, int code, Object result, String err) {
                            DialogUtil.getInstance().closeProgressBar();
                            if (NutsRequest.REQUEST_OK == code) {
                                mGoods.setFavorite(!mGoods.isFavorite());
                                mActGoodsDetailLikeBtn.setSelected(mGoods.isFavorite());
                                // Posted only after a successful toggle, so other subscribers can
                                // refresh any favorites they show.
                                EventBus.getDefault().post(new GoodsCollectionEvent());
                            } else {
                                NutsToastUtil.toast(getTopActivity(), "请求失败");
                            }
                        }
                    });
                }
                break;
            case R.id.act_goods_detail_join_btn:

                // A user who is not logged in goes to login instead. The LoginEvent that follows
                // reloads the item through onEventMainThread, so the favorite state then matches
                // that user.
                if (!UserModel.isLogin()) {
                    Intent intent = new Intent(getApplicationContext(), LoginAct.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, BuyGoodsAct.class);
                    // Hands the whole loaded model to BuyGoodsAct as an intent extra rather than
                    // just its id.
                    intent.putExtra("goods", mGoods);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        setWidgetState();
    }
}
