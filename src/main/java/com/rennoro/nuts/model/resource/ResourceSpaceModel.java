/*
 * A spacer list item whose height is converted once from dp to pixels at construction, so
 * getHeight returns pixels, not dp.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.ui.util.DisplayUtil;

public class ResourceSpaceModel implements IBaseResourceModel {

    private int mHeight;

    public ResourceSpaceModel(int dpValue) {
        this.mHeight = DisplayUtil.dp2px(dpValue);
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_SPACE;
    }


}
