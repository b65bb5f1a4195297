/*
 * Models a province and its list of city models, and is Serializable so it can be passed whole.
 * When loaded from JSON, the cities sit under "areas". Its getters substitute "" and an empty list
 * for missing values. It also provides local sample data and a helper that extracts province names
 * in list order.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.galvavio.easyui.util.CheckTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProvinceModel implements Serializable {
    private String name;
    /**
     * Filled from the JSON key "areas".
     */
    @SerializedName("areas")
    private List<CityModel> cityModels;

    public ProvinceModel(String name) {
        this.name = name;
    }

    public void setCityModels(List<CityModel> cityModels) {
        this.cityModels = cityModels;
    }

    public String getName() {
        return CheckTool.isEmpty(name)?"":name;
    }

    /**
     * Returns a new empty list when the field is empty, without storing it, so items added to that
     * returned list are lost.
     */
    public List<CityModel> getCityModels() {
        return CheckTool.isEmpty(cityModels)?new ArrayList<CityModel>():cityModels;
    }

    public static void getProvinces(Context context, View progress, @NonNull final ProvinceModelCallback callback){
        // No-op: the callback is never invoked.
    }

    /**
     * Builds 14 sample provinces whose names end in their index, 0 to 13, each given the list
     * returned by CityModel.getTest().
     */
    public static List<ProvinceModel> getTest(){
        List<ProvinceModel> provinceModels = new ArrayList<>();
        for (int i = 0; i< 14; i++){
            ProvinceModel provinceModel = new ProvinceModel("河南省"+i);
            provinceModel.cityModels = CityModel.getTest();
            provinceModels.add(provinceModel);
        }
        return provinceModels;
    }

    /**
     * Maps provinces to names in the same order, with getName turning missing names into "". A
     * null input list throws NullPointerException in the for-each loop.
     */
    public static List<String> getProvinceName(List<ProvinceModel> provinceModels){
        List<String> strings = new ArrayList<>();
        for(ProvinceModel provinceModel : provinceModels){
            strings.add(provinceModel.getName());
        }
        return strings;
    }

    public interface ProvinceModelCallback{
        void requestCallback(List<ProvinceModel> list);
    }
}
