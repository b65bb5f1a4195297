/*
 * Hosts a two-page pager of course fragments under a sliding tab strip, with an optional bottom
 * music bar. onCreate binds views, registers with EventBus and attaches a BottomMusicFgm that is
 * shown or hidden according to the stored music_bottom_show flag. initWidget builds a pager whose
 * page 0 is ColumnListFgm and page 1 is ColumnMyClassFgm. Listeners on each tab title switch
 * pages, and the second tab requires login first. onResume asks the server whether to show a dot
 * on the second tab, and a SetTabEvent switches back to the first tab.
 */
package com.rennoro.nuts.ui.act.column;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.galvavio.easyui.widget.XCViewPager;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.SetTabEvent;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.music.BottomMusicFgm;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.UMengEvent;
import com.rennoro.nuts.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ColumnListAct extends BaseAct {
    @BindView(R.id.toolbar_left)
    TextView toolbarLeft;
    @BindView(R.id.toolbar_left_btn)
    RelativeLayout toolbarLeftBtn;
    @BindView(R.id.toolbar_title_layout)
    LinearLayout toolbarTitleLayout;
    @BindView(R.id.easy_toolbar)
    Toolbar easyToolbar;
    @BindView(R.id.column_viewpager)
    XCViewPager columnViewpager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.column_bottom_music)
    FrameLayout bottomMusic;
    /**
     * A new instance is created in each onCreate and always placed in the bottom container, so it
     * exists even when hidden.
     */
    BottomMusicFgm mControlsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_column_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mControlsFragment = new BottomMusicFgm();
        // Defaults to false, so with no saved value the fragment is hidden.
        Boolean bottom_show = PreferencesUtils.getPreferences("music_bottom_show", false);
        if (bottom_show) {
            bottomMusic.setVisibility(View.VISIBLE);
            // replace swaps out any fragment already in the container. The container's own
            // visibility is set only in this branch; the hide branch leaves it as the layout
            // defines it.
            getSupportFragmentManager().beginTransaction().replace(R.id.column_bottom_music, mControlsFragment).show(mControlsFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.column_bottom_music, mControlsFragment).hide(mControlsFragment).commit();
        }

    }

    @Override
    protected void setHeader() {
        UMengEvent.onEvent(getApplicationContext(), "Class_List");
    }

    @Override
    protected void initWidget() {
        // The category list starts empty and the adapter never reads it. The page count is fixed
        // at two.
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this, new ArrayList<>());
        columnViewpager.setAdapter(pagerAdapter);
        columnViewpager.setScrollable(false);
        slidingTabLayout.setIsTabClick(false);
        // getTitleView below needs title views that exist only after setViewPager has read the
        // adapter, so this call must come first.
        slidingTabLayout.setViewPager(columnViewpager);

        slidingTabLayout.getTitleView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to LoginAct and the tab stays unchanged, so the user
                // must tap again after logging in.
                if (!UserModel.isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginAct.class));
                } else {
                    slidingTabLayout.setCurrentTab(1);
                    slidingTabLayout.showDot(1);
                    MsgView msgView = slidingTabLayout.getMsgView(1);
                    ViewGroup.LayoutParams layoutParams = msgView.getLayoutParams();
                    // Layout params are in pixels, so the dot is 25 px square regardless of screen
                    // density.
                    layoutParams.width = 25;
                    layoutParams.height = 25;
                    msgView.setLayoutParams(layoutParams);
                    // Only this click path sets the dot background to white; the onResume path
                    // leaves it as it is.
                    msgView.setBackgroundColor(Color.WHITE);
                    slidingTabLayout.setMsgMargin(1, 0, 4);
                }
            }
        });
        slidingTabLayout.getTitleView(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingTabLayout.setCurrentTab(0);
            }
        });
        // Both callbacks are empty. Page changes come from the title listeners above and from
        // SetTabEvent.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Posts to the tab layout so the tabs are laid out first. For each tab it then reads the
     * private mTextView by reflection, removes the tab padding, and sets the tab width to the text
     * width with 10dp side margins, so the indicator line, which follows tab width, matches the
     * text.
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tab的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // Converted once, since the same margin applies to every tab.
                    int dp10 = Utils.dip2px(10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // The width is 0 before layout. measure(0, 0) passes UNSPECIFIED specs, so
                        // the measured width is the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. A non-null result other than the string "0" shows the dot: for
        // example 3 shows it and 0 does not. This callback only ever shows the dot and never hides
        // it.
        NutsLoading.getInstance().getMyColumnRedPoint(this, new RequestCallback() {
            @Override
            public void requestCallBack(boolean localData, int code, Object result, String err) {
                if (NutsRequest.REQUEST_OK == code) {
                    if ((result != null) && (!result.toString().equals("0"))) {
                        slidingTabLayout.showDot(1);
                        MsgView msgView = slidingTabLayout.getMsgView(1);
                        ViewGroup.LayoutParams layoutParams = msgView.getLayoutParams();
                        layoutParams.width = 25;
                        layoutParams.height = 25;
                        msgView.setLayoutParams(layoutParams);
                        slidingTabLayout.setMsgMargin(1, 0, 4);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.toolbar_left_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * With EventBus's default thread mode, this runs on the posting thread, whatever the method's
     * name says. setCurrentTab changes views, so the event must be posted from the main thread.
     */
    @Subscribe
    public void onEventMainThread(SetTabEvent event) {
        slidingTabLayout.setCurrentTab(0);
    }

    /**
     * A FragmentStatePagerAdapter can destroy and recreate page fragments, so getItem returns a
     * new instance on each call.
     */
    class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private Context context;
        List<CategoryModel> categoryModels;

        public SimpleFragmentPagerAdapter(FragmentManager fm, Context context, List<CategoryModel> categoryModels) {
            super(fm);
            this.context = context;
            this.categoryModels = categoryModels;
        }


        @Override
        public Fragment getItem(int position) {
            // Both pages receive the same label value; only the fragment class depends on
            // position.
            return (position == 0) ? ColumnListFgm.newInstance(getExtra("label", "")) : ColumnMyClassFgm.newInstance(getExtra("label", ""));
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The fixed titles line up with getItem: position 0 for the first title and any other
            // position for the second.
            return (position == 0) ? "松果课堂" : "我的课堂";
        }
    }
}
