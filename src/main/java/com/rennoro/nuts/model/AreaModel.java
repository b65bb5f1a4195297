/*
 * AreaModel is a named area. getTest builds twelve samples, and getAreaName turns a list of areas
 * into their names.
 */
package com.rennoro.nuts.model;

import com.galvavio.easyui.util.CheckTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaModel implements Serializable {

    private String name;

    public AreaModel(String name){
        this.name = name;
    }

    public String getName(){
        return CheckTool.isEmpty(name) ? "": name;
    }


    public static List<AreaModel> getTest(){
        List<AreaModel> list = new ArrayList<>();
        for (int i=0;i<12;i++){
            // Names run from "海淀区0" to "海淀区11".
            AreaModel areaModel = new AreaModel("海淀区" +i);
            list.add(areaModel);
        }
        return list;
    }

    /**
     * The output keeps the input order and size, since each empty name becomes "". The list itself
     * and its entries must not be null.
     */
    public static List<String> getAreaName(List<AreaModel> areaModels) {
        List<String> list = new ArrayList<>();
        for (AreaModel areaModel : areaModels){
            list.add(areaModel.getName());
        }
        return list;
    }

}
