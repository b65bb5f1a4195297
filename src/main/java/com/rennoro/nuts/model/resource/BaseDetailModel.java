/*
 * Keeps a transient list of image URLs and a position counter next to the inherited BaseModel
 * data, and appendRes grows a resource list with spacer rows between BaseResModel entries. The
 * image helpers do nothing while imgUrls is null, for example after setImgUrls(null).
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BaseDetailModel extends BaseModel {
    private transient ArrayList<String> imgUrls = new ArrayList<>();
    private transient int position = 0;

    public ArrayList<String> getImgUrls() {
        // A null list yields a new empty list on each call, so anything added to it is not kept.
        return imgUrls == null ? new ArrayList<>() : imgUrls;
    }

    public void setImgUrls(ArrayList<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void clearImages() {
        if(imgUrls != null) {
            imgUrls.clear();
        }
    }

    public void addImage(String url) {
        if (imgUrls != null) {
            imgUrls.add(url);
        }
    }

    public void positionPlusOne() {
        position++;
    }

    /**
     * Adds model at the end of resources, putting model.getTopSpace(last) before it when the
     * current tail is a BaseResModel and that spacer is non-null. Example: with tail A and model B
     * this gives [..., A, space, B], or [..., A, B] when getTopSpace returns null. An empty list
     * or any other tail type just gets B. resources must be non-null.
     */
    protected void appendRes(List<IBaseResourceModel> resources, BaseResModel model) {
        if(resources.size() <= 0){
            resources.add(model);
        }else{
            IBaseResourceModel last = resources.get(resources.size()-1);
            if (!(last instanceof BaseResModel)) {
                resources.add(model);
            }else{
                if (model.getTopSpace((BaseResModel)last) != null) {
                    resources.add(model.getTopSpace((BaseResModel) last));
                }
                resources.add((model));
            }
        }
    }

}
