/*
 * Shows one goods item. It loads the item from local storage by the "id" intent extra and fills an
 * image pager with page dots, plus the title, price, resources, size and color. It then fetches
 * the item from the server and redraws through initData. The title bar's first right button sends
 * a favorite request and the second opens a share dialog, while the pay text starts order
 * creation; both favorite and pay need auto-login. A favorite-changed broadcast for the same id
 * re-reads the stored item and updates the favorite icon, and onDestroy cancels every request
 * still running.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ImagePagerAdapter;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.request.AutoFavGoodsRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetGoodsByIdRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.dialog.ShareDialog;
import com.rennoro.nuts.ui.view.DotView;
import com.rennoro.nuts.ui.widget.ArticleDetailsResourceView;
import com.loopj.android.http.RequestHandle;

public class GoodsDetailsActivity extends BaseActivity {
    /**
     * Local lookup that initData uses to get the item by id.
     */
    GoodsManager mGoodsManager = new GoodsManager();

    ViewPager mImagePager;
    DotView mDotView;
    TextView mPayTv;
    TextView mTitleTv;
    TextView mPriceTv;
    ArticleDetailsResourceView mResourceView;
    TextView mSizeTv;
    TextView mColorTv;
    ImagePagerAdapter mImagePagerAdapter;

    /**
     * Set from the intent in initData; it is the key for local loads, the server fetch, the
     * broadcast check and the screens started from here.
     */
    String mGoodsId;
    Goods mGoods;

    RequestHandle mGetGoodsRequest;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initData writes to them. The page and pay listeners are added
        // once here, because initData runs again after each fetch.
        initViews();
        initData();
        initListeners();
        // Starts the server fetch after the local copy is already on screen.
        refresh();
    }

    @Override
    public void abstractRegister() {
        registerReceiver(new String[]{"com.rennoro.nuts.ACTION_GOODS_FAVORITE_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.rennoro.nuts.ACTION_GOODS_FAVORITE_CHANGED")) {
            // Broadcasts for other ids are ignored. The no-argument refreshFavoriteStatus re-reads
            // the stored entity first, because the change was stored outside this screen.
            if (mGoods != null && mGoodsId.equals(intent.getStringExtra("id"))) {
                refreshFavoriteStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each request still in flight is cancelled before the base class teardown runs.
        if (mGetGoodsRequest != null && !mGetGoodsRequest.isFinished()) {
            mGetGoodsRequest.cancel(true);
        }
        if (mFavHandle != null && !mFavHandle.isFinished()) {
            mFavHandle.cancel(true);
        }
        if (mDelFavHandle != null && !mDelFavHandle.isFinished()) {
            mDelFavHandle.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onRight2Pressed() {
        ShareDialog dialog = new ShareDialog(this);
        // Shares whatever mGoods holds at tap time, which is the copy most recently set by
        // initData.
        dialog.entityObject = mGoods;
        dialog.show();
    }

    RequestHandle mFavHandle;
    RequestHandle mDelFavHandle;
    /**
     * True from the moment a favorite request is sent until one of its callbacks clears it; while
     * it is set, further taps send nothing.
     */
    boolean mIsRefreshingFav;
    @Override
    protected void onRight1Pressed() {
        // Without auto-login the tap goes to handleUnauthorized and no request is sent.
        if (ConfigManager.getInstance().loadSingle().isAutoLogin()) {
            // Ignore taps while a favorite request is still running
            if (!mIsRefreshingFav) {
                mIsRefreshingFav = true;
                // The request gets the whole current item. The icon is not changed here; it
                // changes in refreshFavoriteStatus when a favorite-changed broadcast for this id
                // arrives.
                mFavHandle = HttpClient.addAsyncRequest(new AutoFavGoodsRequest(this, mGoods, new ExecuteCallback<Goods>() {
                    @Override
                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                        mIsRefreshingFav = false;
                    }

                    @Override
                    public void onSuccess(Goods goods) {
                        // Success clears the flag only while the activity is not finishing,
                        // whereas failure and cancel clear it unconditionally.
                        if (!isFinishing()) {
                            mIsRefreshingFav = false;
                        }
                    }

                    @Override
                    public void onCancel() {
                        mIsRefreshingFav = false;
                    }
                }));
            }
        } else {
            handleUnauthorized();
        }
    }

    private void initViews() {
        mImagePager = (ViewPager) findViewById(R.id.imagePager);
        mDotView = (DotView) findViewById(R.id.dotView);
        mPayTv = (TextView) findViewById(R.id.payTv);
        mTitleTv = (TextView) findViewById(R.id.titleTv);
        mPriceTv = (TextView) findViewById(R.id.priceTv);
        mResourceView = (ArticleDetailsResourceView) findViewById(R.id.resourceView);
        mSizeTv = (TextView) findViewById(R.id.sizeTv);
        mColorTv = (TextView) findViewById(R.id.colorTv);
    }

    private void initData() {
        // Reads the id and loads from the manager on every call, so after a fetch the item passed
        // to onSuccess is replaced by the manager's copy for the same id. The load must return an
        // item with an image list, because the next lines dereference both without checks.
        mGoodsId = getIntent().getStringExtra("id");
        mGoods = mGoodsManager.load(mGoodsId);

        // Dot count and adapter come from the same image list, so page i maps to dot i; for
        // example, 3 images give dots 0 to 2.
        mDotView.setNum(mGoods.getImages().size());
        // A new adapter replaces the previous one on each call, so the click listener below is
        // attached to the fresh adapter.
        mImagePagerAdapter = new ImagePagerAdapter(mGoods.getImages());
        mImagePager.setAdapter(mImagePagerAdapter);

        mTitleTv.setText(mGoods.getName());
        mPriceTv.setText(String.valueOf(mGoods.getPrice()));
        // The resource view is left unchanged when the item has no resource list.
        if (mGoods.getResource() != null) {
            mResourceView.setResourceList(mGoods.getResource());
        }
        mSizeTv.setText(mGoods.getSize());
        mColorTv.setText(mGoods.getColor());

        // Passes false to skip re-reading the entity, because it was just loaded.
        refreshFavoriteStatus(false);

        mImagePagerAdapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int pos) {
                Intent intent = new Intent(GoodsDetailsActivity.this, ImageViewPaperActivity.class);
                // The image viewer reloads the item by this id and opens at the tapped page.
                intent.putExtra("id", mGoodsId);
                intent.putExtra("index", pos);
                startActivityWithAnimation(intent);
            }
        });
    }

    private void initListeners() {
        mImagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted dot in step with the visible page.
                mDotView.setSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ordering needs an auto-login session; otherwise the base class's unauthorized
                // handling runs.
                if (ConfigManager.getInstance().loadSingle().isAutoLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(GoodsDetailsActivity.this, CreateOrderActivity.class);
                    intent.putExtra("id", mGoodsId);
                    startActivityWithAnimation(intent);
                } else {
                    handleUnauthorized();
                }
            }
        });
    }

    private void refresh() {
        // Uses the application context for the request. The callbacks check isFinishing before
        // touching views.
        mGetGoodsRequest = HttpClient.addAsyncRequest(new GetGoodsByIdRequest(MyApp.getContext(), mGoodsId, new ExecuteCallback<Goods>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(Goods goods) {
                // Redraws only while the screen is not finishing; failure and cancel leave the
                // local copy on screen.
                if (!isFinishing()) {
                    mGoods = goods;
                    initData();
                }
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    private void refreshFavoriteStatus() {
        refreshFavoriteStatus(true);
    }

    /**
     * Does nothing until an item is loaded. A favorite value of 1 shows the active marker, and any
     * other value, such as 0, shows the plain one. With reloadData true, the greenDAO entity is
     * first refreshed from the database, so a change stored elsewhere is seen.
     */
    private void refreshFavoriteStatus(boolean reloadData) {
        if (mGoods != null) {
            if (reloadData) {
                mGoods.refresh();
            }
            if (mGoods.getFavorite() == 1) {
                mTitleBar.setRight1ImageResource(R.drawable.mark_active_selector);
            } else {
                mTitleBar.setRight1ImageResource(R.drawable.mark_selector);
            }
        }
    }
}
