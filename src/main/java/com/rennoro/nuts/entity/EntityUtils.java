/*
 * Offers a static lookup on an Article's resources.
 */
package com.rennoro.nuts.entity;

import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.model.ResourceModel;

public final class EntityUtils {
    /**
     * Walks the resources in list order and returns the first one whose tp equals
     * ResourceModel.TP_VIDEO, or null if none match. Iterating a null list throws
     * NullPointerException.
     */
    public static Resource getArtileVideoResource(Article article) {
        for (Resource resource : article.getResource()) {
            // resource type 1 is video
            if (resource.getTp() == ResourceModel.TP_VIDEO) {
                return resource;
            }
        }
        return null;
    }
}
