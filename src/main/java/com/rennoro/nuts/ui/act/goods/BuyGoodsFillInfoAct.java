/*
 * Collects the delivery address and payment method for the goods chosen on BuyGoodsAct, creates
 * the order, and then pays for it. Address state is addr, the chosen address, plus addressList,
 * the user's known addresses. The first is filled from the address-list request; both are then
 * kept current by EventBus events from the address screens, which is why the activity registers in
 * onCreate and unregisters in onDestroy. Confirming checks addr, submits an order built from
 * goodsModel, and pays with the method held in mPayMethod. Payment success returns RESULT_OK and
 * opens the order's detail screen.
 */
package com.rennoro.nuts.ui.act.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.EditDelAddrEvent;
import com.rennoro.nuts.event.OrderAddrEvent;
import com.rennoro.nuts.event.SelectAddrEvent;
import com.rennoro.nuts.model.AddressModel;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.address.NewAddressAct;
import com.rennoro.nuts.ui.act.address.SelectAddressAct;
import com.rennoro.nuts.ui.act.base.BasePayAct;
import com.rennoro.nuts.ui.act.me.goodsorder.GoodsOrderDetailAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 填写收货、购买信息
 */

public class BuyGoodsFillInfoAct extends BasePayAct {
    @BindView(R.id.item_addr_user_name)
    TextView mItemAddrUserName;
    @BindView(R.id.item_addr_phone)
    TextView mItemAddrPhone;
    @BindView(R.id.item_addr_detail)
    TextView mItemAddrDetail;
    @BindView(R.id.addr_layout)
    RelativeLayout mAddrLayout;
    @BindView(R.id.select_addr_text)
    TextView mSelectAddrText;
    @BindView(R.id.select_addr_layout)
    RelativeLayout mSelectAddrLayout;
    @BindView(R.id.goods_img)
    ImageView mGoodsImg;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_spec)
    TextView mGoodsSpec;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.goods_total_price)
    TextView mGoodsTotalPrice;
    @BindView(R.id.pay_style_list)
    LinearLayout pay_style_list;
    @BindView(R.id.pay_style_txt)
    TextView pay_style_txt;

    @BindView(R.id.join_activity_fill_wechat_pay)
    FrameLayout mJoinActivityFillWechatPay;

    @BindView(R.id.join_activity_fill_alipay)
    FrameLayout mJoinActivityFillAlipay;
    private GoodsModel goodsModel;
    /**
     * Only its emptiness is read here: it decides whether tapping the address opens the picker or
     * the new-address form.
     */
    private ArrayList<AddressModel> addressList = new ArrayList<>();
    /**
     * Address sent with the order; null means none is chosen and the confirm button refuses to
     * submit.
     */
    private AddressModel addr;

    /**
     * 1 pays with Alipay and 2 with WeChat Pay; pay() ignores any other value.
     */
    private int mPayMethod;
    /**
     * Set from the created order so onPaySuccess can open that order's detail.
     */
    private String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        goodsModel = getExtra("goods", new GoodsModel());
        if (CheckTool.isEmpty(goodsModel)) {
            NutsToastUtil.toast(this, "暂时无法操作！");
            finish();
        } else {
            // Registers only when the screen stays open; the address events below need this.
            EventBus.getDefault().register(this);
            setContentView(R.layout.act_buy_goods_fill_info);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setHeader() {
        this.setTitle(R.string.buy_goods);
        this.setLeftDefaultBack();
        this.showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        ImageLoading.getInstance().loadSmallImage(this, mGoodsImg, goodsModel.getTopImageUrl());
        mGoodsName.setText(goodsModel.getTitle());
        mGoodsSpec.setText(goodsModel.getDefaultSpec().getName());
        // A zero unit price shows the free label; otherwise the formatted price is followed by " x
        // " and the count, for example 12.5 x 3.
        String priceStr = goodsModel.getDefaultSpec().getPrice() == 0.0f ? "免费" : ResourceUtil.getString(R.string.goods_price, goodsModel.getDefaultSpec().getPrice());
        mGoodsPrice.setText(priceStr + " x " + goodsModel.getBuyNum());
        // Free goods hide the total and the payment choices. The choices use INVISIBLE, so their
        // space stays in the layout.
        mGoodsTotalPrice.setVisibility(goodsModel.getDefaultSpec().getPrice() == 0.0f ? View.GONE : View.VISIBLE);
        mGoodsTotalPrice.setText(ResourceUtil.getString(R.string.goods_price, goodsModel.getDefaultSpec().getPrice() * goodsModel.getBuyNum()));
        pay_style_txt.setVisibility(goodsModel.getDefaultSpec().getPrice() == 0.0f ? View.INVISIBLE:View.VISIBLE);
        pay_style_list.setVisibility(goodsModel.getDefaultSpec().getPrice() == 0.0f ? View.INVISIBLE:View.VISIBLE);
        //默认支付方式
        mJoinActivityFillAlipay.setSelected(false);
        mJoinActivityFillWechatPay.setSelected(true);
        // WeChat Pay is the default, matching the selected tile above.
        mPayMethod = 2;
        mAddrLayout.setVisibility(View.GONE);
        mSelectAddrText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setWidgetState() {
        //获取地址列表
        AddressModel.getAddrList(getTopActivity(), null, new AddressModel.AddressRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, AddressModel addressModel, List<AddressModel> addressModels) {
                if (!CheckTool.isEmpty(addressModels) && !isLocal) {
                    addressList.addAll(addressModels);
                    for (int i = 0; i < addressModels.size(); i++) {
                        if (addressModels.get(i).isDefault()) {
                            addr = addressModels.get(i);
                            break;
                        }
                    }
                    setAddr(addr);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
    }

    @OnClick({R.id.addr_layout, R.id.select_addr_layout,  R.id.join_activity_fill_wechat_pay, R.id.join_activity_fill_alipay,R.id.buy_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addr_layout:
            case R.id.select_addr_layout:
                selectAddr();
                break;
            case R.id.buy_confirm_btn:
                // The address is stored on the model before the null check, so the model always
                // carries the current choice.
                goodsModel.setAddress(addr);
                if (null == addr) {
                    NutsToastUtil.toast(this, "请选择收货地址");
                } else {
                    submitOrder();
                }
                break;
            //支付方式切换
            case R.id.join_activity_fill_alipay:
                mJoinActivityFillAlipay.setSelected(true);
                mJoinActivityFillWechatPay.setSelected(false);
                mPayMethod = 1;
                break;
            case R.id.join_activity_fill_wechat_pay:
                mJoinActivityFillAlipay.setSelected(false);
                mJoinActivityFillWechatPay.setSelected(true);
                mPayMethod = 2;
                break;
            default:
                break;
        }

    }


    /**
     * Shows a progress dialog until the order request returns. Payment starts only for code 200
     * with a non-null order.
     */
    private void submitOrder() {
        DialogUtil.getInstance().startProgressBar(this);
        //提交订单
        NutsLoading.getInstance().submitOrder(getApplicationContext(), OrderModel.createOrder(goodsModel), null, null, null, new RequestCallback<OrderModel>() {
            @Override
            public void requestCallBack(boolean local, int code, OrderModel result, String err) {
                DialogUtil.getInstance().closeProgressBar();
                if (200 == code && result != null) {
                    orderId = result.getId();
                    pay(result);
                } else {
                    // A code of -1 closes the dialog without the failure toast.
                    if (code != -1) {
                        NutsToastUtil.toast(BuyGoodsFillInfoAct.this, "创建订单失败");
                    }
                }
            }
        });
    }

    /**
     * Hands the created order to the inherited Alipay or WeChat Pay flow chosen by mPayMethod.
     */
    private void pay(OrderModel order) {
        switch (mPayMethod) {
            case 1:
                doAlipay(order);
                break;
            case 2:
                doWechatPay(order);
                break;
            default:
                break;
        }
    }
    /**
     * Shows the address card for a non-null address, and otherwise the "select address" prompt
     * instead.
     */
    private void setAddr(AddressModel addressModel) {
        if (null == addressModel) {
            mAddrLayout.setVisibility(View.GONE);
            mSelectAddrText.setVisibility(View.VISIBLE);
        } else {
            mAddrLayout.setVisibility(View.VISIBLE);
            mSelectAddrText.setVisibility(View.GONE);
            mItemAddrUserName.setText(addressModel.getName());
            mItemAddrPhone.setText(addressModel.getMobile());
            mItemAddrDetail.setText(addressModel.getAddressDetail());
        }

    }

    @Override
    public void onPayFailed() {
    }

    @Override
    public void onPaySuccess() {
        // RESULT_OK makes BuyGoodsAct close too, so only the order detail screen is left
        // afterwards.
        setResult(RESULT_OK);
        finish();
        Intent intent = new Intent(getApplicationContext(), GoodsOrderDetailAct.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
    }

    // EventBus
    @Subscribe
    public void onEventMainThread(SelectAddrEvent selectAddrEvent) {
        // An event with an empty address is ignored, so the current choice is kept.
        if (!CheckTool.isEmpty(selectAddrEvent.getAddressModel())) {
            addr = selectAddrEvent.getAddressModel();
            setAddr(addr);
        }
    }

    @Subscribe
    public void onEventMainThread(OrderAddrEvent pickOrderAddrEvent) {
        if (!CheckTool.isEmpty(pickOrderAddrEvent.getAddressModel())) {
            // Only an order-direct event replaces the chosen address. Every non-empty address is
            // added to the list, so the next tap opens the picker instead of the new-address form.
            if (pickOrderAddrEvent.isOrderDirect()) {//订单设置地址
                addr = pickOrderAddrEvent.getAddressModel();
                addr.setSelect(true);
                setAddr(addr);
            }
            addressList.add(pickOrderAddrEvent.getAddressModel());
        }
    }

    @Subscribe
    public void onEventMainThread(EditDelAddrEvent editDelAddrEvent) {
        // An edit replaces addr only when the ids match, so the card shows the edited fields.
        if (editDelAddrEvent.getOperate() == EditDelAddrEvent.EDIT) {//edit
            if (!CheckTool.isEmpty(addr) && addr.getId().equals(editDelAddrEvent.getAddressModel().getId())) {
                addr = editDelAddrEvent.getAddressModel();
                setAddr(addr);
            }
        } else if (editDelAddrEvent.getOperate() == EditDelAddrEvent.DEL) {//del
            // A delete does nothing unless an address is chosen. Then it clears addr when the ids
            // match and removes the first list entry with that id.
            if (!CheckTool.isEmpty(addr)) {
                if (addr.getId().equals(editDelAddrEvent.getAddressModel().getId())) {//清除用户地址
                    addr = null;
                    setAddr(addr);
                }
                for (int i = 0; i < addressList.size(); i++) {
                    if (addressList.get(i).getId().equals(editDelAddrEvent.getAddressModel().getId())) {
                        addressList.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 跳转选择用户收货地址
     */
    private void selectAddr() {
        // With known addresses the picker opens and is passed the current address id when there is
        // one; with none, the new-address form opens with the intent_OREDER_DIRECT flag set.
        if (!CheckTool.isEmpty(addressList)) {
            Intent intent = new Intent(getApplicationContext(), SelectAddressAct.class);
            if (null != addr) {
                intent.putExtra("id", addr.getId());
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewAddressAct.class);
            intent.putExtra("intent_OREDER_DIRECT", true);
            startActivity(intent);
        }
    }

}
