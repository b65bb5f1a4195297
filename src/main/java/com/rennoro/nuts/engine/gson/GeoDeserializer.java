/*
 * Turns a JSON object into a Geo entity for Gson. It reads the top-level name and address, then a
 * nested city object, then a nested coordinates object.
 */
package com.rennoro.nuts.engine.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.rennoro.nuts.entity.greendao.Geo;

import java.lang.reflect.Type;

public class GeoDeserializer implements JsonDeserializer<Geo> {

    @Override
    public Geo deserialize(JsonElement json, Type typeOfT
            , JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException for a non-object element. get returns null
        // for an absent key, so any missing field fails with a NullPointerException instead of
        // leaving a default.
        JsonObject jsonObject = json.getAsJsonObject();

        Geo geo = new Geo();
        geo.setName(jsonObject.get("name").getAsString());
        geo.setAddress(jsonObject.get("address").getAsString());

        // The city's longitude and latitude are stored apart from the point coordinates read
        // below, and both pairs are read as floats.
        JsonObject cityJson = jsonObject.getAsJsonObject("city");
        geo.setCityName(cityJson.get("name").getAsString());
        geo.setCityLongitude(cityJson.get("longitude").getAsFloat());
        geo.setCityLatitude(cityJson.get("latitude").getAsFloat());

        JsonObject coorJson = jsonObject.getAsJsonObject("coordinates");
        geo.setLongitude(coorJson.get("longitude").getAsFloat());
        geo.setLatitude(coorJson.get("latitude").getAsFloat());

        return geo;
    }
}
