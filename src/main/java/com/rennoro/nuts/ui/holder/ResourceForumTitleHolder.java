/*
 * Sets a forum section heading from the model's type: type 1 shows 精选 and any other value shows
 * 最新, so unknown types fall back to the second heading.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceForumTitle;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceForumTitleHolder extends BaseMultipleTypeHolder<ResourceForumTitle> {
    @BindView(R.id.forum_title)
    TextView textView;

    public ResourceForumTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceForumTitle data, int position) {
        if (data.getType() == 1) {
            textView.setText("精选");
        } else {
            textView.setText("最新");
        }
    }
}
