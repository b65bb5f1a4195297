/*
 * Shared base for activity lists. It supplies a HomeActivityApt, registers itself as that
 * adapter's item click listener, and opens the detail screen for a tapped activity. It also offers
 * the time cursor that subclasses pass as the start of their next page.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.view.View;

import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.campaign.HomeActivityApt;
import com.rennoro.nuts.ui.adapter.campaign.HomeCampaignApt;

public abstract class BaseCampaignListFgm extends BaseRecyclerViewFgm implements HomeCampaignApt.HomeCampaignClickListener {

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new HomeActivityApt(getTopActivity());
    }

    /**
     * The click listener is wired only here, so an override that skips super leaves taps
     * unhandled. The cast assumes getAdapter still returns a HomeActivityApt.
     */
    @CallSuper
    @Override
    public void setWidgetState() {
        ((HomeActivityApt) getParentAdapter()).setRecyclerViewClickListener(this);
    }

    @Override
    public void onItemClick(final View view, int position, ActivityModel data) {
        // The tapped view is disabled for 1000 ms, so a fast double tap cannot open the detail
        // screen twice. The Handler re-enables it on the thread that handled the click.
        view.setEnabled(false);
        Intent intent = new Intent(getTopActivity().getApplicationContext(), CampaignDetailAct.class);
        intent.putExtra("activity_id", data.getId());
        startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * Returns the last loaded item's ct minus 1, so the next page starts strictly below it: a ct
     * of 1500 gives 1499. Returns 0 when there is no last item or it is not an ActivityModel.
     */
    protected long getLastCt() {
        return getLastItem() != null && getLastItem() instanceof ActivityModel ?
                ((ActivityModel) getLastItem()).getCt() - 1
                : 0;
    }

}
