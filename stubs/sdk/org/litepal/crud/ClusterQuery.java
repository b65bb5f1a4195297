package org.litepal.crud;

import java.util.List;

/** Stand-in for LitePal's ClusterQuery (not served): a query built by DataSupport.where(...). */
public class ClusterQuery {

    private final String[] conditions;
    private String orderBy;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** @param isEager also fill the found models' list associations */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return DataSupport.query(modelClass, conditions, orderBy, isEager);
    }
}
