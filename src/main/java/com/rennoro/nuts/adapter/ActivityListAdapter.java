/*
 * Lists Activity entities in recycled ActivitySummaryView rows owned by a fragment and coordinates
 * their expandable maps. The adapter registers itself as each row's MapExpendListener. When a map
 * expands, it collapses the previously expanded row's map, records the new row and scrolls the
 * ListView to that row's position, read from its ViewHolder. Rows also open the activity detail on
 * tap, toggle a favorite through an asynchronous request after a login check, and open the
 * author's profile.
 */
package com.rennoro.nuts.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.request.AutoFavActivityRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.UserProfileActivity;
import com.rennoro.nuts.ui.fragment.BaseFragment;
import com.rennoro.nuts.ui.widget.ActivitySummaryView;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.ToastUtil;

public class ActivityListAdapter extends BaseListAdapter<Activity> implements ActivitySummaryView.MapExpendListener {

    private BaseFragment mFragment ;

    /**
     * Target of smoothScrollToPosition when a map expands.
     */
    private ListView mListView ;

    public ActivityListAdapter(BaseFragment fragment, ListView lv) {
        mFragment = fragment ;
        mListView = lv ;
    }

    /**
     * Returns the ct of the first entry, or 0 when the list is empty; getOldestCt does the same
     * for the last entry.
     */
    public long getNewestCt() {
        return mDataList.size() <= 0 ? 0: mDataList.get(0).getCt() ;
    }

    public long getOldestCt() {
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // Each new row gets map expansion enabled and this adapter as its listener once; recycled
        // rows keep both.
        if(convertView == null){
            ActivitySummaryView view = new ActivitySummaryView(mFragment.getBaseActivity()) ;
            view.setEnableExpandMap(true);
            view.setListenser(this);
            convertView = view ;
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag() ;
        }
        Activity activity = mDataList.get(position) ;

        holder.bind(activity);
        // The index is stored on every getView, so onMapExpended scrolls to the position the
        // recycled view shows now, not one it showed earlier.
        holder.index = position ;

        // Always true for views built here; it collapses any map left open by the item this
        // recycled view showed before.
        if (convertView instanceof ActivitySummaryView) {
            ((ActivitySummaryView)convertView).collapseMap(false);
        }

        return convertView;
    }

    /**
     * Row whose map is currently expanded, or null; onMapCollapsed clears it.
     */
    private ActivitySummaryView mCurrentExpendedView ;

    @Override
    public void onMapExpended(ActivitySummaryView view, Activity dataModel) {
        // The earlier row is collapsed first so only the newly expanded map stays open.
        if (mCurrentExpendedView != null) {
            mCurrentExpendedView.collapseMap(true);
            mCurrentExpendedView = null ;
        }

        mCurrentExpendedView = view ;

        // make visible
        ViewHolder baseViewHolder = (ViewHolder) view.getTag();
        // The view's tag holds the ViewHolder set in getView, and its index gives the adapter
        // position to scroll to.
        mListView.smoothScrollToPosition(baseViewHolder.index);
    }

    @Override
    public void onMapCollapsed(ActivitySummaryView view) {
        mCurrentExpendedView = null ;
    }


    private class ViewHolder {

        int index ;
        public ActivitySummaryView rootView ;
        /**
         * Blocks repeat favorite taps while a request is in flight; every callback clears it.
         */
        boolean mIsRefreshing ;
        private Activity mActivity ;

        public ViewHolder(View view){
            rootView = (ActivitySummaryView)view ;

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mActivity is set by bind, which getView calls before returning the row.
                    ActivityUtils.showActivity(
                            mFragment.getActivity(),
                            mActivity.getId());
                    ActivityAnimator.startSlideAnimation(mFragment);
                }
            });
        }

        public void bind(Activity activity) {
            mActivity = activity ;
            rootView.setActivity(activity);

            // The favorite listener is replaced on each bind, while mIsRefreshing belongs to the
            // holder and carries over when the row is rebound to another item.
            rootView.getFavoriteIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without auto login, the host activity's unauthorized handler runs and no
                    // request is sent.
                    if (!ConfigManager.getInstance().checkIsAutoLogin()) {
                        mFragment.getBaseActivity().handleUnauthorized();
                    } else {
                        if (!mIsRefreshing) {
                            mIsRefreshing = true;

                            // On success the whole list is redrawn, failure shows a toast, and
                            // each outcome releases the flag.
                            HttpClient.addAsyncRequest(new AutoFavActivityRequest(mFragment.getActivity(),
                                    mActivity,
                                    false,
                                    new ExecuteCallback<Activity>() {
                                        @Override
                                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                            mIsRefreshing = false;
                                            ToastUtil.showMessage( MyApp.getContext(), R.string.common_fail );
                                        }

                                        @Override
                                        public void onSuccess(Activity activity) {
                                            ActivityListAdapter.this.notifyDataSetChanged();
                                            mIsRefreshing = false;
                                        }

                                        @Override
                                        public void onCancel() {
                                            mIsRefreshing = false;
                                        }
                                    }));
                        }
                    }
                }
            });

            rootView.getAuthorIconIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = mActivity.getUserId() ;
                    // A null user id makes the tap do nothing.
                    if (id != null) {
                        Intent intent = new Intent();
                        intent.setClass(mFragment.getContext(), UserProfileActivity.class);
                        intent.putExtra("id", id);
                        mFragment.getBaseActivity().startActivityWithAnimation(intent);
                    }
                }
            });
        }
    }

}
