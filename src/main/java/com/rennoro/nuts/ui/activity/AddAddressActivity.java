/*
 * Form for a new delivery address with name, mobile number and address fields. When the OK icon is
 * tapped the trimmed fields are checked and posted to the server. On success the new address's id
 * is returned to the caller as the intent extra "id" with RESULT_OK. AddressListActivity starts
 * this screen with request code 10012 and reads that extra.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Address;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostAddOrderAddressRequest;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;

public class AddAddressActivity extends BaseActivity {

    EditText mNameEt;
    EditText mMobileNumEt;
    EditText mAddressEt;
    ImageView mOkdIv;

    /**
     * Trimmed copies of the inputs, read again on each tap, so the request always holds the
     * current text.
     */
    String mName;
    String mMobile;
    String mAddress;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
        mNameEt = (EditText) findViewById(R.id.nameEt);
        mMobileNumEt = (EditText) findViewById(R.id.mobileNumEt);
        mAddressEt = (EditText) findViewById(R.id.addressEt);
        mOkdIv = (ImageView) findViewById(R.id.okIv);
    }

    private void initListeners() {
        mOkdIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as blank in the checks below.
                mName = mNameEt.getText().toString().trim();
                mMobile = mMobileNumEt.getText().toString().trim();
                mAddress = mAddressEt.getText().toString().trim();
                // Fields are checked in form order, and only the first blank one gets a toast; no
                // request is sent until all three are filled.
                if (StringUtil.isBlank(mName)) {
                    ToastUtil.showMessage(MyApp.getContext(), "请输入姓名");
                } else if (StringUtil.isBlank(mMobile)) {
                    ToastUtil.showMessage(MyApp.getContext(), "请输入手机号");
                } else if (StringUtil.isBlank(mAddress)) {
                    ToastUtil.showMessage(MyApp.getContext(), "请输入收货地址");
                } else {
                    // A progress view is shown while the request runs; both onFailure and
                    // onSuccess close it.
                    startProgressBar(R.string.common_waiting);
                    HttpClient.addAsyncRequest(new PostAddOrderAddressRequest(MyApp.getContext(),
                            mName, mMobile, mAddress, new ExecuteCallback<Address>() {
                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            // On failure the form stays open with its text kept, so the user can
                            // tap OK again.
                            closeProgress();
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                        }

                        @Override
                        public void onSuccess(Address address) {
                            // The keyboard is closed before the screen finishes, so it does not
                            // stay up over the previous screen.
                            SoftKeyboardUtil.closeSoftKeyboard(AddAddressActivity.this);
                            closeProgress();
                            Intent intent = new Intent();
                            // Only the server-assigned id is passed back; the caller looks the
                            // full address up by this id.
                            intent.putExtra("id", address.getId());
                            setResult(RESULT_OK, intent);
                            finishWithAnimation();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                }
            }
        });
    }

}
