/*
 * Holds one product's detail data, filled by Gson, and serves as the share payload.
 * convertResource turns it into an ordered list of display blocks: the first header resource, a
 * title-and-price block, spacers, the body resources, an optional hint and an end marker. While it
 * builds that list, it numbers image blocks using the position and image helpers inherited from
 * BaseDetailModel. The static loaders call NutsLoading and reduce its code-based reply to a
 * success or failure callback. GoodsItem is one purchasable spec, and its remaining stock is
 * derived from quantity minus sold.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.model.resource.BaseDetailModel;
import com.rennoro.nuts.model.resource.BaseResModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceEndModel;
import com.rennoro.nuts.model.resource.ResourceGoodsTitleModel;
import com.rennoro.nuts.model.resource.ResourceHintModel;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.model.resource.ResourceSpaceModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.dialog.share.IShareModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoodsModel extends BaseDetailModel implements IShareModel {

    /**
     * Header resources; getTopRes and getTopImage read only this list, while the body blocks come
     * from resource.
     */
    private List<ResourceModel> images;
    private String mImg;
    private String mUnit;
    private int mCount;
    private float price;
    /**
     * Filled from the JSON key "items"; getAllSpec returns a fresh empty list while this is null.
     */
    @SerializedName("items")
    private List<GoodsItem> allSpec;
    private GoodsItem defaultSpec;
    private GoodsItem buyItem;
    private List<ResourceModel> resource;
    private String hint;
    private String shareUrl;
    private int buyNum;
    private String text;
    private int quantity;
    /**
     * Stored as an int flag; only the value 1 reads as favorite, so any other stored number reads
     * as false.
     */
    private int favorite;
    /**
     * Marked transient, so Gson neither reads nor writes it; it must be set in code through
     * setAddress.
     */
    private transient AddressModel address;
    private String name;

    /*
     * 获取头图URL
     */
    public String getTopImageUrl() {
        // Cannot throw on an empty model, because getTopImage always returns an object, at worst
        // an empty ResourceModel.
        return getTopImage().getUrl();
    }

    public String getTitle() {
        return name;
    }

    public int getCount() {
        return mCount;
    }

    public String getUnit() {
        return mUnit;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getText() {
        return text;
    }

    public float getPrice() {
        return price;
    }

    public boolean isFavorite() {
        return favorite == 1;
    }

    public void setFavorite(boolean isFavorite) {
        favorite = isFavorite ? 1 : 0;
    }

    public GoodsItem getBuyItem() {
        return buyItem;
    }

    public void setBuyItem(GoodsItem buyItem) {
        this.buyItem = buyItem;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public List<ResourceModel> getResource() {
        return resource;
    }

    /**
     * Returns the first header entry whatever its type, unlike getTopImage, which skips entries
     * that are not images.
     */
    public ResourceModel getTopRes() {
        if (images != null && images.size() != 0) {
            return images.get(0);
        }
        return new ResourceModel();
    }

    /**
     * Both empty branches return a new, unstored ResourceModel, so callers never get null, but
     * changes made to that object are lost.
     */
    public ResourceModel getTopImage() {
        if (images != null && images.size() != 0) {
            for (ResourceModel image : images) {
                if (image.getTp() == ResourceModel.TP_IMAGE)
                    return image;
            }
        } else
            return new ResourceModel();
        return new ResourceModel();
    }

    /**
     * The fallback AddressModel is not stored, so edits to it do not persist until setAddress is
     * called.
     */
    public AddressModel getAddress() {
        if (address == null)
            return new AddressModel();
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    /**
     * The position counter and the image list are reset first, so each call numbers images from
     * zero again. Example: one header image, three body resources of which two are images, and a
     * non-empty hint give header(position 0), title, space 24, the body blocks with images at
     * positions 1 and 2, space 40, hint, end.
     */
    public List<IBaseResourceModel> convertResource() {
        setPosition(0);
        clearImages();
        List<IBaseResourceModel> resources = new ArrayList<>();

        // Only the first header entry is converted; a null result leaves the list without a header
        // block.
        BaseResModel res = getTopRes().getRes(false);

        if (res != null) {
            // Only a header image gets the fixed 375 by 240 size; other header block types are
            // added without any image numbering.
            if (res instanceof ResourceResImageModel) {
                ((ResourceResImageModel) res).setSize(375, 240);
                addImage(res.getResource().getUrl());
                ((ResourceResImageModel) res).setPosition(getPosition());
                positionPlusOne();
            }
            resources.add(res);
        }

        ResourceGoodsTitleModel title = new ResourceGoodsTitleModel(name, price);
        resources.add(title);
        ResourceSpaceModel space = new ResourceSpaceModel(24);
        resources.add(space);

        if (resource != null && resource.size() > 0) {
            for (ResourceModel rm : resource) {
                res = rm.getRes();
                // Body images take the next position after the header image, so the positions
                // follow the order of addImage calls.
                if (res != null && res instanceof ResourceResImageModel) {
                    addImage(res.getResource().getUrl());
                    ((ResourceResImageModel) res).setPosition(getPosition());
                    positionPlusOne();
                }
                // Null conversions are skipped entirely; non-image blocks still go through
                // appendRes but take no position.
                if (res != null)
                    appendRes(resources, res);
            }
        }

        // The hint and its 40 spacer appear only when the hint text is non-empty.
        if (hint != null && hint.length() > 0) {
            space = new ResourceSpaceModel(40);
            resources.add(space);
            ResourceHintModel hintm = new ResourceHintModel(hint, "", "");
            resources.add(hintm);
        }

        // The end marker is always last, even when every optional block is absent.
        resources.add(new ResourceEndModel());

        return resources;
    }

    public GoodsModel() {
    }

    public GoodsModel(String id, String name, float price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    /**
     * A missing default spec yields a new, unstored GoodsItem, so it is never null.
     */
    public GoodsItem getDefaultSpec() {
        if (defaultSpec == null)
            return new GoodsItem();
        return defaultSpec;
    }

    public void setDefaultSpec(GoodsItem defaultSpec) {
        this.defaultSpec = defaultSpec;
    }

    public List<GoodsItem> getAllSpec() {
        if (allSpec == null)
            return new ArrayList<>();
        return allSpec;
    }

    public static void getGoodsById(Context context, String id,
                                    View progressView,
                                    @NonNull final GoodsRequestCallback callback) {
        NutsLoading.getInstance().getGoodsById(context, id, progressView,
                new RequestCallback<GoodsModel>() {
                    @Override
                    public void requestCallBack(boolean isLocalData, int code, GoodsModel result, String err) {
                        // Success needs both REQUEST_OK and a non-null result; any other
                        // combination reports err to onFailed, which may receive a null message.
                        if (NutsRequest.REQUEST_OK == code && result != null) {
                            callback.onSuccess(isLocalData, result);
                        } else
                            callback.onFailed(err);
                    }
                });
    }

    public static void getCollectionGoods(Context context, int page,
                                          View progressView,
                                          @NonNull final GoodsListRequestCallback callback) {
        NutsLoading.getInstance().getCollectionGoods(context, page, progressView,
                new RequestCallback<List<GoodsModel>>() {
                    @Override
                    public void requestCallBack(boolean isLocalData, int code, List<GoodsModel> result, String err) {
                        // Same rule as the single-item loader: a null list with an OK code still
                        // counts as a failure.
                        if (NutsRequest.REQUEST_OK == code && result != null) {
                            callback.onSuccess(isLocalData, result);
                        } else
                            callback.onFailed(err);
                    }
                });
    }

    public void setAllSpec(List<GoodsItem> allSpec) {
        this.allSpec = allSpec;
    }

    /**
     * The JSON key "size" fills name; remain is stored, but getRemain derives its value from
     * quantity and sold instead.
     */
    public static class GoodsItem extends BaseModel {
        private int remain;
        @SerializedName("size")
        private String name;
        private float price;
        private int quantity;
        private int sold;

        public GoodsItem() {
        }

        public GoodsItem(String id, String name, float price, int remain) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.remain = remain;
            // With sold still 0, quantity equals remain, so getRemain returns the remain that was
            // passed in.
            this.quantity = remain;
        }

        public String getName() {
            return CheckTool.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        /**
         * Example: quantity 10 and sold 3 give 7; the result can go negative when sold exceeds
         * quantity.
         */
        public int getRemain() {
            return quantity - sold;
        }

        /**
         * Keeps quantity equal to remain plus sold, so getRemain returns the new value: with sold
         * 3, setRemain(7) stores quantity 10.
         */
        public void setRemain(int remain) {
            this.remain = remain;
            this.quantity = remain + sold;
        }
    }

    public interface GoodsRequestCallback {
        void onSuccess(boolean isLocalData, GoodsModel result);

        void onFailed(String msg);
    }

    public interface GoodsListRequestCallback {
        void onSuccess(boolean isLocalData, List<GoodsModel> result);

        void onFailed(String msg);
    }

    /**
     * Builds sample data with 15 test resources, a hint and four sample specs.
     */
    public static GoodsModel getTest() {
        GoodsModel goods = new GoodsModel();
        goods.mImg = "http://images.example/wbc-upload/venue/1432015118.jpg";
        goods.name = "Sample Cafe 经典马卡龙";
        goods.mUnit = "盒 [礼盒]";
        goods.quantity = 8;
        goods.mCount = NumberUtil.getRandom(3, 5);
        goods.price = 88;
        goods.resource = new ArrayList<>();
        for (int i = 0; i < 15; i++)
            goods.resource.add(ResourceModel.getTest());
        goods.hint = "温馨提示";
        // getSpecTestList is called twice, so defaultSpec equals allSpec.get(0) in content but is
        // a separate object.
        goods.defaultSpec = getSpecTestList().get(0);
        goods.allSpec = getSpecTestList();
        return goods;
    }

    public static List<GoodsModel> getListTest() {
        List<GoodsModel> list = new ArrayList<>();
        for (int i = 0; i < 15; i++)
            list.add(getTest());
        return list;
    }

    public static List<GoodsItem> getSpecTestList() {
        List<GoodsItem> list = new ArrayList<>();
        for (int i = 1; i < 5; i++) {
            // Creates ids "1" to "4" with prices 20, 40, 60 and 80, each with a remain of 10.
            GoodsItem item = new GoodsItem(i + "", i + "个/盒", 20 * i, 10);
            list.add(item);
        }
        return list;
    }

    @Override
    public String getShareTitle() {
        return name;
    }

    @Override
    public String getShareContent() {
        return text;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String getShareImage() {
        // The share image is the first header image's URL, never a bitmap, which matches getIsPic
        // returning false.
        return getTopImageUrl();
    }

    @Override
    public boolean getIsPic() {
        return false;
    }

    @Override
    public Bitmap getShareBitmap() {
        return null;
    }

    @Override
    public String getGid() {
        return id;
    }

}
