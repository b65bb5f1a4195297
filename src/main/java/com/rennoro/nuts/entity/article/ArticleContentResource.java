/*
 * Abstract base for content items backed by one Resource. It adds flags to trim the top and bottom
 * margins, and subclasses supply only the type code.
 */
package com.rennoro.nuts.entity.article;

import com.rennoro.nuts.entity.greendao.Resource;

public abstract class ArticleContentResource extends ArticleContent {
    private Resource resource;

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    /**
     * Both trim flags default to false, so the margins are kept unless a caller sets them.
     */
    private boolean trimMarginBottom;

    public boolean isTrimMarginBottom() {
        return trimMarginBottom;
    }

    public void setTrimMarginBottom(boolean trimMarginBottom) {
        this.trimMarginBottom = trimMarginBottom;
    }

    private boolean trimMarginTop;

    public boolean isTrimMarginTop() {
        return trimMarginTop;
    }

    public void setTrimMarginTop(boolean trimMarginTop) {
        this.trimMarginTop = trimMarginTop;
    }
}
