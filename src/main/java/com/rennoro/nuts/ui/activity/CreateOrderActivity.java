/*
 * Shows an order confirmation screen for one goods item and hands off to payment. The goods are
 * loaded from the "id" extra. The shipping address is the user's stored default if there is one;
 * otherwise the address list is fetched from the server, and if there is still no default the user
 * types a new address. On confirm, a typed address is first posted to the server, then goToPay
 * saves the address as the default and starts PayActivity. Soft keyboard show and hide events from
 * ResizeLayout resize a spacing view so the content can sit above the keyboard.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.AddressManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.GoodsManager;
import com.rennoro.nuts.bll.KeyValueSettingManager;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Address;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetOrderAddressListRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostAddOrderAddressRequest;
import com.rennoro.nuts.ui.widget.ResizeLayout;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;

import java.util.List;

public class CreateOrderActivity extends BaseActivity implements ResizeLayout.OnResizeListener {

    /**
     * Request code passed when opening AddressListActivity; onActivityResult matches it to read
     * the chosen address id.
     */
    private static final int REQ_CHOOSE_ADDRESS = 10005;
    ResizeLayout mRootView;
    View mSpacingView;
    View mProgressContainer;
    View mNewAddressContainer;
    View mDefaultAddressContainer;
    TextView mNameTv;
    TextView mMobileNumberTv;
    TextView mAddressTv;
    EditText mNameEt;
    EditText mMobileNumberEt;
    EditText mAddressEt;
    ImageView mImageIv;
    TextView mTitleTv;
    TextView mPriceTv;
    TextView mSizeTv;
    TextView mColorTv;
    TextView mConfirmPrice;
    View mConfirmContainer;
    TextView mChooseAddressTv;

    private AddressManager mAddressManager = new AddressManager();

    private String mMeId;
    /**
     * Address used at checkout; while null, confirm validates and posts the typed name, mobile and
     * address instead.
     */
    private Address mCurrentAddress;
    private GoodsManager mGoodsManager = new GoodsManager();
    private String mGoodsId;
    private Goods mGoods;
    /**
     * Order loaded from the optional "id2" extra, only used to prefill the three edit fields.
     */
    private Order mOrder;
    /**
     * Lower bound in pixels for the spacing view height, converted from 55dp in onCreate.
     */
    private int mMinSpacingViewHeight;
    private KeyValueSettingManager mKeyValueSettingManager = new KeyValueSettingManager();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_create_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed before any keyboard callback can arrive, because setSpacingViewHeight clamps to
        // it.
        mMinSpacingViewHeight = DensityUtil.dip2px(this, 55);
        // Login id used for the default address lookup here and for setDefaultAddress in goToPay.
        mMeId = ConfigManager.getInstance().getCurrentLoginId();
        // Views must be looked up first, since the following init methods write into them;
        // listeners are attached last, after the data is shown.
        initViews();
        initAddressView();
        initGoodsView();
        initOrderView();
        initListeners();

    }

    private void initViews() {

        mRootView = (ResizeLayout) findViewById(R.id.rootView);
        mSpacingView = findViewById(R.id.spacingView);
        mProgressContainer = findViewById(R.id.progressContainer);
        mNewAddressContainer = findViewById(R.id.newAddressContainer);
        mDefaultAddressContainer = findViewById(R.id.defaultAddressContainer);
        mNameTv = (TextView) findViewById(R.id.nameTv);
        mMobileNumberTv = (TextView) findViewById(R.id.mobileNumberTv);
        mAddressTv = (TextView) findViewById(R.id.addressTv);
        mNameEt = (EditText) findViewById(R.id.nameEt);
        mMobileNumberEt = (EditText) findViewById(R.id.mobileNumEt);
        mAddressEt = (EditText) findViewById(R.id.addressEt);
        mImageIv = (ImageView) findViewById(R.id.imageIv);
        mTitleTv = (TextView) findViewById(R.id.titleTv);
        mPriceTv = (TextView) findViewById(R.id.priceTv);
        mSizeTv = (TextView) findViewById(R.id.sizeTv);
        mColorTv = (TextView) findViewById(R.id.colorTv);
        mConfirmPrice = (TextView) findViewById(R.id.confirmPrice);
        mConfirmContainer = findViewById(R.id.confirmContainer);
        mChooseAddressTv = (TextView) findViewById(R.id.chooseAddressTv);

        // Makes this activity receive the keyboard show and hide callbacks below.
        mRootView.setOnResizeListener(this);
    }

    @Override
    public void onSoftKeyboardShow(int keyboardHeight) {
        // The keyboard height becomes the spacing height, pushing the content above the keyboard;
        // small values are raised to the minimum.
        setSpacingViewHeight(keyboardHeight);
    }

    @Override
    public void onSoftKeyboardHide(int height) {
        // With the keyboard gone the spacer falls back to its minimum height.
        setSpacingViewHeight(mMinSpacingViewHeight);
    }

    @Override
    public void onSoftKeyboardChangeHeight(int heightDiff) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current address and its displayed text unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CHOOSE_ADDRESS:
                    // AddressListActivity returns the chosen address id under "id", and the full
                    // record is then read through AddressManager.
                    String id = data.getStringExtra("id");
                    mCurrentAddress = mAddressManager.load(id);
                    mNameTv.setText(mCurrentAddress.getName());
                    mAddressTv.setText(mCurrentAddress.getAddress());
                    mMobileNumberTv.setText(mCurrentAddress.getMobile());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Three outcomes: a local default is shown at once; otherwise a progress view covers the page
     * while the address list is requested; if the request fails or is cancelled the screen closes
     * instead of showing an empty address.
     */
    private void initAddressView() {
        mCurrentAddress = mAddressManager.getDefaultAddress(mMeId);
        if (mCurrentAddress == null) {
            mProgressContainer.setVisibility(View.VISIBLE);
            HttpClient.addAsyncRequest(new GetOrderAddressListRequest(MyApp.getContext(),
                    new ExecuteCallback<List<Address>>() {
                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                            // Guards against calling finishWithAnimation on an activity that is
                            // already closing.
                            if (!isFinishing()) {
                                finishWithAnimation();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (!isFinishing()) {
                                finishWithAnimation();
                            }
                        }

                        @Override
                        public void onSuccess(List<Address> addresses) {

                            // Reads the default again through AddressManager rather than using the
                            // returned list; if there is still none, the new-address form is shown
                            // in place of the default address block.
                            mCurrentAddress = mAddressManager.getDefaultAddress(mMeId);
                            if (mCurrentAddress == null) {
                                mNewAddressContainer.setVisibility(View.VISIBLE);
                                mDefaultAddressContainer.setVisibility(View.GONE);
                            } else {
                                mNewAddressContainer.setVisibility(View.GONE);
                                mDefaultAddressContainer.setVisibility(View.VISIBLE);
                                mNameTv.setText(mCurrentAddress.getName());
                                mAddressTv.setText(mCurrentAddress.getAddress());
                                mMobileNumberTv.setText(mCurrentAddress.getMobile());
                            }
                            mProgressContainer.setVisibility(View.GONE);
                        }
                    }));
        } else {
            mNameTv.setText(mCurrentAddress.getName());
            mAddressTv.setText(mCurrentAddress.getAddress());
            mMobileNumberTv.setText(mCurrentAddress.getMobile());
        }
    }


    private void initGoodsView() {

        // Same "id" key as in onActivityResult, but here it carries the goods id from the
        // launching intent.
        mGoodsId = getIntent().getStringExtra("id");
        mGoods = mGoodsManager.load(mGoodsId);

        // The first image of the goods is used as the thumbnail, center-cropped into the image
        // view.
        LogUtil.e("image url " + mGoods.getImages().get(0).getUrl());
        GlideUtils.getNetUrlBuilder(this).load(new NetUrl(mGoods.getImages().get(0).getUrl()))
                .centerCrop().into(mImageIv);
        mTitleTv.setText(mGoods.getName());
        mPriceTv.setText(String.valueOf(mGoods.getPrice()));
        mSizeTv.setText(getString(R.string.goods_size, mGoods.getSize()));
        mColorTv.setText(getString(R.string.goods_color, mGoods.getColor()));
        mConfirmPrice.setText(getString(R.string.confirm_price, mGoods.getPrice()));

    }

    private void initOrderView() {
        // Optional extra; when it is missing or empty, or no order matches it, the edit fields
        // start empty.
        String id = getIntent().getStringExtra("id2");
        if (!TextUtils.isEmpty(id)) {
            OrderManager orderManager = new OrderManager();
            mOrder = orderManager.load(id);
            if (mOrder != null) {
                mNameEt.setText(mOrder.getName());
                mMobileNumberEt.setText(mOrder.getMobile());
                mAddressEt.setText(mOrder.getAddress());
            }
        }
    }

    private void initListeners() {
        mConfirmContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed, so text made only of spaces counts as blank.
                String name = mNameEt.getText().toString().trim();
                String address = mAddressEt.getText().toString().trim();
                String mobile = mMobileNumberEt.getText().toString().trim();
                // Without an address, the fields are checked in the order name, mobile, address;
                // the first blank one gets a toast and stops the click, and only when all three
                // are filled is the address posted.
                if (mCurrentAddress == null) {
                    if (StringUtil.isBlank(name)) {
                        ToastUtil.showMessage(MyApp.getContext(), "请输入姓名");
                    } else if (StringUtil.isBlank(mobile)) {
                        ToastUtil.showMessage(MyApp.getContext(), "请输入手机号");
                    } else if (StringUtil.isBlank(address)) {
                        ToastUtil.showMessage(MyApp.getContext(), "请输入收货地址");
                    } else {
                        // The progress bar stays up until the request ends; on failure or cancel
                        // it just closes, leaving the user on the page with the typed text.
                        startProgressBar(R.string.common_waiting);
                        HttpClient.addAsyncRequest(new PostAddOrderAddressRequest(MyApp.getContext(),
                                name,
                                address,
                                mobile,
                                new ExecuteCallback<Address>() {
                                    @Override
                                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                        closeProgressBar();
                                    }

                                    @Override
                                    public void onCancel() {
                                        closeProgressBar();
                                    }

                                    @Override
                                    public void onSuccess(Address address) {
                                        closeProgressBar();
                                        // The address returned by the server becomes current, so
                                        // goToPay reads its id and fields.
                                        mCurrentAddress = address;
                                        goToPay();
                                    }
                                }));

                    }
                } else {
                    // With an address already chosen, anything typed in the edit fields is
                    // ignored.
                    goToPay();
                }
            }
        });
        mChooseAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CreateOrderActivity.this, AddressListActivity.class);
                // The result comes back in onActivityResult under REQ_CHOOSE_ADDRESS.
                startActivityForResult(intent, REQ_CHOOSE_ADDRESS);
            }
        });
    }

    /**
     * Clamps to the minimum: with a 55dp minimum at density 2 (110px), a request of 80 gives 110
     * and 600 gives 600. The cast requires the spacer's parent to be a LinearLayout.
     */
    private void setSpacingViewHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSpacingView.getLayoutParams();
        if (height < mMinSpacingViewHeight) {
            layoutParams.height = mMinSpacingViewHeight;
        } else {
            layoutParams.height = height;
        }
        mSpacingView.setLayoutParams(layoutParams);
    }

    private void goToPay() {
        // Storing it as the default lets initAddressView find it locally next time and skip the
        // network request.
        mAddressManager.setDefaultAddress(mMeId, mCurrentAddress.getId());

        Intent intent = new Intent();
        // PayActivity receives the goods id and price plus the address name, address and mobile as
        // separate extras.
        intent.putExtra("id", mGoods.getId());
        intent.putExtra("price", mGoods.getPrice());
        intent.putExtra("name", mCurrentAddress.getName());
        intent.putExtra("address", mCurrentAddress.getAddress());
        intent.putExtra("mobile", mCurrentAddress.getMobile());
        intent.setClass(CreateOrderActivity.this, PayActivity.class);
        startActivity(intent);
        // This screen is finished, so going back from payment does not return to it; the slide
        // animation is applied after finish.
        finish();
        ActivityAnimator.startSlideAnimation(CreateOrderActivity.this);
    }
}
