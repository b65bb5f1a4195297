/*
 * Carries a list of comment models that the setter can replace; the list reference is stored and
 * returned directly, with no copy made here.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.CmtModel;

import java.util.List;

public class CmtDeleteEvent {
    private List<CmtModel> models;

    public CmtDeleteEvent(List<CmtModel> models) {
        this.models = models;
    }

    public List<CmtModel> getModels() {
        return models;
    }

    public void setModels(List<CmtModel> models) {
        this.models = models;
    }
}
