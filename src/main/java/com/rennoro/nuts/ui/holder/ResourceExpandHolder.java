/*
 * Shows an expand/collapse toggle row whose state lives in the bound ResourceExpandModel, not in
 * the holder. Binding renders the saved state. A tap on the surrounding layout flips the model
 * flag, re-renders the label, and tells the adapter's listener when that listener implements
 * OnExpandClickListener.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceExpandModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

public class ResourceExpandHolder extends BaseMultipleTypeHolder<ResourceExpandModel> {
    @BindView(R.id.author_synopsis_retract)
    TextView mAuthorSynopsisRetract;
    @BindView(R.id.author_synopsis_retract_layout)
    LinearLayout mAuthorSynopsisRetractLayout;

    public ResourceExpandHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, final ResourceExpandModel data, int position) {
        setState(mAuthorSynopsisRetract, data.isExpand());

        mAuthorSynopsisRetractLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setExpand(!data.isExpand());
                setState(mAuthorSynopsisRetract, data.isExpand());
                // The instanceof check also covers null, so with no listener or another listener
                // type the tap only changes the model and label.
                if (getListener() != null && getListener() instanceof OnExpandClickListener) {
                    ((OnExpandClickListener) getListener()).onExpandClick(data.isExpand());
                }
            }
        });
    }

    private void setState(TextView view, boolean expand) {
        // Expanded shows the close text and the selected state; collapsed shows open and
        // unselected, which lets a state-list drawable or color follow the flag.
        view.setText(expand ? R.string.close : R.string.open);
        view.setSelected(expand);
    }

    public interface OnExpandClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener {
        void onExpandClick(boolean isOpen);
    }
}
