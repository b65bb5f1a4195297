/*
 * Forwards analytics events to UMeng's MobclickAgent, logging each one first. The variadic
 * overloads take alternating key and value strings, turn them into a map with getHashMap, and pass
 * it to the map overloads. socialEvent records a social account by matching a platform name
 * against the UMPlatformData.UMedia constants.
 */
package com.rennoro.nuts.util;

import android.content.Context;

import com.galvavio.easyui.util.CheckTool;
import com.lz.easyhttp.tools.EasyLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;

import java.util.HashMap;
import java.util.Map;

public class UMengEvent {

    private static final String TAG = UMengEvent.class.getSimpleName();

    public static void onEvent(Context context, String eventId) {
        EasyLog.d(TAG, "event eventId: " + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        EasyLog.d(TAG, "event map eventId: " + eventId + " map: " + map);
        MobclickAgent.onEvent(context, eventId, map);
    }

    public static void onEvent(Context context, String eventId, String ... kv) {
        HashMap<String, String> map = getHashMap(kv);
        // An odd or null kv list yields no map, so the event is still sent, just without
        // attributes.
        if (map == null) {
            onEvent(context, eventId);
        } else {
            onEvent(context, eventId, map);
        }
    }

    /**
     * du is the numeric value reported with the event; a null map is passed through as null.
     */
    public static void onEventValue(Context context, String eventId, int du, HashMap<String, String> map) {
        if (map != null) {
            EasyLog.d(TAG, "event value eventId: " + eventId + " map: " + map + " du: " + du);
            MobclickAgent.onEventValue(context, eventId, map, du);
        } else {
            EasyLog.d(TAG, "event value eventId: " + eventId + " du: " + du);
            MobclickAgent.onEventValue(context, eventId, null, du);
        }
    }

    public static void onEventValue(Context context, String eventId, int du, String ... kv) {
        HashMap<String, String> map = getHashMap(kv);

        onEventValue(context, eventId, du, map);
    }

    public static void socialEvent(Context context, String weibo_type,
                                   String app_user_id,
                                   UMPlatformData.GENDER gender,
                                   String weiboId,String name) {


        UMPlatformData.UMedia weiboType = null;
        // Compares the name with each constant's toString. If none matches, weiboType stays null
        // and nothing is sent.
        for(UMPlatformData.UMedia media : UMPlatformData.UMedia.values()) {
            if(media.toString().equals(weibo_type)) {
                weiboType = media;
            }
        }

        // An empty app_user_id also skips the report. Gender, weibo id and name are added only
        // when present.
        if(weiboType != null && !CheckTool.isEmpty(app_user_id)) {
            UMPlatformData umPlatformData = new UMPlatformData(weiboType, app_user_id);

            if(gender != null)
                umPlatformData.setGender(gender);

            if(!CheckTool.isEmpty(weiboId))
                umPlatformData.setWeiboId(weiboId);

            if(!CheckTool.isEmpty(name))
                umPlatformData.setName(name);

            MobclickAgent.onSocialEvent(context.getApplicationContext(), umPlatformData);
        }
    }

    /**
     * Takes entries two at a time, as key then value. Example: ("page","home","from","push") gives
     * {page=home, from=push}, and an empty list gives an empty map. ("page") or a null array logs
     * an error and returns null. A repeated key keeps its last value.
     */
    private static HashMap<String, String> getHashMap(String ... kv) {
        HashMap<String, String> ret = null;

        if (kv != null && (kv.length % 2) != 1) {
            ret = new HashMap<String, String>();

            for (int i = 0; i < kv.length; ) {
                String k = kv[i++];
                String v = kv[i++];

                ret.put(k, v);
            }
        } else {
            EasyLog.e(TAG, "kv length is error", new RuntimeException("kv length is error"));
        }

        return ret;
    }
}
