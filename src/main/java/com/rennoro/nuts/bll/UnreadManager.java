package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.Unread;

/**
 * Unread message counts, one row per signed-in user id.
 */
public class UnreadManager extends BaseManager<Unread, String> {

    public UnreadManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getUnreadDao());
    }

    /**
     * Sets the unread message count of the signed-in user, e.g. 0 once the message list is opened.
     * Nothing is stored when nobody is signed in.
     */
    public void updateMeUnread(int msg) {
        String meId = ConfigManager.getInstance().getCurrentLoginId();
        if (meId == null) {
            return;
        }
        insertOrReplace(new Unread(meId, msg));
    }
}
