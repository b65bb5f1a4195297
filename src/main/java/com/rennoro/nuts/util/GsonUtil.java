/*
 * Holds two lazily built shared Gson instances. getGson serializes only fields marked @Expose and
 * feeds the JSON tree builders. getMGson serializes every field and feeds the string output and
 * list parsing. Neither getter is synchronized.
 */
package com.rennoro.nuts.util;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.EasyLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtil<T> {
    private static Gson sGson;
    private static Gson mGson;

    private GsonUtil(){
        //do nothing
    }

    public static Gson getGson() {
        if (sGson==null){
            sGson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
        }
        return sGson;
    }

    public static Gson getMGson(){
        if (mGson==null){
            mGson = new Gson();
        }
        return mGson;
    }



    /**
     * getAsJsonObject throws when the object does not serialize to a JSON object, for example a
     * list or null.
     */
    public static JsonObject getJson(Object object){
        return getGson().toJsonTree(object).getAsJsonObject();
    }

    public static JsonElement getJson2(Object object){
        return getGson().toJsonTree(object);
    }

    public static JsonObject getJson(Object object,@NonNull Type type){
        return getGson().toJsonTree(object,type).getAsJsonObject();
    }

    public static JsonElement getListJson(Object object){
        return getGson().toJsonTree(object);
    }

    public static String getJsonString(Object object){
        return getMGson().toJson(object);
    }

    public static String getJsonArrayString(Object object){
        return getMGson().toJsonTree(object).toString();
    }

    /**
     * @param json
     * @param t new TypeToken<List<GroupMemberModel>>(){}
     */
    public static <T> List<T> getListByJson(String json, TypeToken<List<T>> t){
        // Never returns null: a parse error is logged, and any result CheckTool.isEmpty reports as
        // empty is replaced with a new ArrayList.
        List<T> list = null;
        try {
            list = getMGson().fromJson(json,t.getType());
        } catch (Throwable e) {
            EasyLog.e(GsonUtil.class.getSimpleName(),"get list by json err",e);
        }

        if(CheckTool.isEmpty(list)){
            list = new ArrayList<>();
        }


        return list;
    }


}
