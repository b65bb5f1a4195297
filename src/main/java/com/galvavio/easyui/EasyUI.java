package com.galvavio.easyui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Holds the application context, its resources and the shared preferences of the UI library;
 * init must run once from the Application before any util here is used.
 */
public class EasyUI {
    public static Context ctx;
    public static Resources resource;
    public static SharedPreferences preferences;

    public static void init(Context context) {
        ctx = context.getApplicationContext() == null ? context : context.getApplicationContext();
        resource = ctx.getResources();
        preferences = ctx.getSharedPreferences("easyui_preferences", Context.MODE_PRIVATE);
    }
}
