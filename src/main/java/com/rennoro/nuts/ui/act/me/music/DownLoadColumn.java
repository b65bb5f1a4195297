/*
 * Shows the logged-in user's downloaded play lists and opens one in DownLoadList when tapped. Each
 * onResume reloads from the LitePal store the rows whose userId matches the login uid and whose
 * localPath is not empty. It keeps them in playLists and passes the same list to the adapter. Each
 * row shows the title, the size on disk and the cover, and a tap looks the row up in playLists by
 * position, so the field and the adapter data must stay the same list.
 */
package com.rennoro.nuts.ui.act.me.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.music.PlayListContract;
import com.rennoro.nuts.ui.util.FileSizeUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 下载专栏
 */

public class DownLoadColumn extends BaseAct implements PlayListContract.View {

    @BindView(R.id.download_list)
    RecyclerView downloadList;
    @BindView(R.id.common_loading_layout)
    LinearLayout commonLoadingLayout;
    private DownLoadAdapter adapter;
    private PlayListContract.Presenter playListPresenter;
    /**
     * This is the same list last handed to the adapter; click handlers index into it by adapter
     * position.
     */
    private List<PlayList> playLists;
    int j = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_download_column);
        ButterKnife.bind(this);
        if (!UserModel.isLogin()) {}
    }

    @Override
    protected void initWidget() {
        // The adapter is created here and used by onResume, so initWidget must run before the
        // first resume or resetData is called on null.
        adapter = new DownLoadAdapter(this);

        downloadList.setLayoutManager(new LinearLayoutManager(this));
        downloadList.setAdapter(adapter);
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void setHeader() {
        setTitle("已下载课堂");
        setLeftDefaultBack();
        showTitleLine(true);

        setToolbarTitleColor(getResources().getColor(R.color.toolbar_title_color));
    }


    @Override
    public void setPresenter(PlayListContract.Presenter presenter) {
        playListPresenter = presenter;
    }

    class DownLoadAdapter extends BaseRecyclerViewAdapter<PlayList, DownLoadAdapter.DownLoadHolder> {

        public DownLoadAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_column_download;
        }

        @Override
        protected DownLoadHolder onCreateViewHolder(View view) {
            return new DownLoadHolder(view);
        }

        @Override
        protected void onBindViewHolder(DownLoadHolder viewHolder, PlayList data, final int position) {
            viewHolder.columnDownloadTitle.setText(data.getTitle());
            // The size is read from the file at localPath each time the row is bound.
            String fileSize = FileSizeUtil.getAutoFileOrFilesSize(data.getLocalPath());
            viewHolder.columnDownloadSize.setText(fileSize);
            ImageLoading.getInstance().loadSmallImage(DownLoadColumn.this, viewHolder.columnDownloadImg, data.getCover());
            // The handler uses this bind's position to fetch the PlayList from playLists rather
            // than from the bound data object; the two match only while playLists is the list the
            // adapter shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setClass(DownLoadColumn.this,DownLoadList.class);
                    Bundle bundle = new Bundle();
                    // DownLoadList receives the whole PlayList, serialized under the key PlayList.
                    bundle.putSerializable("PlayList",playLists.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });
        }


        /**
         * Its three view fields are filled by
         * DownLoadColumn$DownLoadAdapter$DownLoadHolder_ViewBinding.
         */
        class DownLoadHolder extends BaseHolder {
            @BindView(R.id.column_download_img)
            ImageView columnDownloadImg;
            @BindView(R.id.column_download_title)
            TextView columnDownloadTitle;
            @BindView(R.id.column_download_size)
            TextView columnDownloadSize;

            public DownLoadHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleError(Throwable error) {

    }

    @Override
    public void onPlayListsLoaded(List<PlayList> playLists) {

    }

    @Override
    public void onPlayListCreated(PlayList playList) {

    }

    @Override
    public void onPlayListEdited(PlayList playList) {

    }

    @Override
    public void onPlayListDeleted(PlayList playList) {

    }

    @Override
    public void onPlayListDeleted(boolean deleteOne) {

    }

    @Override
    public void onPlayListSearched(List<PlayList> playList) {
        // A new list replaces playLists, and any entry with a null or empty localPath is dropped;
        // for example, three results where only one has a path set leave one row.
        playLists = new ArrayList<PlayList>();
        for (int i = 0; i < playList.size(); i++) {
            String localPath = playList.get(i).getLocalPath();
            if (localPath != null && !TextUtils.isEmpty(localPath)) {
                playLists.add(playList.get(i));
            }
        }
        adapter.resetData(playLists);
    }


    @Override
    protected void onResume() {
        super.onResume();
        String userId = UserModel.getLoginUid();
        // In SQL, localPath != '' is not true for NULL, so rows with no path are left out along
        // with rows with an empty one; the login uid is the only user filter.
        List<PlayList> downloadedLists = DataSupport.where("userId=? and localPath !=?", userId, "").find(PlayList.class);
        playLists = downloadedLists;

        // Reloading on every resume picks up changes made while another screen, such as
        // DownLoadList, was in front.
        adapter.resetData(downloadedLists);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
