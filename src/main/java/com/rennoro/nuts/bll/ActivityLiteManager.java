/*
 * Saves lightweight activity entries. Their top image and cover resources are written first, and
 * then the entry row itself.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ActivityLite;

public class ActivityLiteManager extends BaseManager<ActivityLite, String> {

    private ResourceManager mResourceManager;

    public ActivityLiteManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getActivityLiteDao());
        mResourceManager = new ResourceManager();
    }

    /**
     * The images are stored before the entry row so that its image links refer to saved resources.
     * The setters run even for null fields, so the stored links match the parsed values.
     */
    @Override
    public long insertOrReplace(ActivityLite entity) {
        if (entity.getTopImageField() != null) {
            mResourceManager.insertOrReplace(entity.getTopImageField());
        }
        if (entity.getCoverField() != null) {
            mResourceManager.insertOrReplace(entity.getCoverField());
        }
        entity.setTopImage(entity.getTopImageField());
        entity.setCover(entity.getCoverField());
        return super.insertOrReplace(entity);
    }
}
