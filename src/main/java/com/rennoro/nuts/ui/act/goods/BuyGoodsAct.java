/*
 * Lets the user pick one specification of a goods item and a purchase quantity, then hands the
 * item on to BuyGoodsFillInfoAct. onCreate reads the goods from the "goods" extra. The setHeader,
 * initWidget and setWidgetState hooks then fill the title, the views and the minus/plus listeners,
 * all working on the shared goodsModel and buyNum. Selecting a specification makes it goodsModel's
 * default spec, which every price, stock and total shown here is read from. A RESULT_OK coming
 * back from the next screen closes this one too.
 */
package com.rennoro.nuts.ui.act.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.DeviceUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择规格,购买数量
 */

public class BuyGoodsAct extends BaseAct {

    @BindView(R.id.goods_img)
    ImageView mGoodsImg;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_spec)
    TextView mGoodsSpec;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.goods_price_layout)
    View mGoodsPriceLayout;
    @BindView(R.id.item_goods_total_price)
    TextView mItemGoodsTotalPrice;
    @BindView(R.id.goods_spec_list)
    GridLayout mGoodsSpecList;
    @BindView(R.id.goods_sub_btn)
    ImageView mGoodsSubBtn;
    @BindView(R.id.buy_goods_num)
    TextView mBuyGoodsNum;
    @BindView(R.id.goods_plus_btn)
    ImageView mGoodsPlusBtn;
    @BindView(R.id.goods_total_price)
    TextView mGoodsTotalPrice;

    /**
     * Carries the chosen default spec and, on confirm, the buy count to the next screen.
     */
    private GoodsModel goodsModel;
    /**
     * Purchase count; resets to 1 whenever a specification is chosen, and is kept between 1 and
     * the chosen spec's remaining stock by the buttons.
     */
    private int buyNum;
    /**
     * Spec tiles in the order they were added, so a tile's index here matches the tag it holds.
     */
    private List<View> specViews = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsModel = getExtra("goods", new GoodsModel());
        // A null model means there is nothing to buy, so the layout is never set and the screen
        // closes.
        if (null == goodsModel) {
            NutsToastUtil.toast(this, "暂时无法操作！");
            finish();
        } else {
            setContentView(R.layout.act_buy_goods);
        }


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
        // Moves buyNum from 0 to 1. setSpec below sets it to 1 again for the first spec.
        mBuyGoodsNum.setText(String.valueOf(++buyNum));
        resetPrice();
        setSpec(goodsModel.getAllSpec());
    }

    @Override
    protected void setWidgetState() {
        mGoodsSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while the click runs and re-enabled on both branches. At
                // 1 the click does nothing, so the count never drops below 1.
                mGoodsSubBtn.setEnabled(false);
                if (buyNum <= 1) {
                    mGoodsSubBtn.setEnabled(true);
                } else {
                    mBuyGoodsNum.setText(String.valueOf(--buyNum));
                    // The total is count times unit price, for example 3 x 12.5 = 37.5, formatted
                    // with the goods_price string.
                    mGoodsTotalPrice.setText(ResourceUtil.getString(R.string.goods_price, buyNum * goodsModel.getDefaultSpec().getPrice()));
                    mGoodsSubBtn.setEnabled(true);
                }
            }
        });

        mGoodsPlusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoodsPlusBtn.setEnabled(false);
                // Stock is checked against the chosen spec's remain value. With remain 5 and
                // buyNum 5, the click only shows the out-of-stock toast.
                if (buyNum >= goodsModel.getDefaultSpec().getRemain()) {
                    NutsToastUtil.toast(BuyGoodsAct.this, "库存不足");
                    mGoodsPlusBtn.setEnabled(true);
                } else {
                    mBuyGoodsNum.setText(String.valueOf(++buyNum));
                    mGoodsTotalPrice.setText(ResourceUtil.getString(R.string.goods_price, buyNum * goodsModel.getDefaultSpec().getPrice()));
                    mGoodsPlusBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Builds one selectable tile per specification. The first tile starts selected and becomes the
     * default spec.
     */
    private void setSpec(final List<GoodsModel.GoodsItem> specs) {
        mGoodsSpecList.removeAllViews();
        for (int i = 0; i < specs.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_goods_specifications, mGoodsSpecList, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Two tiles fit per row: half the screen width after 17dp of margins. If that converts
            // to 51px on a 1080px screen, each tile is (1080 - 51) / 2 = 514px wide.
            params.width = (DeviceUtil.getWidth() - DisplayUtil.dp2px(17.0f)) / 2;
            view.setLayoutParams(params);
            // The tag holds the spec's index, so the click handler can find its spec without a
            // closure over i.
            view.setTag(i);
            TextView textView = (TextView) view.findViewById(R.id.item_goods_specifications);
            textView.setText(specs.get(i).getName());
            //至少一个
            if (i == 0) {
                goodsModel.setDefaultSpec(specs.get(i));
                buyNum = 1;
                mBuyGoodsNum.setText(String.valueOf(buyNum));
                resetPrice();
                view.setSelected(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the tile that is already selected does nothing, so the count is not
                    // reset.
                    if (!view.isSelected()) {
                        int flag = (int) view.getTag();
                        goodsModel.setDefaultSpec(specs.get(flag));
                        buyNum = 1;
                        mBuyGoodsNum.setText(String.valueOf(buyNum));
                        resetPrice();
                        for (int j = 0; j < specViews.size(); j++) {
                            // Selects only the tile whose position equals the clicked tag and
                            // clears all the others.
                            specViews.get(j).setSelected(j == flag);
                        }

                    }
                }
            });
            mGoodsSpecList.addView(view);
            specViews.add(view);
        }

    }

    /**
     * Refreshes the spec name, unit price (shown as the free label at zero) and total from the
     * current default spec. The price row is hidden when the goods' own getPrice() is zero.
     */
    private void resetPrice() {
        if (null != goodsModel) {
            mGoodsSpec.setText(goodsModel.getDefaultSpec().getName());
            mGoodsPrice.setText(goodsModel.getDefaultSpec().getPrice() == 0.0f ? "免费" : ResourceUtil.getString(R.string.goods_price, goodsModel.getDefaultSpec().getPrice()));
            mGoodsTotalPrice.setText(ResourceUtil.getString(R.string.goods_price, buyNum * goodsModel.getDefaultSpec().getPrice()));
            mGoodsPriceLayout.setVisibility(goodsModel.getPrice() == 0.0f ? View.GONE : View.VISIBLE);
        }
    }


    @OnClick(R.id.buy_confirm_btn)
    public void onClick() {
        // Blocks a zero count and a count above the chosen spec's stock before the count is stored
        // on the model.
        if (buyNum <= 0) {
            NutsToastUtil.toast(getTopActivity(), "购买数量不能为0");
        } else if (buyNum > goodsModel.getDefaultSpec().getRemain()) {
            NutsToastUtil.toast(this, "库存不足");
        } else {
            goodsModel.setBuyNum(buyNum);
            Intent intent = new Intent(getApplicationContext(), BuyGoodsFillInfoAct.class);
            intent.putExtra("goods", goodsModel);
            // Request code 10004 is matched in onActivityResult below.
            startActivityForResult(intent, 10004);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The next screen sets RESULT_OK after a successful payment, so this screen closes
                // as well.
                case 10004:
                    finish();
                    break;
            }
        }
    }


}
