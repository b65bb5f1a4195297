/*
 * Wraps a single CityModel behind a getter that never hands back the stored empty value.
 */
package com.rennoro.nuts.event;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.model.CityModel;

public class CityEvent {
    private CityModel cityModel;

    public CityEvent(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    /**
     * Builds and returns a new CityModel whenever CheckTool.isEmpty flags the stored one.
     */
    public CityModel getCityModel() {
        return CheckTool.isEmpty(cityModel)?new CityModel():cityModel;
    }
}
