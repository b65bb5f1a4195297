/*
 * Lists the activities of one category, whose id travels in the fragment arguments from
 * newInstance into mId. Each page request goes through ActivityModel.getActivitiesByType, and the
 * result goes back to the base list's callback with its page number. When the view is destroyed,
 * the fragment walks its layout, detaching background drawables and emptying view groups.
 */
package com.rennoro.nuts.ui.act.campaign.category;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.ui.act.campaign.BaseCampaignListFgm;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

public class CategoryFgm extends BaseCampaignListFgm {

    private final static String CATEGORY_ID = "category_id";

    private String mId;

    public static CategoryFgm newInstance(String category) {
        Bundle args = new Bundle();
        args.putString(CATEGORY_ID, category);
        CategoryFgm fragment = new CategoryFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData(final int page, int actionType, final LibraryBaseListRequest callBack) {
        // Page 1 restarts from cursor 0, and any later page continues from getLastCt(). The
        // progress view is chosen by actionType.
        ActivityModel.getActivitiesByType(getTopActivity(), mId, page == 1 ? 0 : getLastCt(), getProgressView(actionType), new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activities) {
                callBack.requestCallBack(activities, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                // Failure reports null for the same page, leaving its handling to the callback.
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        super.setWidgetState();
        // A 4dp top padding with clipping turned off lets rows scroll through the padding instead
        // of being cut off at it.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(4), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);

        // Falls back to an empty id when the argument is absent.
        mId = getArguments().getString(CATEGORY_ID, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindDrawables(findById(R.id.fragment_layout));
    }

    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            // Clearing the callback stops the drawable from keeping a reference back to this view.
            view.getBackground().setCallback(null);
        }
        // AdapterView does not support removeAllViews, so its children are neither visited nor
        // removed. For other groups, every child is cleared before the group is emptied.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
