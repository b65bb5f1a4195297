/*
 * Lists the current user's delivery addresses in one of two modes, chosen by the intent extra
 * "mode". Choose mode returns the tapped address's id with RESULT_OK. Manage mode adds an edit
 * toggle in the title bar; while editing, taps select or deselect rows, and the action view
 * batch-deletes the selected rows on the server. The list is first filled from the local store for
 * the logged-in user, then replaced by the server list when that request succeeds. New addresses
 * come back from AddAddressActivity through request code 10012.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.AddressListAdapter;
import com.rennoro.nuts.adapter.BaseSelectListAdapter;
import com.rennoro.nuts.bll.AddressManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Address;
import com.rennoro.nuts.request.BatchDelOrderAddressRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetOrderAddressListRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.util.ToastUtil;
import com.loopj.android.http.RequestHandle;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity {

    /**
     * Values for the "mode" extra; an intent without the extra falls back to MODE_CHOOSE.
     */
    public static final int MODE_CHOOSE = 0;
    public static final int MODE_MANAGER = 1;

    ListView mDataLv;
    TextView mAddNewAddressTv;
    View mDoActionContainer;

    AddressListAdapter mAdapter;

    String mMeId;
    int mMode;

    /**
     * Handle of the server list request, kept so onDestroy can cancel it.
     */
    RequestHandle mGetAllAddressHandle;

    AddressManager mAddressManager = new AddressManager();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login id must be read before initData, which uses it to load the local addresses.
        mMeId = ConfigManager.getInstance().getCurrentLoginId();
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Cancels the list request if it is still running, so its callback does not update a
        // closed screen.
        if (mGetAllAddressHandle != null) {
            mGetAllAddressHandle.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10012 matches the request code used when AddAddressActivity is started below. Cancelled
        // results, or results for other codes, are ignored.
        if (resultCode == RESULT_OK && requestCode == 10012) {
            String id = data.getStringExtra("id");
            Address address = mAddressManager.load(id);
            // The new address is inserted at index 0, so it shows at the top of the list.
            mAdapter.addData(0, address);
        }
    }

    @Override
    protected void onRight1Pressed() {
        // 在普通模式与编辑模式之间切换
        if (mAdapter.getCurrentMode() == BaseSelectListAdapter.MODE_COMMON) {
            // Entering edit mode turns the right title text into cancel, shows the action view and
            // hides the add button; leaving edit mode reverses all three.
            mTitleBar.setRightText(R.string.cancel);
            mAdapter.setCurrentMode(BaseSelectListAdapter.MODE_EDIT);
            mDoActionContainer.setVisibility(View.VISIBLE);
            mAddNewAddressTv.setVisibility(View.GONE);
        } else {
            mTitleBar.setRightText(R.string.edit);
            mAdapter.setCurrentMode(BaseSelectListAdapter.MODE_COMMON);
            mDoActionContainer.setVisibility(View.GONE);
            mAddNewAddressTv.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        mDataLv = (ListView) findViewById(R.id.dataLv);
        mAddNewAddressTv = (TextView) findViewById(R.id.addNewAddressTv);
        mDoActionContainer = findViewById(R.id.doActionContainer);
    }

    private void initData() {
        // Only manage mode gets the edit text, so onRight1Pressed is reachable only there.
        mMode = getIntent().getIntExtra("mode", MODE_CHOOSE);
        if (mMode == MODE_CHOOSE) {
            mTitleBar.setCenterText(getString(R.string.title_choose_address));
        } else {
            mTitleBar.setCenterText(getString(R.string.title_manager_address));
            mTitleBar.setRightText(R.string.edit);
        }
        mAdapter = new AddressListAdapter();
        mDataLv.setAdapter(mAdapter);

        // The local list is shown at once. The server result below replaces it on success, and on
        // failure the local list stays.
        mAdapter.changeDataList(mAddressManager.loadAllByUserId(mMeId));

        // The returned handle is stored so the request can be cancelled in onDestroy.
        mGetAllAddressHandle = HttpClient.addAsyncRequest(new GetOrderAddressListRequest(MyApp.getContext(),
                new ExecuteCallback<List<Address>>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(List<Address> addresses) {
                mAdapter.changeDataList(addresses);
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    private void initListeners() {
        mDataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choose mode returns the id at once, whatever the adapter mode. Manage mode
                // reacts to taps only while editing.
                if (mMode == MODE_CHOOSE) {
                    Address address = (Address) mAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("id", address.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                    endSlideAnimation();
                } else if (mAdapter.getCurrentMode() == BaseSelectListAdapter.MODE_EDIT) {
                    Address address = (Address) mAdapter.getItem(position);
                    // A tap toggles the row: unselected rows are added to the selection and
                    // selected rows are removed. The list is then redrawn to show the change.
                    if (!mAdapter.isSelect(address)) {
                        mAdapter.addSelectData(address);
                    } else {
                        mAdapter.removeSelectData(address);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAddNewAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AddressListActivity.this, AddAddressActivity.class);
                // 10012 is the request code that onActivityResult checks for the new address.
                startActivityForResult(intent, 10012);
                startSlideAnimation();
            }
        });

        mDoActionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only a toast is shown and no request is sent.
                if (mAdapter.getSelectedCount() <= 0) {
                    ToastUtil.showMessage(MyApp.getContext(), R.string.choose_zero_count);
                } else {
                    startProgressBar(R.string.common_waiting);
                    // Only the ids of the selected addresses are sent in the batch delete.
                    List<String> ids = new ArrayList<String>();
                    for (Address address : mAdapter.getSelectDataList()) {
                        ids.add(address.getId());
                    }
                    HttpClient.addAsyncRequest(new BatchDelOrderAddressRequest(AddressListActivity.this, ids, new ExecuteCallback<Void>() {
                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                            ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                            closeProgressBar();
                        }

                        @Override
                        public void onSuccess(Void aVoid) {
                            closeProgressBar();
                            // After the server confirms, the selected addresses are removed from
                            // the adapter's list, so the local rows match what was deleted.
                            for (Address address : mAdapter.getSelectDataList()) {
                                mAdapter.getDataList().remove(address);
                            }
                            // Returns to normal mode, the same steps as the else branch of
                            // onRight1Pressed.
                            mTitleBar.setRightText(R.string.edit);
                            mAdapter.setCurrentMode(BaseSelectListAdapter.MODE_COMMON);
                            mDoActionContainer.setVisibility(View.GONE);
                            mAddNewAddressTv.setVisibility(View.VISIBLE);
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
