/*
 * Holds a city and its areas as read from JSON. Its static helpers load the stored city lists from
 * the key-value store, pull out display names and decide whether a given city differs from the one
 * saved in preferences.
 */
package com.rennoro.nuts.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.util.GsonUtil;
import com.lz.easyhttp.db.EasyKvDb;

import java.util.ArrayList;
import java.util.List;

public class CityModel {


    private int id;
    private String name;
    private String iconUrl;
    /**
     * Gson fills this list from the JSON key "areas". It stays null when the key is absent, and
     * getAreaModels covers that case.
     */
    @SerializedName("areas")
    private List<AreaModel> areaModels;

    public CityModel() {

    }

    public CityModel(int id,String name){
        this.id = id;
        this.name = name;
    }

    public int getId(){
        return id;
    }

    public String getName() {
        return CheckTool.isEmpty(name) ? "" : name;
    }
    public String getIconUrl(){
        return iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * When the list is null, a new empty list is returned on each call, so items added to it are
     * not kept on this city.
     */
    public List<AreaModel> getAreaModels() {
        return areaModels == null ? new ArrayList<AreaModel>() : areaModels;
    }

    /**
     * Parses the JSON stored under the key "cities". getComing does the same for "pendingCities",
     * so the two share one parsing path and differ only in the key.
     */
    public static List<CityModel> getHave() {
        String json = EasyKvDb.read("cities");
        return GsonUtil.getListByJson(json, new TypeToken<List<CityModel>>() {
        });
    }

    public static List<CityModel> getComing(){
        String json = EasyKvDb.read("pendingCities");
        return GsonUtil.getListByJson(json, new TypeToken<List<CityModel>>() {
        });
    }

    //for debug
    public static List<CityModel> getTest(){
        List<CityModel> cityModels = new ArrayList<>();
        for(int i = 0; i < 13; i++){
            CityModel cityModel = new CityModel();
            cityModel.name = "郑州市"+ i;
            cityModel.areaModels = AreaModel.getTest();
            cityModels.add(cityModel);
        }
        return cityModels;
    }

    /**
     * Keeps input order and maps each city through getName, so a city with an empty name shows up
     * as an empty string rather than null.
     */
    public static List<String> getCityName(List<CityModel> cityModels){
        List<String> list = new ArrayList<>();
        for(CityModel cityModel:cityModels){
            list.add(cityModel.getName());
        }
        return list;
    }

    /**
     * Returns true only for a non-empty city when no city is saved yet or the saved one is not a
     * substring of it. Example: saved "Springfield" with argument "Springfield City" gives false,
     * while argument "Shelbyville" gives true. An empty argument always gives false.
     */
    public static boolean cityChanged(String city) {
        boolean changed = false;
        if (!CheckTool.isEmpty(city)) {
            String oldCity = PreferencesUtil.getPreferences("preference_city", "");
            if (CheckTool.isEmpty(oldCity) || !city.contains(oldCity)) {
                changed = true;
            }
        }
        return changed;
    }
}
