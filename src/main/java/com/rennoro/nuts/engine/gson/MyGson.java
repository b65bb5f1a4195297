/*
 * Builds a Gson instance that sends every Geo parse through GeoDeserializer, while other types
 * keep Gson's default handling.
 */
package com.rennoro.nuts.engine.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rennoro.nuts.entity.greendao.Geo;

public class MyGson {
    /**
     * Creates a new, fully configured instance on each call.
     */
    public static Gson build() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Geo.class, new GeoDeserializer());
        return gsonBuilder.create();
    }
}
