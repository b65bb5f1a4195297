/*
 * Shows a user's profile: avatar, name and signature in a header, above two tabs listing the
 * activities and the lives that user joined. The user arrives as the "user" extra in onCreate;
 * setHeader, initWidget and setWidgetState all read userModel, so it has to be set before any of
 * them runs. If the extra is empty the screen shows a toast and finishes without inflating its
 * layout. Tapping the avatar opens a full-size preview of it.
 */
package com.rennoro.nuts.ui.act.me.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.TabLayoutUtil;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;
import com.rennoro.nuts.util.UMengEvent;

import java.util.ArrayList;
import java.util.List;

public class UserProfileAct extends BaseAct implements View.OnClickListener {
    @BindView(R.id.join_tab_bar)
    TabHolder join_tab_bar;
    @BindView(R.id.tabbar_view)
    XCViewPager tabbar_view;
    @BindView(R.id.author_icon)
    ImageView author_icon;
    @BindView(R.id.author_name)
    TextView author_name;
    @BindView(R.id.author_desc)
    TextView author_desc;
    /**
     * Set once in onCreate from the "user" extra, falling back to a new UserModel when the extra
     * is absent.
     */
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userModel = getExtra("user", new UserModel());
        // Empty user: the screen only shows a toast and closes, so the layout is never set and the
        // tracking event is not sent.
        if (CheckTool.isEmpty(userModel)) {
            NutsToastUtil.toast(this, "暂无数据");
            finish();
        }else {
            setContentView(R.layout.act_join_activity_live);
            // The "User_Detail_Click" event is recorded only when a user is actually shown.
            UMengEvent.onEvent(getApplicationContext(), "User_Detail_Click");
        }
    }

    @Override
    protected void setHeader() {
        setTitle(userModel.getName());
        setTitleBackground(R.color.live_fgm_header_bg);
        setLeftDefaultBack();
    }

    @Override
    protected void initWidget() {
        List<TabHolder.PagerTabInfo> tabInfo = new ArrayList<>();
        // Each tab builds its fragment on demand from the user's id; the live tab passes "other",
        // which makes JoinLiveFgm mark every listed live as not attended.
        tabInfo.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, R.string.join_act, 0)) {
            @Override
            protected Fragment getFragment() {
                return JoinActivityFgm.newInstance(userModel.getId());
            }
        });
        tabInfo.add(new TabHolder.PagerTabInfo(TabLayoutUtil.createTabIndicator(this, R.string.join_live, 0)) {
            @Override
            protected Fragment getFragment() {
                return JoinLiveFgm.newInstance(userModel.getId(), "other");
            }
        });
        join_tab_bar.setViewPager(tabbar_view);
        join_tab_bar.addTabs(tabInfo, getSupportFragmentManager());
        // Returns false for every page; no per-page work is done when a tab is selected.
        join_tab_bar.setOnTabPageChangeListener(new TabHolder.OnTabPageChangeListener() {
            @Override
            public boolean onPageSelected(int position, Fragment fragment) {
                return false;
            }
        });

    }

    @Override
    protected void setWidgetState() {
        // The avatar is loaded as a small round image from the user's icon URL.
        ImageLoading.getInstance().loadSmallRoundImage(this, author_icon, userModel.getIcon());
        author_name.setText(userModel.getName());
        author_desc.setText(userModel.getSignature());
    }

    @OnClick({R.id.author_icon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.author_icon:
                // The preview receives a one-item list holding the avatar URL under
                // "url_image_list".
                Intent intent = new Intent(getApplicationContext(), ImagePreviewAct.class);
                ArrayList<String> icons = new ArrayList<>();
                icons.add(userModel.getIcon());
                intent.putExtra("url_image_list", icons);
                startActivity(intent);
                break;
            // Passes the shown user to share.
            case R.id.toolbar_right_btn:
                share(userModel);
                break;
        }
    }
}
