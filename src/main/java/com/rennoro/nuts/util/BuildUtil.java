package com.rennoro.nuts.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * Util class related to android build.
 */
public class BuildUtil {

    /**
     * @return device model
     */
    public static String getModel(){
        return android.os.Build.MODEL;
    }

    /**
     * @return android sdk
     */
    public static int getSDK(){
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * @return android release version
     */
    public static String getRELEASE(){
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * @return manufacturer
     */
    public static String getMANUFACTURER(){
        return android.os.Build.MANUFACTURER;
    }

    /**
     * @return brand
     */
    public static String getBRAND(){
        return android.os.Build.BRAND;
    }

    /**
     * @param context
     * @return language
     */
    public static String getLanguage(Context context) {
        // If anything below throws, including on a null context, this placeholder is returned.
        // Every Throwable is swallowed.
        String language = "error:language";
        try
        {
            Configuration config = context.getResources().getConfiguration();
            Locale sysLocale = config.locale;
            // getDisplayLanguage names the language in the device's default locale, so the text
            // varies with the device language. Only the four listed values are normalised to
            // "CN".
            language = sysLocale.getDisplayLanguage();
            if("中文".equals(language) || "中国".equals(language) || "ZH".equals(language) || "zh".equals(language)){
                language = "CN";
            }
        } catch (Throwable throwable) {
        }
        return language;
    }

    /**
     * @param context
     * @return country
     */
    public static String getCountry(Context context) {
        String country = "error:country";
        try
        {
            // The same pattern as getLanguage, but with the display country name. Failures return
            // "error:country".
            Configuration config = context.getResources().getConfiguration();
            Locale sysLocale = config.locale;
            country = sysLocale.getDisplayCountry();
            if("中国".equals(country) || "ZH".equals(country) || "zh".equals(country)){
                country = "CN";
            }
        } catch (Throwable throwable) {
        }
        return country;
    }

    /**
     * @param context
     * @return country
     */
    public static String getZone(Context context) {
        // Uses the same display-country lookup as getCountry, without the "CN" mapping.
        String country = "error:zone";
        try
        {
            Configuration config = context.getResources().getConfiguration();
            Locale sysLocale = config.locale;
            country = sysLocale.getDisplayCountry();
        } catch (Throwable throwable) {
        }
        return country;
    }


    public static String getWidthHeightPixels(Context context) {
        // The result is "width*height" in pixels, e.g. "1080*1920". Any failure returns the
        // placeholder.
        String pixels = "error:pixels";
        try
        {
            pixels = context.getResources().getDisplayMetrics().widthPixels + "*" + context.getResources().getDisplayMetrics().heightPixels;
        } catch (Throwable throwable) {
        }
        return pixels;
    }
}
