/*
 * Tests downloading a bought column's audio and playing the files offline. setUp starts and resets
 * the backend, clears any login, fakes media, resets the shared Player and binds both
 * PlaybackService and filedownloader's service by hand, then logs in. openBoughtColumnList stores
 * col2's play list under that user and opens MusicListAct on it. The first test downloads one song
 * by its button and the rest as a batch, checks the files, the download column screen and playback
 * from the file list. The second test checks which song a batch download starts with. A song
 * counts as downloaded once its database row has a non-null localPath.
 */
package com.rennoro.nuts.ui.act.music;

import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.me.music.DownLoadColumn;
import com.rennoro.nuts.ui.act.me.music.DownLoadList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Download a bought column's audio (filedownloader, from the stand-in) and play the files offline. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.reset();
        // Any earlier login is cleared first, so the user stored by loginAs below is the only one
        // logged in.
        UserModel.clearLoginUser();
        AudioTestSupport.fakeMedia();
        // Resetting the process-wide Player before binding the service keeps playback from an
        // earlier test out of this one.
        AudioTestSupport.resetPlayer();
        AudioTestSupport.startPlaybackService();
        // Robolectric binds no real service: hand filedownloader its own service's binder
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        // The binder is registered for an intent naming SeparateProcessService, so
        // filedownloader's bind to that component receives this created service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(name), name, service.onBind(new Intent()));
        // Login comes last because openBoughtColumnList reads UserModel.getLoginUid when it stores
        // the play list.
        AudioTestSupport.loginAs("13800000004", "secret4");
    }

    @After
    public void tearDown() throws Exception {
        AudioTestSupport.resetPlayer();
    }

    /** The batch-download list of the bought column col2, its song rows laid out. */
    private static MusicListAct openBoughtColumnList() {
        // Builds and saves col2's Song rows and PlayList, and returns the stored list.
        PlayList list = AudioTestSupport.storedPlayList("col2");
        list.setUserId(UserModel.getLoginUid());
        // Writes the logged-in user's id into every stored PlayList row whose columnId is col2.
        list.updateAll("columnId=?", "col2");
        MusicListAct act = Robolectric.buildActivity(MusicListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicListAct.class).putExtra("column_id", "col2")).setup().get();
        android.support.v7.widget.RecyclerView songs = act.findViewById(R.id.music_file_list);
        // Adapter position 1 is the first audio, so more than four items means the row at position
        // 0 plus all of col2's songs have arrived.
        AudioTestSupport.await(() -> songs.getAdapter().getItemCount() > 4);
        // Without an exact measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        songs.measure(480 | android.view.View.MeasureSpec.EXACTLY, 1600 | android.view.View.MeasureSpec.EXACTLY);
        songs.layout(0, 0, 480, 1600);
        return act;
    }

    @Test
    public void downloadedAudioIsListedAndPlaysFromTheFile() {
        MusicListAct act = openBoughtColumnList();
        android.support.v7.widget.RecyclerView songs = act.findViewById(R.id.music_file_list);

        // the first audio (a bought column: all are free) by its own button, while nothing plays
        songs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.music_file_tag).performClick();
        // The single download is finished once exactly one col2 song has a localPath.
        AudioTestSupport.await(() -> downloaded().size() == 1);

        act.findViewById(R.id.music_select_file_ckb).performClick();
        // The select checkbox click left ButterKnife's debouncing switch off; without this the
        // download button click would be dropped.
        AudioTestSupport.clicksEnabled();
        act.findViewById(R.id.music_select_download).performClick();
        // The batch covers every song, so it is done when all four col2 rows have a localPath.
        AudioTestSupport.await(() -> downloaded().size() == 4);
        for (Song song : downloaded()) {
            assertTrue(new File(song.getLocalPath()).length() > 0);
        }

        DownLoadColumn columns = Robolectric.buildActivity(DownLoadColumn.class).setup().get();
        // Every downloaded file belongs to col2, so the download column screen should list exactly
        // one column.
        AudioTestSupport.await(() -> ((android.support.v7.widget.RecyclerView) columns.findViewById(R.id.download_list)).getAdapter().getItemCount() == 1);

        // the files play through the list screen's own mini player
        BottomMusicFgm.setPlayList(null);
        // The second argument to find loads the list eagerly, so its songs come with the localPath
        // values saved by the downloads.
        PlayList stored = DataSupport.where("columnId=?", "col2").find(PlayList.class, true).get(0);
        DownLoadList files = Robolectric.buildActivity(DownLoadList.class,
                new Intent(RuntimeEnvironment.getApplication(), DownLoadList.class).putExtra("PlayList", stored)).setup().get();
        android.support.v7.widget.RecyclerView rows = files.findViewById(R.id.music_file_list);
        AudioTestSupport.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The list screen's mini player starts the tapped row; the check below requires the
        // playing song's file to exist on disk.
        AudioTestSupport.await(() -> Player.getInstance().isPlaying());
        assertTrue(new File(Player.getInstance().getPlayingSong().getLocalPath()).exists());
    }

    @Test
    public void aBatchDownloadFetchesTheTickedSongNotTheFirst() {
        MusicListAct act = openBoughtColumnList();
        android.support.v7.widget.RecyclerView songs = act.findViewById(R.id.music_file_list);

        // only the third song is ticked, then 下载
        songs.findViewHolderForAdapterPosition(3).itemView.performClick();
        AudioTestSupport.clicksEnabled();
        act.findViewById(R.id.music_select_download).performClick();
        // the download that starts is the ticked song's (the file itself is left to the test above)
        assertEquals(act.list.get(2).getArticleId(), act.list.get(MusicListAct.currentPosition).getArticleId());
    }

    private static List<Song> downloaded() {
        // Songs of col2 whose localPath has been written, which is how both tests count downloads.
        return DataSupport.where("columnId=? and localPath is not null", "col2").find(Song.class);
    }
}
