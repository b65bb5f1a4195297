/*
 * Stores ordered lists of string ids as single comma-joined rows, one row per key, and turns a
 * slice of such a list into an SQL condition. Other managers build a key, then call updateIds or
 * prependIds to write and loadIds to read. They then pass a page of the ids to
 * getIdWhereInCondition to fetch matching rows in list order. Every write loads the row, copies it
 * into a mutable list, edits it, joins it back and calls insertOrReplace. Ids must not contain
 * commas, because the comma is the separator that split uses.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.IDList;
import com.rennoro.nuts.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * IDs manager
 * Concat ids together as a string
 */
public final class IDListManager extends BaseManager<IDList, String> {
    /**
     * The DAO comes from the app-wide default session, so this manager works on whatever database
     * that session opens.
     */
    public IDListManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getIDListDao());
    }

    /**
     * Places a comma between items but not after the last, so ["a","b"] becomes "a,b" and an empty
     * list becomes "".
     */
    private String join(List<String> ids) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                buffer.append(",");
            }
            buffer.append(ids.get(i));
        }
        return buffer.toString();
    }

    /**
     * The empty string gives a new empty list, since "".split(",") would give one empty id.
     * Arrays.asList returns a fixed-size list, so callers copy it into an ArrayList before adding
     * or removing.
     */
    private List<String> split(String idsStr) {
        List<String> list;
        if ("".equals(idsStr)) {
            list = new ArrayList<>();
        } else {
            String[] ids = idsStr.split(",");
            list = Arrays.asList(ids);
        }
        return list;
    }

    /**
     * With append false the stored row is not read, so the result replaces whatever was saved. New
     * ids go at the end and any id already present is skipped. For example, stored "a,b" with ids
     * [b,c] and append true gives "a,b,c". Returns the row id from insertOrReplace.
     */
    public long updateIds(String key, List<String> ids, boolean append) {
        IDList idList = null;
        if (append) {
            idList = mAbstractDao.load(key);
        }
        if (idList == null) {
            idList = new IDList();
            idList.setId(key);
            idList.setIds("");
        }
        List<String> oldIds = split(idList.getIds());
        ArrayList<String> finalIds = new ArrayList<>();
        finalIds.addAll(oldIds);
        for (String id : ids) {
            if (!finalIds.contains(id)) {
                finalIds.add(id);
            }
        }
        idList.setIds(join(finalIds));
        return mAbstractDao.insertOrReplace(idList);
    }

    /**
     * Does nothing if the key has no row or the id is blank. remove(Object) drops only the first
     * match, which is enough because writes never store duplicates.
     */
    public void deleteId(String key, String id) {
        IDList idList = mAbstractDao.load(key);
        if (idList == null || StringUtil.isBlank(id)) {
            return;
        }

        List<String> oldIds = split(idList.getIds());
        if (oldIds == null || oldIds.isEmpty()) {
            return;
        }

        ArrayList<String> finalIds = new ArrayList<>();
        finalIds.addAll(oldIds);
        finalIds.remove(id);
        idList.setIds(join(finalIds));
        mAbstractDao.insertOrReplace(idList);
    }

    /**
     * removeAll drops every stored id equal to any id in the list; a null list leaves the row
     * untouched.
     */
    public void deleteIds(String key, List<String> ids) {
        IDList idList = mAbstractDao.load(key);
        if (idList == null || ids == null) {
            return;
        }

        List<String> oldIds = split(idList.getIds());
        if (oldIds == null || oldIds.isEmpty()) {
            return;
        }

        ArrayList<String> finalIds = new ArrayList<>();
        finalIds.addAll(oldIds);
        finalIds.removeAll(ids);
        idList.setIds(join(finalIds));
        mAbstractDao.insertOrReplace(idList);
    }

    /**
     * Puts the id at index 0 and creates the row if missing. An id already present keeps its
     * current position, so it is not moved to the front.
     */
    public long prependIds(String key, String id) {
        IDList idList = mAbstractDao.load(key);
        if (idList == null) {
            idList = new IDList();
            idList.setId(key);
            idList.setIds("");
        }
        List<String> oldIds = split(idList.getIds());

        ArrayList<String> finalIds = new ArrayList<>();
        finalIds.addAll(oldIds);
        if (!finalIds.contains(id)) {
            finalIds.add(0, id);
        }
        idList.setIds(join(finalIds));
        return mAbstractDao.insertOrReplace(idList);
    }


    /**
     * A missing key yields an empty list, so callers can check size without a null test.
     */
    public List<String> loadIds(String key) {
        IDList idList = mAbstractDao.load(key);
        return idList == null ? new ArrayList<>() : split(idList.getIds());
    }

    /**
     * For ids [x,y] this gives "col in ('x','y') ORDER BY col='x' Desc,col='y' Desc". Each
     * comparison is 1 only for its own id, and sorting descending puts rows in the list's order.
     * The callers shown only call it with a non-empty list.
     */
    public static String getIdWhereInCondition(String idColumnName, List<String> idList) {
        StringBuilder wherein = new StringBuilder();
        wherein.append(idColumnName).append(" in (");
        for (int i = 0; i < idList.size(); i++) {
            // Single quotes are doubled so an id can't break out of the SQL literal
            wherein.append(String.format("'%s'", idList.get(i).replace("'", "''")));
            if (i != idList.size() - 1) {
                wherein.append(",");
            }
        }
        wherein.append(") ORDER BY ");

        for (int i = 0; i < idList.size(); i++) {
            // The same quote doubling is applied in the ORDER BY terms, so they match the escaped
            // literals above.
            wherein.append(String.format("%s='%s' Desc", idColumnName, idList.get(i).replace("'", "''")));
            if (i != idList.size() - 1) {
                wherein.append(",");
            }
        }
        return wherein.toString();
    }
}
