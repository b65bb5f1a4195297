package com.rennoro.nuts.dal;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.entity.greendao.Resource;

import de.greenrobot.dao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of resources that has no table of its own (a user's intro pieces) as JSON text.
 */
public class ResourceListConverter implements PropertyConverter<List<Resource>, String> {

    @Override
    public List<Resource> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null
                : new Gson().<List<Resource>>fromJson(databaseValue, new TypeToken<List<Resource>>() {
                }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Resource> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
