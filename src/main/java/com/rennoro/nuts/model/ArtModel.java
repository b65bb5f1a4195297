/*
 * Detail model for a picture work: convertResource turns its comment list mmessage into the row
 * models a detail list shows, choosing between a filled comment section and an empty-state
 * section, while its share getters return null or false.
 */
package com.rennoro.nuts.model;

import android.graphics.Bitmap;

import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.resource.BaseDetailModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceCmtEmptyModel;
import com.rennoro.nuts.model.resource.ResourceCmtFooterModel;
import com.rennoro.nuts.model.resource.ResourceCmtHeaderModel;
import com.rennoro.nuts.model.resource.ResourceCmtModel;
import com.rennoro.nuts.model.resource.ResourceSpaceModel;
import com.rennoro.nuts.ui.dialog.share.IShareModel;

import java.util.ArrayList;
import java.util.List;

public class ArtModel extends BaseDetailModel implements IShareModel, Constants
{
    public int code;
    /**
     * Comment list as received; it may be null, which getMmessage and convertResource both treat
     * as empty.
     */
    public List<CmtModel> mmessage;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public List<CmtModel> getMmessage()
    {
        // A null or empty list yields a new empty ArrayList, so callers never get null, and adding
        // to that empty result leaves the model unchanged.
        return (mmessage == null || mmessage.size() == 0) ? new ArrayList<CmtModel>() : mmessage;
    }

    public void setMmessage(List<CmtModel> mmessage)
    {
        this.mmessage = mmessage;
    }
    /**
     * 图作详情资源转换，用于列表展示
     *
     * @return
     */
    public List<IBaseResourceModel> convertResource()
    {

        List<IBaseResourceModel> resources = new ArrayList<>();
        // With comments the section is a header, one block holding the whole list, then a footer;
        // three comments give a header count of 3.
        if(mmessage != null && mmessage.size() > 0){

            ResourceCmtHeaderModel cmtHeader = new ResourceCmtHeaderModel(3,id,mmessage.size(),true,1,false);
            resources.add(cmtHeader);
            resources.add(new ResourceCmtModel(3,id,mmessage));
            resources.add(new ResourceCmtFooterModel(3,id,0));
        }else{
            // Here getMmessage() is the fresh empty list, so the header count is 0; an empty-state
            // row and a spacer built with 24 follow.
            ResourceCmtHeaderModel cmtHeader = new ResourceCmtHeaderModel(3,id,getMmessage().size(),true,1,false);
            resources.add(cmtHeader);
            resources.add(new ResourceCmtEmptyModel());
            resources.add(new ResourceSpaceModel(24));
        }

        return resources;
    }

    @Override
    public String getShareTitle()
    {
        return null;
    }

    @Override
    public String getShareContent()
    {
        return null;
    }

    @Override
    public String getShareUrl()
    {
        return null;
    }

    @Override
    public String getShareImage()
    {
        return null;
    }

    @Override
    public boolean getIsPic()
    {
        return false;
    }

    @Override
    public Bitmap getShareBitmap()
    {
        return null;
    }

    @Override
    public String getGid()
    {
        return null;
    }
}
