/*
 * Models one order for goods, an activity, a live session or a column. It serves both as the
 * purchase request built before paying and as the order record loaded back. The createOrder
 * factories copy id, price, quantity, title and related ids from a product model into a fresh
 * order. The static loaders call NutsLoading and convert its generic callback into
 * OrderListRequestCallback or OrderRequestCallback. getState maps status to a coloured label, and
 * the nested-model getters return empty placeholder objects in place of null.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.util.ResourceUtil;

import java.util.List;

public class OrderModel extends BaseModel{

    /**
     * Values for type. The field starts at -1, outside this range, until a factory or setType
     * assigns one.
     */
    public static final int ORDER_TYPE_GOODS = 0;
    public static final int ORDER_TYPE_ACTIVITY = 1;
    public static final int ORDER_TYPE_LIVE = 2;
    public static final int ORDER_TYPE_COLUMN = 3;
    private int type = -1;

    /**
     * Values for subType. createOrder copies subType from a LiveModel; otherwise it stays -1
     * unless setSubType is called.
     */
    public static final int ORDER_TYPE_LIVE_CAN_ASK = 0;
    public static final int ORDER_TYPE_LIVE_CANT_ASK = 1;
    private int subType = -1;

    /**
     * Values for status, which starts at -1. getState gives labels only for PAY, REFUND_REQUEST,
     * REFUNDED and DONE.
     */
    public static final int ORDER_STATE_WAIT_PAY = 0;
    public static final int ORDER_STATE_CANCEL = 1;
    public static final int ORDER_STATE_PAY = 2;
    public static final int ORDER_STATE_DILIVERY = 3;
    public static final int ORDER_STATE_DONE = 4;
    public static final int ORDER_STATE_REFUND_REQUEST = 5;
    public static final int ORDER_STATE_REFUNDED = 6;

    private float price;
    private int quantity;
    private int status = -1;

    public int getStatus() {
        return status;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns a label coloured across its whole length, or null for every other status, so callers
     * must handle null. The null cases include -1, WAIT_PAY, CANCEL and DILIVERY. PAY and DONE
     * produce the same green text. color holds a resource id that is resolved through
     * ResourceUtil.getColor only after a label has been chosen.
     */
    public SpannableString getState(){
        String state;
        SpannableString spannableString = null;
        int color = R.color.textGray;
        switch (status){
            case OrderModel.ORDER_STATE_PAY:
                state = "报名成功";
                color = R.color.green;
                spannableString = new SpannableString(state);
                break;

            case OrderModel.ORDER_STATE_REFUND_REQUEST:
                color = R.color.tab_text_selected;
                state = "退款中";
                spannableString = new SpannableString(state);
                break;
            case OrderModel.ORDER_STATE_REFUNDED:
                state = "已退款";
                color = R.color.textGray;
                spannableString = new SpannableString(state);
                break;
            case OrderModel.ORDER_STATE_DONE:
                state = "报名成功";
                color = R.color.green;
                spannableString = new SpannableString(state);
                break;
            default:
                break;
        }
        // A null label skips span setup. Otherwise one colour span runs from 0 to the full length,
        // and because it is INCLUSIVE_INCLUSIVE, text inserted later at either end would take the
        // colour too.
        if(spannableString == null)
            return null;
        else
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(color)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public String getDefaultPassword() {
        return defaultPassword;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Computes the total as a float product. For example, price 12.5 and quantity 2 give 25.0;
     * prices such as 0.1 are subject to float rounding.
     */
    public float getPay(){
        return price * quantity;
    }

    private String couponCode;
    private String title;

    public String getTitle() {
        return title;
    }

    private long ct;
    public long getCt() {
        return ct;
    }

    private String tradeNo;
    private String name;
    private String mobile;
    private String MerchantMobile;
    private String address;
    private int age;
    private String gender;
    private String defaultPassword;
    private String ticketid;

    public String getTicketid() {
        return ticketid;
    }

    public void setTicketid(String ticketid) {
        this.ticketid = ticketid;
    }

    public String getSubid() {
        return subid;
    }

    public void setSubid(String subid) {
        this.subid = subid;
    }

    private String subid;
    private int ticketNo;
    private String vcode;
    private int activityStatus;
    private String vcodeQrUrl;

    /**
     * Returns the activityStatus field under this name; there is no separate field behind it.
     */
    public int getWinning() {
        return activityStatus;
    }

    public String getVcodeQrUrl() {
        return vcodeQrUrl;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMerchantMobile() {
        return MerchantMobile;
    }
    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    private UserModel user;
    public UserModel getUser() {
        return user;
    }

    private GoodsModel goods;
    /**
     * Falls back to a new empty GoodsModel when none is set, so callers can chain calls. The
     * fallback is not stored, so each call creates a fresh one and changes made to it are lost.
     */
    public GoodsModel getGoods() {
        return goods==null?new GoodsModel():goods;
    }

    private ActivityModel activity;
    /**
     * Same fallback rule as getGoods, using a new ActivityModel.
     */
    public ActivityModel getActivity() {
        return activity==null?new ActivityModel():activity;
    }

    private ColumnModel column;
    /**
     * Same fallback rule as getGoods, using a new ColumnModel.
     */
    public ColumnModel getColumn() {
        return column==null?new ColumnModel():column;
    }

    /**
     * Returns the activity's first item, or null when the activity has no items or when title is
     * null. Both checks go through getActivity, so a missing activity is read through its empty
     * placeholder.
     */
    public ActivityItem getBuyActivityItem(){
        if(getActivity().getItems().size() == 0 || title == null)
            return null;
        return getActivity().getItems().get(0);
    }

    public String getTradeNo() {
        return tradeNo;
    }

    private LiveModel live;
    public LiveModel getLive() {
        // Tests the field with CheckTool.isEmpty rather than a null check. When that reports it
        // empty, a new LiveModel is returned and not stored.
        return CheckTool.isEmpty(live)?new LiveModel():live;
    }

    public int getTicketNo() {
        return ticketNo;
    }

    /**
     * Returns "" in place of a null or empty verification code.
     */
    public String getVcode() {
        return CheckTool.isEmpty(vcode)?"":vcode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public void setGoods(GoodsModel goods) {
        this.goods = goods;
    }

    public void setActivity(ActivityModel activity) {
        this.activity = activity;
    }

    public void setTicketNo(int ticketNo) {
        this.ticketNo = ticketNo;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * Builds a pending order from a product model, choosing the branch by runtime type. It returns
     * null for any other BaseModel subclass, and also for null input, since instanceof is false
     * for null. Every branch copies the id. Live and column orders leave quantity at its default
     * 0.
     */
    public static OrderModel createOrder(BaseModel baseModel){
        OrderModel model = null;
        if(baseModel instanceof ActivityModel) {
            model = new OrderModel();
            model.setType(ORDER_TYPE_ACTIVITY);
            model.setId(baseModel.getId());
            model.setPrice(((ActivityModel) baseModel).getPrice());
            model.setQuantity(((ActivityModel) baseModel).getBuyNum());
            // The title comes from the activity's session, not from the activity itself.
            model.setTitle(((ActivityModel) baseModel).getSession().getTitle());
        } else if (baseModel instanceof GoodsModel){
            model = new OrderModel();
            model.setType(ORDER_TYPE_GOODS);
            model.setId(baseModel.getId());
            // Goods orders take price and title from the default spec, and name, address and
            // mobile from the goods' delivery address.
            model.setPrice(((GoodsModel) baseModel).getDefaultSpec().getPrice());
            model.setTitle(((GoodsModel) baseModel).getDefaultSpec().getName());
            model.setQuantity(((GoodsModel) baseModel).getBuyNum());
            model.setName(((GoodsModel) baseModel).getAddress().getName());
            model.setAddress(((GoodsModel) baseModel).getAddress().getAddressDetail());
            model.setMobile(((GoodsModel) baseModel).getAddress().getMobile());
        } else if (baseModel instanceof LiveModel){
            model = new OrderModel();
            model.setType(ORDER_TYPE_LIVE);
            model.setId(baseModel.getId());
            // Live orders also carry subType, copied from the live model.
            model.setSubType(((LiveModel) baseModel).getSubType());
            model.setPrice(((LiveModel) baseModel).getPrice());
        } else if (baseModel instanceof ColumnModel){
            model = new OrderModel();
            model.setType(ORDER_TYPE_COLUMN);
            model.setId(baseModel.getId());
            model.setPrice(((ColumnModel) baseModel).getPrice());
            // Only column orders carry a coupon code.
            model.setCouponCode(((ColumnModel) baseModel).getCouponCode());
        }
        return model;
    }

    /**
     * Builds an activity order for one item: the order id is the parent activity id and subid is
     * the item id. With a ticket, ticketid is set and the title is the item title followed
     * directly by the ticket title, with no separator ("A" and "B" give "AB"). Without a ticket,
     * ticketid stays unset and the title is the item title alone. baseModel must be non-null.
     */
    public static OrderModel createOrder(ActivityItem baseModel, ActivityTicket ticket){
        OrderModel model = new OrderModel();
        model.setType(ORDER_TYPE_ACTIVITY);
        model.setId(baseModel.getActivityId());
        model.setPrice(baseModel.getPrice());
        model.setQuantity(baseModel.getBuyNum());
        model.setSubid(baseModel.getId());
        if(ticket != null){
            model.setTicketid(ticket.getId());
            model.setTitle(baseModel.getTitle() + ticket.getTitle());
        } else {
            model.setTitle(baseModel.getTitle());
        }
        return model;
    }

    /**
     * Builds a minimal column order with only type, id and price set. Unlike createOrder with a
     * ColumnModel, it has no coupon code.
     */
    public static OrderModel createColumnOrder(String cId, float price){
        OrderModel model = new OrderModel();
        model.setType(ORDER_TYPE_COLUMN);
        model.setId(cId);
        model.setPrice(price);
        return model;
    }

    /**
     * The three typed list loaders differ only in the order type they pass to getOrderList; until
     * is forwarded unchanged.
     */
    public static void getActivityOrderList(Context context, long until, View progressView, @NonNull OrderListRequestCallback callback){
        getOrderList(context, ORDER_TYPE_ACTIVITY, until, progressView, callback);
    }
    public static void getGoodsOrderList(Context context, long until, View progressView, @NonNull OrderListRequestCallback callback){
        getOrderList(context, ORDER_TYPE_GOODS, until, progressView, callback);
    }
    public static void getColumnOrderList(Context context, long until, View progressView, @NonNull OrderListRequestCallback callback){
        getOrderList(context, ORDER_TYPE_COLUMN, until, progressView, callback);
    }
    /**
     * Live orders are requested by page number rather than until, through a separate NutsLoading
     * call. They apply the same success rule as getOrderList.
     */
    public static void getLiveOrderList(Context context, int page, View progressView, @NonNull final OrderListRequestCallback callback){
        NutsLoading.getInstance().getLiveOrderList(context, page, progressView, new RequestCallback<List<OrderModel>>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, List<OrderModel> data, String msg) {
                if(NutsRequest.REQUEST_OK == code && data!=null)
                    callback.onSuccess(isLocal, data);
                else
                    callback.onFailed(msg);
            }
        });
    }

    /**
     * These user-scoped loaders pass uId and a fixed order type through to getUserOrderList.
     */
    public static void getUserLiveOrderList(Context context,String uId, long until, View progressView, @NonNull OrderListRequestCallback callback){
        getUserOrderList(context, uId, ORDER_TYPE_LIVE, until, progressView, callback);
    }
    public static void getUserActivityOrderList(Context context,String uId, long until, View progressView, @NonNull OrderListRequestCallback callback){
        getUserOrderList(context, uId, ORDER_TYPE_ACTIVITY, until, progressView, callback);
    }

    /**
     * Shared adapter for the typed list loaders. onSuccess fires only when code equals REQUEST_OK
     * and the list is non-null. Any other code, or an OK code with a null list, goes to onFailed
     * with msg.
     */
    private static void getOrderList(Context context, int orderType, long until, View progressView, @NonNull final OrderListRequestCallback callback){
        NutsLoading.getInstance().getOrderList(context, orderType, until, progressView, new RequestCallback<List<OrderModel>>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, List<OrderModel> data, String msg) {
                if(NutsRequest.REQUEST_OK == code && data!=null)
                    callback.onSuccess(isLocal, data);
                else
                    callback.onFailed(msg);
            }
        });
    }

    /**
     * Same success rule as getOrderList, with uId added to the request.
     */
    private static void getUserOrderList(Context context,String uId, int orderType, long until, View progressView, @NonNull final OrderListRequestCallback callback){
        NutsLoading.getInstance().getUserOrderList(context, uId, orderType, until, progressView, new RequestCallback<List<OrderModel>>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, List<OrderModel> data, String msg) {
                if(NutsRequest.REQUEST_OK == code && data!=null)
                    callback.onSuccess(isLocal, data);
                else
                    callback.onFailed(msg);
            }
        });
    }

    /**
     * Loads one order by id. A null order counts as failure even when code equals REQUEST_OK.
     */
    public static void getOrderById(Context context, String orderId, View progressView, @NonNull final OrderRequestCallback callback){
        NutsLoading.getInstance().getOrderById(context, orderId, progressView, new RequestCallback<OrderModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, OrderModel data, String msg) {
                if(NutsRequest.REQUEST_OK==code&&data!=null)
                    callback.onSuccess(isLocal, data);
                else
                    callback.onFailed(msg);
            }
        });
    }

    /**
     * Used by every list loader; one of the two methods fires per inner callback.
     */
    public interface OrderListRequestCallback{
        void onSuccess(boolean isLocal, List<OrderModel> list);
        void onFailed(String msg);
    }
    /**
     * Used by getOrderById; one of the two methods fires per inner callback.
     */
    public interface OrderRequestCallback{
        void onSuccess(boolean isLocal, OrderModel orderModel);
        void onFailed(String msg);
    }
}
