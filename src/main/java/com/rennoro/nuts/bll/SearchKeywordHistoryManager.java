/*
 * Keeps search keyword history with one row per keyword and its last search time. insert either
 * adds a new keyword or refreshes its time inside a transaction. loadDataListAsKeywordWithType
 * returns the newest keywords as common-type KeywordWithType objects.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.SearchKeywordHistoryDao;
import com.rennoro.nuts.model.KeywordWithType;
import com.rennoro.nuts.entity.greendao.SearchKeywordHistory;
import com.rennoro.nuts.util.StringUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordHistoryManager extends BaseManager<SearchKeywordHistory, Long> {
    public SearchKeywordHistoryManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getSearchKeywordHistoryDao());
    }

    /**
     * A blank keyword returns null and writes nothing. Otherwise the lookup and the insert or
     * update share one transaction, so a repeated keyword only gets a newer Ct and no second row.
     * The inner insert call is the entity overload, not a recursive call.
     */
    public SearchKeywordHistory insert(String data) {
        SearchKeywordHistory searchKeywordHistory = null;
        if (StringUtil.isBlank(data)) {
            return searchKeywordHistory;
        }
        getDatabase().beginTransaction();
        try {
            searchKeywordHistory = loadByData(data);
            if (searchKeywordHistory == null) {
                searchKeywordHistory = new SearchKeywordHistory();
                searchKeywordHistory.setData(data);
                searchKeywordHistory.setCt(System.currentTimeMillis());
                insert(searchKeywordHistory);
            } else {
                searchKeywordHistory.setCt(System.currentTimeMillis());
                update(searchKeywordHistory);
            }

            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            getDatabase().endTransaction();
        }
        return searchKeywordHistory;
    }

    /**
     * Matches the stored text exactly and returns the first row found, or null for blank input or
     * no match.
     */
    public SearchKeywordHistory loadByData(String data) {
        SearchKeywordHistory history = null;
        if (!StringUtil.isBlank(data)) {
            QueryBuilder<SearchKeywordHistory> builder = queryBuilder();
            builder.where(SearchKeywordHistoryDao.Properties.Data.eq(data));
            List<SearchKeywordHistory> result = builder.list();
            if (result != null && !result.isEmpty()) {
                history = result.get(0);
            }
        }
        return history;
    }

    /**
     * Returns up to limitCount keywords, newest Ct first. Each is tagged TYPE_COMMON, and no match
     * gives an empty list.
     */
    public List<KeywordWithType> loadDataListAsKeywordWithType(int limitCount) {
        List<KeywordWithType> result = new ArrayList<>();

        List<SearchKeywordHistory> keywordHistoryList = new ArrayList<>();
        keywordHistoryList = queryBuilder().orderDesc(SearchKeywordHistoryDao.Properties.Ct).limit(limitCount).list();
        if (keywordHistoryList != null) {
            for (SearchKeywordHistory item : keywordHistoryList) {
                KeywordWithType keywordWithType = new KeywordWithType();
                keywordWithType.setKeyword(item.getData());
                keywordWithType.setType(KeywordWithType.TYPE_COMMON);
                result.add(keywordWithType);
            }
        }
        return result;
    }
}
