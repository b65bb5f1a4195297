package com.rennoro.nuts.ui.act.campaign;

import android.os.Bundle;
import android.widget.Toast;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.rennoro.nuts.model.ActivityModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFgm extends BaseCampaignListFgm {

    public static ActivityListFgm newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("label", label);
        ActivityListFgm fragment = new ActivityListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Paging uses a time cursor rather than a page number. The first page starts at 0, and
        // later pages start just below the last loaded item's ct (see getLastCt). onFailed shows
        // the error and completes callBack with an empty list so loading ends.
        ActivityModel.getActivitiesByTag(getTopActivity(), getArguments().getString("label", ""), page == 1 ? 0 : getLastCt(), getProgressView(state), new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activities) {
                callBack.requestCallBack(activities, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                Toast.makeText(getTopActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                callBack.requestCallBack(new ArrayList<ActivityModel>(), page);
            }
        });
    }
}
