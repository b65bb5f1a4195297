/*
 * Form for creating a new delivery address or editing an existing one, chosen by whether an
 * address model came in the intent. Name, phone and detail are typed in. The region comes from
 * SelectCityDialogFgm and is kept both as display text and as separate province, city and area
 * strings. A text watcher on all four fields turns the header save button on only when none is
 * empty. After a successful save the screen posts EventBus events so address lists and the order
 * page update, then finishes.
 */
package com.rennoro.nuts.ui.act.address;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AddEditAddrEvent;
import com.rennoro.nuts.event.EditDelAddrEvent;
import com.rennoro.nuts.event.OrderAddrEvent;
import com.rennoro.nuts.model.AddressModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.dialog.SelectCityDialogFgm;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.SoftKeyboardUtil;

import org.greenrobot.eventbus.EventBus;

public class NewAddressAct extends BaseAct implements SelectCityDialogFgm.SelectCityListener, TextWatcher {
    //来自下单页面
    private boolean orderDirect;

    //是否修改
    private boolean edit;

    private AddressModel addressModel;

    /**
     * Row index of the edited address in the manager list. It is sent back in AddEditAddrEvent so
     * that row can be replaced, and is 0 when not given.
     */
    private int addrPosition;
    private SelectCityDialogFgm mDialogFgm;

    /**
     * Empty until the user picks a region or an edited address supplies one. These three strings,
     * not the zone text, are what the save requests send.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    @BindView(R.id.addr_user_name)
    EditText mAddrUserName;
    @BindView(R.id.addr_phone)
    EditText mAddrPhone;
    @BindView(R.id.addr_zone)
    TextView mAddrZone;
    @BindView(R.id.addr_detail)
    EditText mAddrDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderDirect = getExtra("intent_OREDER_DIRECT", false);
        // Falls back to a new AddressModel when the extra is missing, so edit mode depends on
        // hasExtra below, not on this value.
        addressModel = getExtra("intent_addr_model", new AddressModel());
        addrPosition = getExtra("intent_addr_position", 0);
        // edit and the region fields are set here because setHeader and initWidget read them.
        if (getIntent().hasExtra("intent_addr_model") && addressModel != null) {
            edit = true;
            province = addressModel.getProvince();
            city = addressModel.getCity();
            area = addressModel.getRegion();
        }
        setContentView(R.layout.act_new_address);
    }

    @Override
    protected void setHeader() {
        setTitle(edit ? R.string.edit_addr : R.string.add_addr);
        setLeftDefaultBack();
        // An existing address starts complete, so save works at once. A new one starts with save
        // greyed out and no listener until afterTextChanged enables it.
        if (edit) {
            setRightText(R.string.save, R.color.submit_color, saveListener);
        } else {
            setRightText(R.string.save, R.color.submit_color_disable, null);
        }
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        if (edit) {
            mAddrUserName.setText(addressModel.getName());
            mAddrPhone.setText(addressModel.getMobile());
            mAddrZone.setText(addressModel.getZone());
            mAddrDetail.setText(addressModel.getDetail());
        }
        mDialogFgm = SelectCityDialogFgm.newInstance();
        mDialogFgm.setSelectCityListener(this);
    }

    @Override
    protected void setWidgetState() {
        mAddrUserName.addTextChangedListener(this);
        mAddrPhone.addTextChangedListener(this);
        mAddrZone.addTextChangedListener(this);
        mAddrDetail.addTextChangedListener(this);
    }

    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveAddr();
        }
    };

    private void saveAddr() {
        final String userName = mAddrUserName.getText().toString().trim();
        final String phone = mAddrPhone.getText().toString().trim();
        // The zone text is only checked for emptiness here.
        String zone = mAddrZone.getText().toString().trim();
        final String detail = mAddrDetail.getText().toString().trim();
        // Checks run in form order, and only the first empty field is reported.
        if (CheckTool.isEmpty(userName)) {
            NutsToastUtil.toast(getTopActivity(), "收件人不能为空");
        } else if (CheckTool.isEmpty(phone)) {
            NutsToastUtil.toast(getTopActivity(), "手机号不能为空");
        } else if (CheckTool.isEmpty(zone)) {
            NutsToastUtil.toast(getTopActivity(), "收货地区不能为空");
        } else if (CheckTool.isEmpty(detail)) {
            NutsToastUtil.toast(getTopActivity(), "详细地址不能为空");
        } else {
            DialogUtil.getInstance().startProgressBar(NewAddressAct.this);
            if (edit) {
                NutsLoading.getInstance().updateAddress(getApplicationContext(), addressModel.getId(), userName, phone, detail, province, city, area, new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean local, int statusCode, Object response, String errorMsg) {
                        // Closed before the switch so the spinner goes away on every outcome. On a
                        // network error the screen stays open with no toast.
                        DialogUtil.getInstance().closeProgressBar();
                        switch (statusCode) {
                            case NutsRequest.REQUEST_OK:
                                // The local model is updated only after the server accepts the
                                // change. It is then passed in both events so lists can show it
                                // without reloading.
                                addressModel.setName(userName);
                                addressModel.setMobile(phone);
                                addressModel.setProvince(province);
                                addressModel.setCity(city);
                                addressModel.setRegion(area);
                                addressModel.setAddress(detail);
                                EventBus.getDefault().post(new EditDelAddrEvent(EditDelAddrEvent.EDIT, addressModel));
                                // Carries addrPosition, so the manager list swaps in the edited
                                // model at that row.
                                EventBus.getDefault().post(new AddEditAddrEvent(addrPosition, addressModel));
                                NutsToastUtil.toast(getTopActivity(), "修改成功");
                                finish();
                                break;
                            case NutsRequest.NET_ERROR:
                                break;
                            default:
                                NutsToastUtil.toast(getTopActivity(), "修改失败");
                                break;
                        }
                    }
                });
            } else {
                NutsLoading.getInstance().newAddress(getApplicationContext(), userName, phone, detail, province,city,area,new RequestCallback<AddressModel>() {
                    @Override
                    public void requestCallBack(boolean local, int statusCode, AddressModel response, String errorMsg) {
                        DialogUtil.getInstance().closeProgressBar();
                        switch (statusCode) {
                            case NutsRequest.REQUEST_OK:
                                NutsToastUtil.toast(getTopActivity(), "创建成功");
                                // orderDirect tells the receiver whether the order page opened
                                // this form; the new address from the response goes with it.
                                EventBus.getDefault().post(new OrderAddrEvent(orderDirect, response));
                                if (!orderDirect) {
                                    // A null model makes the manager list reload rather than
                                    // replace a row. This is skipped when the form came from the
                                    // order page.
                                    EventBus.getDefault().post(new AddEditAddrEvent(0, null));
                                }
                                finish();
                                break;
                            case NutsRequest.NET_ERROR:

                                break;
                            default:
                                NutsToastUtil.toast(getTopActivity(), "创建失败");
                                break;
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.addr_zone)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addr_zone:
                // The keyboard is closed before the dialog opens, and the current province, city
                // and area are handed to the dialog.
                SoftKeyboardUtil.closeSoftKeyboard(NewAddressAct.this);
                mDialogFgm.setSelectAddress(province, city, area);
                mDialogFgm.show(getSupportFragmentManager(), "select_address_dialog");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after any change to the four fields, including the zone text set by onSelectCity.
        // The save button is reset each time from the current contents.
        final String userName = mAddrUserName.getText().toString().trim();
        final String phone = mAddrPhone.getText().toString().trim();
        String zone = mAddrZone.getText().toString().trim();
        final String detail = mAddrDetail.getText().toString().trim();

        if ((!CheckTool.isEmpty(userName)) && (!CheckTool.isEmpty(phone)) && (!CheckTool.isEmpty(zone)) && (!CheckTool.isEmpty(detail))) {
            setRightText(R.string.save, R.color.submit_color, saveListener);
        } else {
            setRightText(R.string.save, R.color.submit_color_disable, null);
        }
    }

    @Override
    public void onSelectCity(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
        // The three names are joined with no separator: "A", "B", "C" shows as "ABC". setText also
        // fires afterTextChanged, which rechecks the save button.
        mAddrZone.setText(this.province + this.city + this.area);
    }
}
