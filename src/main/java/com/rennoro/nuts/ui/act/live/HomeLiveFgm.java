/*
 * Shows a paged list of live sessions, with a header row holding a horizontal strip of recommended
 * authors. The base list class calls getData for each page. getData loads live sessions through
 * LiveModel and, on page 1 only, reloads the author strip through UserModel. Non-empty network
 * results also store the load time and the largest ct value seen so far in preferences. The fab of
 * the hosting LiveListAct follows the list's scrolling and scrolls it back to the top, so the
 * fragment must sit inside a LiveListAct. Login and logout events reload the list, and paid-live
 * events mark one item as attended.
 */
package com.rennoro.nuts.ui.act.live;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.LogoutEvent;
import com.rennoro.nuts.event.PayLiveSuccessEvent;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.author.AllAuthorAct;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.author.AuthorHApt;
import com.rennoro.nuts.ui.adapter.live.LiveApt;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.PreferencesUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeLiveFgm extends BaseRecyclerViewFgm implements View.OnClickListener {
    @BindView(R.id.ptrContainer)
    PtrClassicFrameLayout ptrContainer;
    /**
     * Created in setWidgetState and filled by getRecommendAuthor, which uses it with no null
     * check, so it relies on setWidgetState having run first.
     */
    private AuthorHApt mAuthorAdapter;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static HomeLiveFgm newInstance() {
        Bundle args = new Bundle();
        HomeLiveFgm fragment = new HomeLiveFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime and paired with unregister in onDestroy, so
        // events arrive even while the fragment is not on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.live_fragment_recyclerview;
    }


    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new LiveApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The list counts pages from 1 and the request counts from 0, so list page 1 asks for
        // request page 0.
        LiveModel.getLiveList(getTopActivity(), page - 1, getProgressView(state), new LiveModel.LiveCallback() {
            @Override
            public void requestCallback(boolean isFromLocal, List<LiveModel> msgs) {
                // Every result goes to the list, whether it came from the local copy or the
                // network; only non-empty network results update the stored values below.
                callBack.requestCallBack(msgs, page);
                if (!CheckTool.isEmpty(msgs) && !isFromLocal) {
                    PreferencesUtils.putPreferences("preference_last_live_time", Long.valueOf(System.currentTimeMillis()));
                    // Running maximum of ct across loads: it starts from the stored value (0 if
                    // none) and can only rise, e.g. stored 100 with items 80 and 120 stores 120,
                    // while items 50 and 90 keep 100.
                    long ct = PreferencesUtils.getPreferences("live_max_ct", 0L);
                    for (int i = 0; i < msgs.size(); i++) {
                        if (ct < msgs.get(i).getCt()) {
                            ct = msgs.get(i).getCt();
                        }
                    }
                    PreferencesUtils.putPreferences("live_max_ct", Long.valueOf(ct));
                }
            }

            @Override
            public void onFailed(String msg) {
                NutsToastUtil.toast(getTopActivity(), msg);
                // Reports the failure to the list as a null result for this page.
                callBack.requestCallBack(null, page);
            }
        });
        // Later pages leave the author strip as it is.
        if (page == 1) {
            getRecommendAuthor();
        }
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        // Inflated against the list without attaching, then added as a list header through
        // addHeader.
        View header = LayoutInflater.from(getTopActivity()).inflate(R.layout.live_fgm_header, getBaseRecyclerView(), false);
        RecyclerView author_list = (RecyclerView) findById(header, R.id.author_list);

        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        author_list.setLayoutManager(manager);
        mAuthorAdapter = new AuthorHApt(getActivity());
        author_list.setAdapter(mAuthorAdapter);

        TextView scan_all_author = (TextView) findById(header, R.id.scan_all_author);
        scan_all_author.setOnClickListener(this);
        addHeader(header);

        ((LiveListAct) getActivity()).fab.attachToRecyclerView(getBaseRecyclerView());
        // Scroll handling for the fab: it hides when the top of the list comes into view, hides on
        // downward scrolling and shows on upward scrolling.
        getBaseRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // When the first visible position is 0 after a scroll-state change, the top is
                    // in view and the fab is hidden.
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    if (firstItemPosition == 0) {
                        ((LiveListAct) getActivity()).fab.hide();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means moving toward later items, and the fab hides only if it is
                // currently visible; any negative dy makes it visible and shows it.
                if (dy > 0 && ((LiveListAct) getActivity()).fab.getVisibility() == View.VISIBLE) {
                    ((LiveListAct) getActivity()).fab.setVisibility(View.VISIBLE);
                    ((LiveListAct) getActivity()).fab.hide();
                } else if (dy < 0) {
                    ((LiveListAct) getActivity()).fab.setVisibility(View.VISIBLE);
                    ((LiveListAct) getActivity()).fab.show();
                }
            }
        });
        ((LiveListAct) getActivity()).fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After this smooth scroll stops at position 0, the scroll-state check above hides
                // the fab.
                getBaseRecyclerView().smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onResume() {
        // After the base resume, the fab starts invisible each time the fragment returns, until an
        // upward scroll shows it.
        super.onResume();
        ((LiveListAct) getActivity()).fab.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs a pull-to-refresh after delayTime milliseconds on a Handler for the calling thread's
     * looper; the null check skips it if the container field is unset when the delay ends.
     */
    public void autoRefresh(long delayTime) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPtrContainer != null) {
                    mPtrContainer.autoRefresh(true);
                }
            }
        }, delayTime);
    }

    /**
     * Loads page 0 of recommended authors; a null list leaves the strip unchanged, and failures
     * are ignored.
     */
    private void getRecommendAuthor() {
        UserModel.getRecommendAuthor(getTopActivity(), 0, new UserModel.UserCallback() {
            @Override
            public void onSuccess(boolean isFromLocal, UserModel mine, List<UserModel> authorList) {
                if (authorList != null) {
                    mAuthorAdapter.resetData(authorList);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_all_author:
                startActivity(AllAuthorAct.class);
                break;
        }
    }


    /**
     * Login and logout both reload the list through the base class's onRefresh.
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        onRefresh();
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        onRefresh();
    }

    //刷新已预约状态
    @Subscribe
    public void onEventMainThread(PayLiveSuccessEvent event) {
        // Events with an empty live id are ignored.
        if (CheckTool.isEmpty(event.getlId())) {
            return;
        }
        // Linear search by live id: only the first match is marked attended, then the whole list
        // is redrawn.
        for (int i = 0; i < getDataSource().size(); i++) {
            if (((LiveModel) getDataSource().get(i)).getId().equals(event.getlId())) {
                ((LiveModel) getDataSource().get(i)).setAttended(true);
                getParentAdapter().notifyDataSetChanged();
                return;
            }
        }
    }
}
