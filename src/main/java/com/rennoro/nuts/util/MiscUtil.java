/*
 * Static helpers: comma and splitter strings read from app resources, a Calendar built from epoch
 * milliseconds, the great-circle distance in metres plus a formatter for it, a fixed coordinate
 * shift that returns a Coordinate, and a pair of methods that wrap and unwrap a string with
 * CipherUtil using a random eight-character key.
 */
package com.rennoro.nuts.util;

import android.support.annotation.NonNull;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;

import java.util.Calendar;

public class MiscUtil {
    /**
     * Both constants are read from resources when the class first loads, so MyApp's context must
     * already exist by then.
     */
    public static final String COMMON_COMMA = MyApp.getContext().getString(R.string.common_comma);
    public static final String COMMON_SPLITTER = MyApp.getContext().getString(R.string.common_splitter);

    /**
     * 根据时间戳生成Calendar实例
     */
    @NonNull
    public static Calendar createCalendarByMillis(long timeInMillis){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return cal;
    }

    private static final double EARTH_RADIUS = 6378137.0;

    private static  double rad(double d)
    {
        return d * Math.PI / 180.0;
    }

    /**
     * 计算两点之间距离
     *
     * @return 两点间距离，单位m，精确到小数点后4位
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2)
    {
        // Longitude comes before latitude in the parameters. The haversine form below gives s as
        // the central angle in radians: 2·asin(sqrt(sin²(Δlat/2) + cos lat1·cos
        // lat2·sin²(Δlng/2))).
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimals. For example, 1234.567891 m times 10000 is 12345678.91, which
        // rounds to 12345679, and dividing back gives 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    public static final String formatDistance(double distance) {
        // Below 1000 the metres are truncated, not rounded, so 999.9 gives "999m". From 1000 up
        // the value is shown in kilometres with two decimals, so 1234.5 gives "1.23km".
        if (distance < 1000) {
            return String.format("%dm", (int) distance);
        } else  {
            return String.format("%.02fkm", distance / 1000);
        }
    }

    public static final String cipherParam(String inString) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz";
        StringBuffer keyBuffer = new StringBuffer();
        // Builds an 8-character key from random digits and lowercase letters. The check below
        // keeps the index inside the alphabet.
        for (int i = 0; i < 8; i ++) {
            int at = (int)(Math.random() * chars.length());
            if (at == chars.length()) {
                at = chars.length() - 1;
            }
            keyBuffer.append(chars.charAt(at));
        }
        // The output is key[0..4], then the encoded data, then key[4..8]. The whole key travels
        // with the data, so decipherParam can rebuild it.
        StringBuffer result = new StringBuffer();
        result.append(keyBuffer.substring(0, 4));
        result.append(CipherUtil.encode(keyBuffer.toString(), inString));
        result.append(keyBuffer.substring(4, 8));
        return result.toString();
    }

    public static final String decipherParam(String inString) {
        // A string shorter than the 8 key characters cannot hold a key, so an empty string is
        // returned instead of throwing.
        if (inString.length() < 8) {
            return "";
        }
        // Rebuilds the key from the first four and the last four characters, and the middle is the
        // payload. An input of exactly 8 characters gives an empty payload.
        String key = inString.substring(0, 4) + inString.substring(inString.length() - 4);
        String data = inString.substring(4, inString.length() - 4);
        return CipherUtil.decode(key, data);
    }

    public static class Coordinate {
        public double longitude;// x
        public double latitude;// y

        public Coordinate(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }

    public static Coordinate convertToBaiduCoordinate(double longitude, double latitude) {
        double x = longitude;
        double y = latitude;

        double xPi = Math.PI * 3000.0 / 180.0;

        // Converts the point to polar form, applies small sine and cosine corrections to the
        // radius and the angle, then converts back and adds fixed offsets. x is longitude and y is
        // latitude, matching Coordinate.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);

        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);

        double lng = z * Math.cos(theta) + 0.0065;
        double lat = z * Math.sin(theta) + 0.006;

        return new Coordinate(lng, lat);
    }
}
