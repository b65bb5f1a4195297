/*
 * Shows a titled screen that hosts one article list fragment, and passes the optional "label"
 * extra on as both the title and the fragment's argument.
 */
package com.rennoro.nuts.ui.act.article;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.melnykov.fab.FloatingActionButton;

public class ArticleListAct extends BaseAct {
    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        // Binding must come after setContentView so that the fab id can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void setHeader() {
        String label = getExtra("label", "");
        // A missing or empty label falls back to the tab_article string; for example, label "x"
        // becomes the title, while "" gives the default.
        if (label == null || label.equals("")) {
            setTitle(R.string.tab_article);
        } else {
            setTitle(label);
        }
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {
        // The fragment is placed in common_activity_content, a container from the layout that
        // onCreate set.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.common_activity_content, ArticleListFgm.newInstance(getExtra("label", "")))
                .commit();
    }

}
