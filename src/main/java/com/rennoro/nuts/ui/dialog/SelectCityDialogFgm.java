/*
 * Lets the user pick a province, city and area from three linked wheel pickers fed by a JSON
 * asset, and hands the three names to a listener on save. getContentView reads the asset on a
 * background task, parses it into provinceModels and fills the wheels through setProvince, setCity
 * and setArea. Each of these resolves a stored name to an index and pushes the next level's list.
 * A selection on a wheel reruns that chain from its own level down. The three mSelect fields and
 * provincePosition form the state shared by the chain, onItemSelected and the save button.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.reflect.TypeToken;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.AreaModel;
import com.rennoro.nuts.model.CityModel;
import com.rennoro.nuts.model.ProvinceModel;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;
import com.rennoro.nuts.util.GsonUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SelectCityDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    private TextView mAddress;

    private WheelPicker mProvincePicker;
    private WheelPicker mCityPicker;
    private WheelPicker mAreaPicker;
    private String mSelectProvince;
    private String mSelectCity;
    private String mSelectArea;
    private List<ProvinceModel> provinceModels;
    private SelectCityListener mSelectCityListener;
    /**
     * Index of the current province in provinceModels. The city branch of onItemSelected needs it
     * to know which province's city list a city position refers to.
     */
    private int provincePosition;

    public static SelectCityDialogFgm newInstance() {
        Bundle args = new Bundle();
        SelectCityDialogFgm fragment = new SelectCityDialogFgm();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Seeds the names that the chain looks up. Names not found in the lists fall back to the first
     * entry.
     */
    public void setSelectAddress(String selectProvince, String selectCity, String selectArea) {
        this.mSelectProvince = selectProvince;
        this.mSelectCity = selectCity;
        this.mSelectArea = selectArea;
    }

    @NonNull
    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_city, null);
        TextView mCancelBtn = (TextView) view.findViewById(R.id.select_addr_zone_cancel);
        TextView mSaveBtn = (TextView) view.findViewById(R.id.select_addr_zone_save);
        mAddress = (TextView) view.findViewById(R.id.select_addr_zone_detail);
        mProvincePicker = (WheelPicker) view.findViewById(R.id.province_wp);
        mCityPicker = (WheelPicker) view.findViewById(R.id.city_wp);
        mAreaPicker = (WheelPicker) view.findViewById(R.id.area_wp);
        mCancelBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mProvincePicker.setOnItemSelectedListener(this);
        mCityPicker.setOnItemSelectedListener(this);
        mAreaPicker.setOnItemSelectedListener(this);
        // The asset is read off the main thread. onPostExecute runs on the main thread, so setting
        // provinceModels and touching the pickers there is allowed.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return readFile();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                provinceModels = GsonUtil.getListByJson(s, new TypeToken<List<ProvinceModel>>() {
                });
                setProvince();
            }
        }.execute();
        return view;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        // On a first show provinceModels is still null, so this does nothing. Once data has
        // loaded, a later show reapplies the stored names to the pickers.
        setProvince();
        super.show(fragmentManager, str);
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // Empties all three wheels. It reads the picker fields, so it depends on getContentView
        // having assigned them first.
        mProvincePicker.setData(new ArrayList<String>());
        mCityPicker.setData(new ArrayList<String>());
        mAreaPicker.setData(new ArrayList<String>());
    }

    /**
     * Lines are joined without separators, which keeps JSON intact. Any failure, including a
     * missing asset, is printed and yields an empty string.
     */
    public String readFile() {
        String jsonStr;
        try {
            InputStream in = getClass().getClassLoader().getResourceAsStream("assets/addr.json");
            StringBuilder lastStr = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String tempString;
            while ((tempString = reader.readLine()) != null) {
                lastStr.append(tempString);
            }
            reader.close();
            jsonStr = lastStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
            jsonStr = "";
        }
        return jsonStr;
    }


    /**
     * Linear search for the name's index; for example, "B" in [A, B, C] gives 1 and "Z" gives 0.
     * An empty list, an empty name or no match all give 0, so a non-empty list always gets a valid
     * index.
     */
    private int getPosition(List<String> provinces, String province) {
        if (CheckTool.isEmpty(provinces) || CheckTool.isEmpty(province)) {
            return 0;
        }
        for (int i = 0; i < provinces.size(); i++) {
            if (province.equals(provinces.get(i))) {
                return i;
            }
        }
        return 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_addr_zone_cancel:
                // Cancel closes without calling the listener. dismissAllowingStateLoss does not
                // throw if the host has already saved its state.
                this.dismissAllowingStateLoss();
                break;
            case R.id.select_addr_zone_save:
                if (mSelectCityListener != null) {
                    // Passes the names the chain last settled on. These match the current lists
                    // unless some level's list was empty and kept an older value.
                    mSelectCityListener.onSelectCity(mSelectProvince, mSelectCity, mSelectArea);
                }
                this.dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        switch (picker.getId()) {
            case R.id.province_wp:
                // A province change keeps the old city name. setCity keeps that city if the new
                // province has one by the same name, or else moves to the first city.
                provincePosition = position;
                mSelectProvince = String.valueOf(data);
                setCity(provinceModels.get(position).getCityModels());
                break;
            case R.id.city_wp:
                mSelectCity = String.valueOf(data);
                // Indexes the cities of the province at provincePosition, so this relies on the
                // province branch having set it first.
                setArea(provinceModels.get(provincePosition).getCityModels().get(position).getAreaModels());
                break;
            case R.id.area_wp:
                // The area wheel is the last level, so only the label needs refreshing.
                mSelectArea = String.valueOf(data);
                showSelectZone();
                break;
            default:
                break;
        }
    }

    private void setProvince() {
        if (!CheckTool.isEmpty(provinceModels)) {
            List<String> provinceStr = ProvinceModel.getProvinceName(provinceModels);
            provincePosition = getPosition(provinceStr, mSelectProvince);
            // Replaces the stored name with the actual entry, so an unknown name becomes the first
            // province's name.
            mSelectProvince = provinceStr.get(provincePosition);
            mProvincePicker.setData(provinceStr);
            mProvincePicker.setSelectedItemPosition(provincePosition);
            setCity(provinceModels.get(provincePosition).getCityModels());
        }
    }

    private void setCity(List<CityModel> cityModels) {
        if (!CheckTool.isEmpty(cityModels)) {
            List<String> cityStr = CityModel.getCityName(cityModels);
            int cityPosition = getPosition(cityStr, mSelectCity);
            mSelectCity = cityStr.get(cityPosition);
            mCityPicker.setData(cityStr);
            mCityPicker.setSelectedItemPosition(cityPosition);
            setArea(cityModels.get(cityPosition).getAreaModels());
        }
    }

    private void setArea(List<AreaModel> areaModels) {
        // If any level's list is empty the chain stops there, leaving lower wheels and the label
        // unchanged.
        if (!CheckTool.isEmpty(areaModels)) {
            List<String> areaStr = AreaModel.getAreaName(areaModels);
            int postion = getPosition(areaStr, mSelectArea);
            mSelectArea = areaStr.get(postion);
            // The label is refreshed before the area wheel's data is set.
            showSelectZone();
            mAreaPicker.setData(areaStr);
            mAreaPicker.setSelectedItemPosition(postion);
        }
    }

    private void showSelectZone() {
        // For example, province A, city B and area C show as "A B C", and a field that is still
        // null prints as "null".
        mAddress.setText(mSelectProvince + " " + mSelectCity + " " + mSelectArea);
    }

    public void setSelectCityListener(SelectCityListener selectCityListener) {
        this.mSelectCityListener = selectCityListener;
    }

    public interface SelectCityListener {
        void onSelectCity(String province, String city, String area);
    }
}
