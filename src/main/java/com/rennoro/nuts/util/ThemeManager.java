/*
 * Builds and caches a themed Context and LayoutInflater that wrap the application context, using
 * the style picked from the stored theme preference. getThemeLayoutInflater and resolveAttribute
 * both go through getThemeContext, so all three share one cached wrapper, rebuilt when it is null
 * or mThemeChanged is set.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;

public class ThemeManager {

    public static final int THEME_DEFAULT = 0;

    private static ContextThemeWrapper mThemedContext;
    private static LayoutInflater mThemedInflater;
    private static boolean mThemeChanged = false;

    /**
     * Every theme value, THEME_DEFAULT included, falls to the default branch and maps to
     * R.style.DefaultTheme.
     */
    public static int getThemeStyle(int theme) {
        switch (theme) {
            default:
                return R.style.DefaultTheme;
        }
    }

    public static int getCurrentThemeStyle() {
        return getThemeStyle(PreferenceMgr.getTheme());
    }

    public static LayoutInflater getThemeLayoutInflater() {
        if (mThemedInflater == null || mThemeChanged) {
            mThemedInflater = LayoutInflater.from(getThemeContext());
        }
        return mThemedInflater;
    }

    public static Context getThemeContext() {
        if (mThemedContext == null || mThemeChanged) {
            mThemedContext = new ContextThemeWrapper(MyApp.getContext(), getCurrentThemeStyle());
        }
        return mThemedContext;
    }

    public static int resolveAttribute(@AttrRes int attr) {
        TypedValue outValue = new TypedValue();
        boolean result = getThemeContext().getTheme().resolveAttribute(attr, outValue, true);
        // Returns 0 when the theme does not define the attribute, so callers must treat 0 as no
        // resource.
        return result ? outValue.resourceId : 0;
    }

}
