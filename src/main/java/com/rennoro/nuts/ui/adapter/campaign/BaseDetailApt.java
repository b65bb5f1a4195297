/*
 * A multi-type adapter over resource models. It registers itself as the click listener only on
 * image and goods holders. When a clicked item is a BaseClickableImageResModel, it opens
 * ImagePreviewAct with the adapter's image URL list and that item's own position as the start
 * index. The URL list comes from setImgUrls, and addImgUrl and clearImgUrls do nothing until one
 * has been set.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.rennoro.nuts.model.resource.BaseClickableImageResModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeAdapter;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.holder.ResourceResGoodsHolder;
import com.rennoro.nuts.ui.holder.ResourceResImageHolder;

import java.util.ArrayList;

public class BaseDetailApt<T extends IBaseResourceModel> extends
                                                         BaseMultipleTypeAdapter<T, BaseMultipleTypeHolder<T>>
        implements BaseRecyclerViewAdapter.OnRecyclerViewClickListener {

    private Context mContext;

    public BaseDetailApt(Context context) {
        super(context);
        mContext = context;
    }

    private ArrayList<String> imgUrls;

    /**
     * When no list is set this returns a fresh empty list that is not stored, so items added to it
     * never reach the adapter.
     */
    public ArrayList<String> getImgUrls() {
        return imgUrls == null ? new ArrayList<String>() : imgUrls;
    }

    public void clearImgUrls() {
        if (imgUrls != null)
            imgUrls.clear();
    }

    /**
     * The URL is silently dropped if setImgUrls has not been called yet.
     */
    public void addImgUrl(String imgUrl) {
        if (imgUrls != null) {
            imgUrls.add(imgUrl);
        }
    }

    /**
     * Stores the caller's list itself, so later changes made by the caller show up in the preview.
     */
    public void setImgUrls(ArrayList<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    @Override
    protected void addHolderListener(BaseMultipleTypeHolder baseMultipleTypeHolder) {
        // Only these two holder types get the listener. Clicks on other holder types never reach
        // onItemClick.
        if (baseMultipleTypeHolder instanceof ResourceResImageHolder
                || baseMultipleTypeHolder instanceof ResourceResGoodsHolder) {
            baseMultipleTypeHolder.setRecyclerViewClickListener(this);
        }
    }

    @Override
    public void onItemClick(View v, int position, Object data) {
        if (data instanceof BaseClickableImageResModel) {
            Intent intent = new Intent(mContext, ImagePreviewAct.class);
            // The field is passed directly, not through getImgUrls, so if no list was set the
            // extra is null.
            intent.putExtra("url_image_list", imgUrls);
            // The start index comes from the model's own getPosition, not from the adapter
            // position argument.
            intent.putExtra("image_index",((BaseClickableImageResModel) data).getPosition());
            startActivity(intent);
        }
    }
}
