/*
 * Exercises the column screens under Robolectric, with a seed reader logged in through Reading. It
 * covers the column list opening a detail, detail rows built from partial JSON, the song-row
 * adapter's progress label, the trial-play path to the subscribe prompt, a subscriber's listing
 * and full access, and the issue lists with their paging and failed refresh. Most tests build an
 * activity and wait with Reading.await until an adapter or fragment data source fills. They then
 * bind rows by hand, click them, and build the next screen from the intent Reading.nextStarted
 * returns.
 */
package com.rennoro.nuts.ui.act.column;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.me.column.MyColumnAct;
import com.rennoro.nuts.ui.act.me.column.MyColumnFgm;
import com.rennoro.nuts.ui.act.music.AudioTestSupport;
import com.rennoro.nuts.ui.act.recommend.Reading;
import com.rennoro.nuts.ui.adapter.column.ColumnClassApt;

import com.rennoro.nuts.event.TryAudioEvent;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.ui.adapter.music.ColumnAduioListApt;

import in.srain.cube.views.ptr.PtrFrameLayout;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The paid-column list opens a column's detail; a trial leads to the subscribe prompt; a free column's read list shows its issues. */
@RunWith(RobolectricTestRunner.class)
public class ColumnTest {

    @Before
    public void setUp() {
        // Every test starts logged in as this reader; the subscriber test logs in as another
        // account on top of it.
        Reading.login("13800000001", "secret1");
    }

    @Test
    public void columnListOpensTheColumnDetail() {
        final ColumnListAct list = Robolectric.buildActivity(ColumnListAct.class).setup().get();
        final ColumnListFgm[] fgm = new ColumnListFgm[1];
        // Lays the decor view out on each poll so the fragment's list gets attached and can fill;
        // the last ColumnListFgm that holds rows is kept.
        Reading.await(() -> {
            Reading.layout(list.getWindow().getDecorView());
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof ColumnListFgm && ((ColumnListFgm) f).getDataSource().size() > 0) {
                    fgm[0] = (ColumnListFgm) f;
                }
            }
            return fgm[0] != null;
        });
        ColumnModel first = (ColumnModel) fgm[0].getDataSource().get(0);
        RecyclerView rv = fgm[0].getBaseRecyclerView();
        // Creating and binding a holder directly sets row 0's click listener without waiting for a
        // RecyclerView layout pass.
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent open = Reading.nextStarted(list);
        assertEquals(ColumnDetailAct.class.getName(), open.getComponent().getClassName());
        // The detail screen is opened with the column_id extra, so the started intent must carry
        // the first row's id.
        assertEquals(first.getId(), open.getStringExtra("column_id"));

        // The intent captured from the click is reused to build the detail activity, so the detail
        // loads exactly the clicked column.
        ColumnDetailAct detail = Robolectric.buildActivity(ColumnDetailAct.class, open).setup().get();
        final RecyclerView body = detail.findViewById(R.id.column_detail_list);
        Reading.await(() -> body.getAdapter() != null && body.getAdapter().getItemCount() > 0);
        Reading.layout(detail.getWindow().getDecorView());
        RecyclerView.Adapter rows = body.getAdapter();
        // Binding every row once, each with its own view type, makes any row that cannot bind the
        // server's data throw here.
        for (int i = 0; i < rows.getItemCount(); i++) {
            rows.bindViewHolder(rows.createViewHolder(body, rows.getItemViewType(i)), i);
        }
    }

    @Test
    public void aColumnWithoutItsAuthorStillBuildsTheDetailRows() {
        // a column sent without its user: title, author, video list and end space rows
        ColumnModel column = new Gson().fromJson("{\"id\":\"c0\",\"name\":\"专栏\",\"desc\":\"简介\"}", ColumnModel.class);
        // Even with no user object in the JSON, convertResource(null) must still return the four
        // rows named above.
        assertEquals(4, column.convertResource(null).size());
    }

    @Test
    public void aRecycledSongRowDropsTheLastSongsProgress() {
        // a subscriber's list: the first lesson is a quarter played, the second not begun
        PlayList list = new PlayList();
        for (int i = 0; i < 2; i++) {
            Song song = new Song();
            song.setInnerId(i);
            song.setArticleId("a" + i);
            song.setTitle("lesson " + i);
            song.setUrlPath("http://localhost/a" + i + ".mp3");
            song.setDuration(120000);
            // Song 0 sits at 30000 of 120000 ms, which is 30000 / 120000 = 25 %, the share the
            // label must show; song 1 starts at 0.
            song.setPosition(i == 0 ? 30000 : 0);
            list.getSongs().add(song);
        }
        ColumnAduioListApt apt = new ColumnAduioListApt(RuntimeEnvironment.getApplication(), list, 1);
        // The adapter is given the songs both through the constructor's play list and through
        // resetData before any row is bound.
        apt.resetData(list.getSongs());
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.ViewHolder row = apt.createViewHolder(rv, apt.getItemViewType(0));
        apt.bindViewHolder(row, 0);
        android.widget.TextView label = row.itemView.findViewById(R.id.column_video_list_recode);
        assertEquals("已播放25%", label.getText().toString());

        // the same row scrolled onto the unplayed lesson shows no played share
        apt.bindViewHolder(row, 1);
        assertFalse(label.getVisibility() == android.view.View.VISIBLE && label.getText().toString().startsWith("已播放"));
    }

    @Test
    public void trialSongEndsInTheSubscribePrompt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnDetailAct.class);
        intent.putExtra("column_id", "col2");
        intent.putExtra("isTry", true);
        // Media and the playback service are set up before the activity starts, so the play click
        // has a service to reach.
        AudioTestSupport.fakeMedia();
        AudioTestSupport.startPlaybackService();
        final ColumnDetailAct detail = Robolectric.buildActivity(ColumnDetailAct.class, intent).setup().get();
        final RecyclerView body = detail.findViewById(R.id.column_detail_list);
        Reading.await(() -> body.getAdapter() != null && body.getAdapter().getItemCount() > 0);

        // 免费试听 plays the free issue; its row shows the playing animation
        Reading.layout(detail.getWindow().getDecorView());
        detail.findViewById(R.id.re_column_play).performClick();
        RecyclerView songs = detail.findViewById(R.id.re_column_list);
        // The animation is checked on the last attached row of the song list.
        ImageView played = songs.getChildAt(songs.getChildCount() - 1).findViewById(R.id.column_video_list_anim);
        assertTrue(played.getDrawable() instanceof AnimationDrawable);

        // a free trial issue is playing: the screen offers to subscribe
        Song trial = new Song();
        trial.setFreeRead(1);
        // Posting the event directly brings up the trial dialog without waiting for real playback;
        // the song carries freeRead 1.
        EventBus.getDefault().post(new TryAudioEvent(trial));
        // Clicking buy in the trial dialog must lead to a fragment tagged hint_dialog, which is
        // awaited next.
        ShadowDialog.getLatestDialog().findViewById(R.id.try_dialog_buy).performClick();
        Reading.await(() -> detail.getSupportFragmentManager().findFragmentByTag("hint_dialog") != null);
        // Resets the shared player so later tests do not start with this playback still running.
        AudioTestSupport.resetPlayer();
    }

    @Test
    public void aSubscribersColumnIsListedOnceAndPlaysInFull() {
        // the seed reader bought 手作入门 (col2); 读书会精选 (col4) is left unpaid twice
        Reading.login("13800000004", "secret4");
        // Two unpaid orders for col4 are submitted before the list loads; the single expected row
        // below shows that neither order adds col4 to the subscriber's columns.
        for (int i = 0; i < 2; i++) {
            final boolean[] done = new boolean[1];
            NutsLoading.getInstance().submitOrder(RuntimeEnvironment.getApplication(), OrderModel.createColumnOrder("col4", 29.9f),
                    null, null, null, new RequestCallback<OrderModel>() {
                        @Override
                        public void requestCallBack(boolean local, int code, OrderModel result, String err) {
                            // Both success and failure release the wait; the order result itself
                            // is not checked.
                            done[0] = true;
                        }
                    });
            Reading.await(() -> done[0]);
        }
        MyColumnAct mine = Robolectric.buildActivity(MyColumnAct.class).setup().get();
        MyColumnFgm fgm = (MyColumnFgm) mine.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        Reading.await(() -> fgm.getDataSource().size() > 0);
        // Exactly one column is expected: the bought col2.
        assertEquals(1, fgm.getDataSource().size());

        // on the first visit every lesson is open to the subscriber
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnDetailAct.class).putExtra("column_id", "col2");
        ColumnDetailAct detail = Robolectric.buildActivity(ColumnDetailAct.class, intent).setup().get();
        final RecyclerView body = detail.findViewById(R.id.column_detail_list);
        Reading.await(() -> body.getAdapter() != null && body.getAdapter().getItemCount() > 0);
        // Reads col2's songs from the local database after the detail has loaded; every one must
        // have freeRead 1 for this subscriber.
        List<Song> songs = DataSupport.where("columnId=?", "col2").find(Song.class);
        assertFalse(songs.isEmpty());
        for (Song song : songs) {
            assertEquals(1, song.getFreeRead());
        }

        // the subscriber's contents list all four lessons, the free first one too, and each opens
        detail.findViewById(R.id.column_sub_status).performClick();
        // The contents screen is built from the intent that the subscription-status click started.
        ColumnClassListAct contents = Robolectric.buildActivity(ColumnClassListAct.class, Reading.nextStarted(detail)).setup().get();
        RecyclerView issues = contents.findViewById(R.id.normal_column_list);
        ColumnClassApt apt = (ColumnClassApt) issues.getAdapter();
        Reading.await(() -> apt.getDataSource().size() > 0);
        assertEquals(4, apt.getDataSource().size());
        // Each of the four rows is bound, clicked and its article screen built, so every lesson
        // must open, the free first one included.
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder row = apt.createViewHolder(issues, apt.getItemViewType(i));
            apt.bindViewHolder(row, i);
            row.itemView.performClick();
            ArticleDetailAct lesson = Robolectric.buildActivity(ArticleDetailAct.class, Reading.nextStarted(contents)).setup().get();
            RecyclerView lessonBody = lesson.findViewById(R.id.act_article_detail_detail);
            Reading.await(() -> lessonBody.getAdapter() != null && lessonBody.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void aBoughtColumnWithNoIssueYetShowsInMyColumns() {
        // a column bought before its first issue is out: its row binds with the column's name
        ColumnModel column = new Gson().fromJson("{\"id\":\"c9\",\"name\":\"新专栏\",\"desc\":\"简介\",\"articles\":[]}", ColumnModel.class);
        com.rennoro.nuts.ui.adapter.column.MyColumnClassApt apt = new com.rennoro.nuts.ui.adapter.column.MyColumnClassApt(RuntimeEnvironment.getApplication());
        apt.resetData(java.util.Collections.singletonList(column));
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.ViewHolder row = apt.createViewHolder(rv, apt.getItemViewType(0));
        apt.bindViewHolder(row, 0);
        assertEquals("新专栏", ((android.widget.TextView) row.itemView.findViewById(R.id.mine_column_title)).getText().toString());
    }

    @Test
    public void freeColumnReadListShowsItsIssues() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeColumnReadListAct.class);
        // This screen receives the whole column model in the column extra, where the detail screen
        // takes only an id.
        intent.putExtra("column", new Gson().fromJson("{\"id\":\"col3\",\"name\":\"免费课\"}", ColumnModel.class));
        FreeColumnReadListAct act = Robolectric.buildActivity(FreeColumnReadListAct.class, intent).setup().get();
        final FreeColumnReadListFgm[] fgm = new FreeColumnReadListFgm[1];
        Reading.await(() -> {
            for (Fragment f : act.getSupportFragmentManager().getFragments()) {
                if (f instanceof FreeColumnReadListFgm && ((FreeColumnReadListFgm) f).getDataSource().size() > 0) {
                    fgm[0] = (FreeColumnReadListFgm) f;
                }
            }
            return fgm[0] != null;
        });
        // The check uses at least three rather than exactly three, so more issues from the server
        // still pass.
        assertTrue(fgm[0].getDataSource().size() >= 3);
    }

    @Test
    public void aFailedRefreshOfTheContentsEndsThePull() {
        // the column is gone from the server: its article list comes back failed
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnClassListAct.class)
                .putExtra("column_id", "gone").putExtra("column", new Gson().fromJson("{\"id\":\"gone\",\"name\":\"专栏\"}", ColumnModel.class));
        ColumnClassListAct contents = Robolectric.buildActivity(ColumnClassListAct.class, intent).setup().get();
        // The test has no assertion: it passes as long as the initial load and the failed pull
        // refresh both run through without throwing.
        Reading.settle(contents);
        ((PtrFrameLayout) contents.findViewById(R.id.column_refresh)).autoRefresh(true);
        Reading.settle(contents);
    }

    @Test
    public void reachingTheEndTwiceBeforeThePageArrivesAsksForItOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnClassListAct.class)
                .putExtra("column_id", "col1").putExtra("column", new Gson().fromJson("{\"id\":\"col1\",\"name\":\"城市咖啡地图\"}", ColumnModel.class));
        ColumnClassListAct contents = Robolectric.buildActivity(ColumnClassListAct.class, intent).setup().get();
        ColumnClassApt apt = (ColumnClassApt) ((RecyclerView) contents.findViewById(R.id.normal_column_list)).getAdapter();
        // Paging is only tested once the first page is full at 20 rows.
        Reading.await(() -> apt.getDataSource().size() == 20);
        Reading.layout(contents.getWindow().getDecorView());
        NestedScrollView scroll = contents.findViewById(R.id.content_scroll);
        // bottom is the scroll offset at which the content's end meets the viewport; for example,
        // content 3000 px tall in a 1000 px view gives 2000.
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        scroll.scrollTo(0, bottom);
        // Moving one pixel away and back reaches the end twice before the next page can arrive.
        scroll.scrollTo(0, bottom - 1);
        scroll.scrollTo(0, bottom);
        Reading.await(() -> contents.PAGE > 0);
        // PAGE must have advanced only once, so the second end-reach during the load asked for no
        // extra page.
        assertEquals(1, contents.PAGE);
    }

    @Test
    public void columnReadListShowsTheColumnsIssues() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnReadListAct.class).putExtra("column_id", "col1");
        ColumnReadListAct act = Robolectric.buildActivity(ColumnReadListAct.class, intent).setup().get();
        ColumnReadListFgm fgm = (ColumnReadListFgm) act.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        // Waits for exactly four issues of col1 in the fragment hosted in the common content
        // container.
        Reading.await(() -> fgm.getDataSource().size() == 4);
    }

    @Test
    public void aFreeColumnsContentsShowItsFreeIssues() {
        // every issue of 一周一图 is free: the page has free articles and no normal ones
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is hosted in a bare FragmentActivity, so it has to load only from the
        // arguments passed to newInstance.
        ColumnClassLitFgm fgm = ColumnClassLitFgm.newInstance("col3", null, null, false);
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fgm).commitNow();
        // The fragment's apt field is read directly; col3 must yield three free issues.
        Reading.await(() -> fgm.apt.getDataSource().size() == 3);
    }
}
