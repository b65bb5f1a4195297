/*
 * Shows the articles of one column and keeps a local audio playlist for that column in the LitePal
 * database. getData loads 20 articles per page and turns each page into rows through
 * convertResource. When the widgets are set up, every stored PlayList for the column id is
 * deleted, and test then fetches the column's audio articles and writes a PlayList. For a
 * signed-in user, test extends a stored list or creates one; for a guest, it only creates one when
 * none is stored. Each successful fetch ends by posting OnLoginUpdate.
 */
package com.rennoro.nuts.ui.act.column;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.event.OnLoginUpdate;
import com.rennoro.nuts.model.AllMusicModle;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnClassItemModel;
import com.rennoro.nuts.model.ColumnClassModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.model.iface.IBaseMultipleTypeModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.music.PlayListContract;
import com.rennoro.nuts.ui.act.music.PlayMode;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.util.L;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * 专栏文章列表
 */

public class ColumnReadListFgm extends BaseRecyclerViewFgm implements Constants {

    /**
     * Argument keys. The user model is stored under "column_model", while the column itself goes
     * under the literal key "column".
     */
    public static String COLUMN_ID = "column_id";
    public static String USER_MODEL = "column_model";
    TextView column_detail_btn;
    ImageView column_read_head_user_icon;
    TextView column_read_head_user_name;
    private BaseDetailApt apt;
    private PlayList playList;
    private PlayListContract.Presenter mListPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the column id and the column are read back in this class: by getData, setWidgetState
     * and the playlist helpers.
     */
    public static ColumnReadListFgm newInstance(String cid, UserModel user, ColumnModel column, boolean isBuy) {
        Bundle bundle = new Bundle();
        bundle.putString(COLUMN_ID, cid);
        bundle.putSerializable(USER_MODEL, user);
        bundle.putSerializable("column", column);
        bundle.putBoolean("isBuy", isBuy);
        ColumnReadListFgm fragment = new ColumnReadListFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new BaseDetailApt<IBaseResourceModel>(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        apt = new BaseDetailApt(getTopActivity());
        // Sends page - 1, so base page 1 becomes index 0, with 20 articles per page.
        ColumnModel.getColumnArticleList(getTopActivity(), getArguments().getString(COLUMN_ID),
                page - 1, 20,
                getProgressView(state), new ArticleModel.ArticleListRequestCallback() {
                    @Override
                    public void requestCallback(boolean fromLocal, List<ArticleModel> articleModels) {
                        // The articles are not handed to the adapter as they are; convertResource
                        // wraps them into section rows first.
                        callBack.requestCallBack(convertResource(articleModels), page);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtil.toast(errorMsg);
                        callBack.requestCallBack(null, page);
                    }
                });
    }

    /**
     * 添加音乐列表信息
     *
     * @param cId
     */
    public void test(final String cId, ColumnModel mColumn) {
        // Page index 0 and a null argument are passed. The playlist is then built from the
        // articles in the result.
        AllMusicModle.getAllMusic(getTopActivity(), 0, cId, null, new AllMusicModle.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean fromLocal, AllMusicModle articleModels) {
                final List<ArticleModel> mArtcles = articleModels.getArticles();
                PlayList list;
                // Signed-in users have their stored playlist extended, while guests only ever have
                // a new one created.
                if (UserModel.isLogin()) {
                    L.e("test login");
                    List<PlayList> lists = DataSupport.where("columnId=?", cId).find(PlayList.class);
                    if (lists.size() > 0) {
                        List<Song> songs = lists.get(0).getSongBySql();
                        // Songs are added only when the server returns more articles than there
                        // are stored songs. With equal or fewer articles, nothing is changed.
                        if (mArtcles.size() > songs.size()) {
                            list = addAudioData(mArtcles, lists.get(0));
                            list.updateAll("columnId=?", cId);
                        }
                        L.e("test add");
                    } else if (!mArtcles.isEmpty()) {
                        list = switchAudioData(mArtcles);
                        list.setTitle(mArtcles.get(0).getColumnName());
                        list.setColumnId(cId);
                        list.setCreatedAt(new Date());
                        // Requires mColumn and its cover image to be non-null.
                        list.setCover(mColumn.getCoverImage().getUrl());
                        list.setPlayMode(PlayMode.LOOP);
                        list.setUserId(UserModel.getLoginUid());
                        list.save();
                        L.e("test create");
                    }
                } else {
                    L.e("test un_login");
                    List<PlayList> lists = DataSupport.where("columnId=?", cId).find(PlayList.class);
                    // In the guest branch a stored list is left as it is; only a missing list is
                    // created.
                    if (lists.size() <=0 && !mArtcles.isEmpty()) {
                        list = switchAudioData(mArtcles);
                        list.setTitle(mArtcles.get(0).getColumnName());
                        list.setColumnId(cId);
                        list.setCreatedAt(new Date());
                        list.setCover(mColumn.getCoverImage().getUrl());
                        list.setPlayMode(PlayMode.LOOP);
                        list.save();
                    }
                }
                // Posted whichever branch ran, even when no list was written.
                EventBus.getDefault().post(new OnLoginUpdate());
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    //添加
    private PlayList addAudioData(final List<ArticleModel> mArtcles, PlayList playList) {
        // Extends a stored playlist with songs for the articles it does not yet cover, then saves
        // all of its songs again.
        final String cId = getArguments().getString(COLUMN_ID);
        List<Song> songs = playList.getSongs();
        // The stored songs match the leading articles that have audio, in order; only the rest
        // are added.
        int start = 0;
        // Example: with two stored songs and audio URLs [a, "", b, c], a counts as 1, the empty
        // URL is passed over, and b counts as 2. The loop then stops with start at 3, so only c is
        // added.
        for (int stored = 0; start < mArtcles.size() && stored < songs.size(); start++) {
            if (!mArtcles.get(start).getAudioUrl().equals("")) {
                stored++;
            }
        }
        for (int i = start; i < mArtcles.size(); i++) {
            Song mSong = new Song();
            String audioUrl = mArtcles.get(i).getAudioUrl();
            if (audioUrl.equals("")) {
                continue;
            }
            // innerId is the article's index in the fetched list, not the song's position.
            // Articles skipped for an empty URL therefore leave gaps in the numbering.
            mSong.setInnerId(i);
            mSong.setArticleId(mArtcles.get(i).getId());
            mSong.setUrlPath(audioUrl);
            // The audio time is multiplied by 1000 and truncated, so 12.5 becomes 12500.
            int v  = (int) (mArtcles.get(i).getAudioTime() * 1000);
            mSong.setDuration(v);
            mSong.setFreeRead(mArtcles.get(i).getFreeRead());
            mSong.setArticleUrl(mArtcles.get(i).getTemplateUrl());
            mSong.setShareUrl(mArtcles.get(i).getShareUrl());
            mSong.setCover(mArtcles.get(i).getCoverImg());
            mSong.setTitle(mArtcles.get(i).getTitle());
            mSong.setColumnId(cId);
            songs.add(mSong);
        }
        // saveAll stores the existing songs and the new ones together, before the list is attached
        // to the playlist.
        DataSupport.saveAll(songs);
        playList.setSongs(songs);
        playList.setNumOfSongs(songs.size());
        return playList;
    }

    /**
     * Builds a new playlist from every article in order. Unlike addAudioData, it keeps articles
     * whose audio URL is empty.
     */
    private PlayList switchAudioData(final List<ArticleModel> mArtcles) {
        L.e("switchAudioData");
        final String cId = getArguments().getString(COLUMN_ID);
        PlayList mPlayList = new PlayList();
        List<Song> songList = new ArrayList<Song>();
        for (int i = 0; i < mArtcles.size(); i++) {
            Song mSong = new Song();
            String audioUrl = mArtcles.get(i).getAudioUrl();
            mSong.setInnerId(i);
            mSong.setArticleId(mArtcles.get(i).getId());
            mSong.setUrlPath(audioUrl);
            int v = (int) (mArtcles.get(i).getAudioTime() * 1000);
            mSong.setDuration(v);
            mSong.setFreeRead(mArtcles.get(i).getFreeRead());
            mSong.setArticleUrl(mArtcles.get(i).getTemplateUrl());
            mSong.setShareUrl(mArtcles.get(i).getShareUrl());
            mSong.setCover(mArtcles.get(i).getCoverImg());
            mSong.setTitle(mArtcles.get(i).getTitle());
            mSong.setColumnId(cId);
            songList.add(mSong);
        }
        // Songs are saved before the list. The caller then sets the title, column and cover, and
        // saves the list itself.
        DataSupport.saveAll(songList);
        mPlayList.setSongs(songList);
        mPlayList.setNumOfSongs(mPlayList.getSongs().size());
        return mPlayList;
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(8.0F), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        String cId = getArguments().getString(COLUMN_ID);
        // Every stored playlist for this column is removed before test is called. The playlist is
        // then rebuilt from the server's article list.
        int deletedCount = DataSupport.deleteAll(PlayList.class, "columnId=?", cId);
        L.e("list update freeRead" + deletedCount);
        ColumnModel mColumn = (ColumnModel) getArguments().getSerializable("column");
        test(cId, mColumn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each page, even an empty one, becomes exactly four rows: a ColumnClassItemModel, a
     * ColumnClassModel of the articles, and then the same pair again built from the same article
     * list.
     */
    public List<IBaseMultipleTypeModel> convertResource(List<ArticleModel> articleModel) {
        List<IBaseMultipleTypeModel> resources = new ArrayList<>();

        ColumnClassItemModel item = new ColumnClassItemModel();
        resources.add(item);

        ColumnClassModel model2 = new ColumnClassModel(articleModel);
        resources.add(model2);

        ColumnClassItemModel item2 = new ColumnClassItemModel();
        resources.add(item2);

        ColumnClassModel model4 = new ColumnClassModel(articleModel);
        resources.add(model4);

        return resources;
    }
}
